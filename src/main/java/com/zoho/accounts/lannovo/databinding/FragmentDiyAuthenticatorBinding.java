/*
 * Inflates or wraps the fragment_diy_authenticator layout and holds typed references to its
 * RelativeLayout root and six views beneath it: a Lottie animation view, two image views, a text
 * view and two nested RelativeLayouts. inflate creates the root and optionally attaches it, then
 * bind resolves all six children in a fixed order. The first one absent aborts with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

public final class FragmentDiyAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; the view in the layout must be of this type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout diyBigIllustration;

  @NonNull
  public final AppCompatTextView diyTitle;

  @NonNull
  public final ImageView minimizeIcon;

  @NonNull
  public final RelativeLayout topIllustrationBox;

  private FragmentDiyAuthenticatorBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout diyBigIllustration, @NonNull AppCompatTextView diyTitle,
      @NonNull ImageView minimizeIcon, @NonNull RelativeLayout topIllustrationBox) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeIcon = closeIcon;
    this.diyBigIllustration = diyBigIllustration;
    this.diyTitle = diyTitle;
    this.minimizeIcon = minimizeIcon;
    this.topIllustrationBox = topIllustrationBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, for the caller to place via getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the View handed to bind is always the
    // layout's root, whichever flag is passed. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_diy_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyAuthenticatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: lookups stop at the first null, so a layout missing both
      // close_icon and minimize_icon names close_icon.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.diy_big_illustration;
      RelativeLayout diyBigIllustration = ViewBindings.findChildViewById(rootView, id);
      if (diyBigIllustration == null) {
        break missingId;
      }

      id = R.id.diy_title;
      AppCompatTextView diyTitle = ViewBindings.findChildViewById(rootView, id);
      if (diyTitle == null) {
        break missingId;
      }

      id = R.id.minimize_icon;
      ImageView minimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeIcon == null) {
        break missingId;
      }

      id = R.id.top_illustration_box;
      RelativeLayout topIllustrationBox = ViewBindings.findChildViewById(rootView, id);
      if (topIllustrationBox == null) {
        break missingId;
      }

      // Unlike the other fields, the root is cast rather than looked up, so a root of a different
      // type fails with ClassCastException after all six lookups pass.
      return new FragmentDiyAuthenticatorBinding((RelativeLayout) rootView, animationView,
          closeIcon, diyBigIllustration, diyTitle, minimizeIcon, topIllustrationBox);
    }
    // Reached only by break; id is the last resource assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
