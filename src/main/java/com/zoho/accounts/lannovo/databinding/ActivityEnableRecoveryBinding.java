/*
 * Binds the recovery-enabling screen's layout, a RelativeLayout root, to nine typed fields: two
 * image views, two MaterialButton and CardView pairs, and three text views. Both inflate overloads
 * funnel into bind, which searches the root for each ID in turn. It either passes all nine views
 * to the private constructor or throws, naming the first ID that is absent. No state is shared
 * between instances, and each successful bind call builds a new object over the given views.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ActivityEnableRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialButton mfaLannovoEnable;

  @NonNull
  public final CardView mfaLannovoRecoveryLayout;

  @NonNull
  public final MaterialButton lannovoEnable;

  @NonNull
  public final CardView lannovoRecoveryLayout;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  private ActivityEnableRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialButton mfaLannovoEnable, @NonNull CardView mfaLannovoRecoveryLayout,
      @NonNull MaterialButton lannovoEnable, @NonNull CardView lannovoRecoveryLayout,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.mfaLannovoEnable = mfaLannovoEnable;
    this.mfaLannovoRecoveryLayout = mfaLannovoRecoveryLayout;
    this.lannovoEnable = lannovoEnable;
    this.lannovoRecoveryLayout = lannovoRecoveryLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the returned root is not yet part of
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root. Attaching, when requested,
    // is done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_enable_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required ID still throws even though
    // its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnableRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so the first absent ID in that order is the one reported,
    // even if later IDs are missing too.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The mfa_ button and card are looked up separately from the plain lannovo pair, and all
      // four must exist in the layout. A view hidden at run time still counts as present, since
      // the ID lookup ignores visibility.
      id = R.id.mfa_lannovo_enable;
      MaterialButton mfaLannovoEnable = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoEnable == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_recovery_layout;
      CardView mfaLannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.lannovo_enable;
      MaterialButton lannovoEnable = ViewBindings.findChildViewById(rootView, id);
      if (lannovoEnable == null) {
        break missingId;
      }

      id = R.id.lannovo_recovery_layout;
      CardView lannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.title_1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityEnableRecoveryBinding((RelativeLayout) rootView, closeIcon, infoIcon,
          mfaLannovoEnable, mfaLannovoRecoveryLayout, lannovoEnable, lannovoRecoveryLayout, title1,
          title2, title3);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // missing view; for example, it names the title2 entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
