/*
 * Wraps a layout that consists of a single AppCompatImageView. bind needs no lookups because the
 * root itself is both rootView and arrowIcon, so the two fields name one view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.accounts.lannovo.R;

public final class CoachmarkArrowViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  private CoachmarkArrowViewBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkArrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkArrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.coachmark_arrow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkArrowViewBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, since no child lookup exists that would fail
    // first. A null root gives an exception whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root that is not an AppCompatImageView throws ClassCastException
    // here.
    AppCompatImageView arrowIcon = (AppCompatImageView) rootView;

    return new CoachmarkArrowViewBinding((AppCompatImageView) rootView, arrowIcon);
  }
}
