/*
 * Binds the launcher app-detail layout, whose root must be a RelativeLayout, to typed references
 * for its nine required child views. Both `inflate` overloads end in `bind`. `bind` looks up the
 * views one by one and either builds the instance or throws an exception naming the first ID it
 * could not find.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * Fields are final and assigned only in the private constructor, so an instance always refers to
 * the same views it was bound to.
 */
public final class ActivityLauncherAppDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appDescriptionBig;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final AppCompatTextView appLongDesc;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatImageView bigIllustration;

  @NonNull
  public final RelativeLayout bigLayout;

  @NonNull
  public final AppCompatButton btInstallApp;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Private, so instances can come only from `bind`, after every lookup has succeeded.
   */
  private ActivityLauncherAppDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appDescriptionBig, @NonNull AppCompatImageView appIcon,
      @NonNull LinearLayout appLayout, @NonNull AppCompatTextView appLongDesc,
      @NonNull AppCompatTextView appName, @NonNull AppCompatImageView bigIllustration,
      @NonNull RelativeLayout bigLayout, @NonNull AppCompatButton btInstallApp,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.appDescriptionBig = appDescriptionBig;
    this.appIcon = appIcon;
    this.appLayout = appLayout;
    this.appLongDesc = appLongDesc;
    this.appName = appName;
    this.bigIllustration = bigIllustration;
    this.bigLayout = bigLayout;
    this.btInstallApp = btInstallApp;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the returned view is the layout's own root; a non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_launcher_app_detail, parent, false);
    // Manual attach; a null `parent` combined with `attachToParent` true fails with
    // NullPointerException at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherAppDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with `id` still holding the failed ID, which skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.appDescriptionBig;
      AppCompatTextView appDescriptionBig = ViewBindings.findChildViewById(rootView, id);
      if (appDescriptionBig == null) {
        break missingId;
      }

      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_layout;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.appLongDesc;
      AppCompatTextView appLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (appLongDesc == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bigIllustration;
      AppCompatImageView bigIllustration = ViewBindings.findChildViewById(rootView, id);
      if (bigIllustration == null) {
        break missingId;
      }

      id = R.id.big_layout;
      RelativeLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.btInstallApp;
      AppCompatButton btInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (btInstallApp == null) {
        break missingId;
      }

      // Checked last, so it is reported only if all eight earlier views were found.
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here even after all lookups pass.
      return new ActivityLauncherAppDetailBinding((RelativeLayout) rootView, appDescriptionBig,
          appIcon, appLayout, appLongDesc, appName, bigIllustration, bigLayout, btInstallApp,
          closeIcon);
    }
    // Converts the remembered ID into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
