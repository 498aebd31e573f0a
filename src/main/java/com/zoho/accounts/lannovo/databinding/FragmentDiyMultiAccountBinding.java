/*
 * Gives typed access to the views of the fragment_diy_multi_account layout: a Lottie animation,
 * two icons, two nested RelativeLayouts and a title. Callers either inflate the layout, which then
 * hands its root to bind, or call bind on a root they already hold. bind looks the six views up in
 * a fixed order and builds the object only if all are found, so every public field is non-null for
 * the object's whole life.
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

public final class FragmentDiyMultiAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private FragmentDiyMultiAccountBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDiyMultiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyMultiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, and attaching happens by
    // hand below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diy_multi_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyMultiAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing; if close_icon were absent, the animation lookup passes, the next one fails and
    // the message names close_icon.
    missingId: {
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

      // rootView must be the layout's RelativeLayout root, or this cast throws ClassCastException
      // even though all six children were found.
      return new FragmentDiyMultiAccountBinding((RelativeLayout) rootView, animationView,
          closeIcon, diyBigIllustration, diyTitle, minimizeIcon, topIllustrationBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
