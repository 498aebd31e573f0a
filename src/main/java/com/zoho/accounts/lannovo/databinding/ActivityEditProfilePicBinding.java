/*
 * Holds direct references to the views of the profile-picture editing layout, whose root is a
 * RelativeLayout with nine required children. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both inflate methods end in bind,
 * which looks up every child by ID and throws on the first one it cannot find. The private
 * constructor only stores what bind found, and the final fields are never reassigned.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityEditProfilePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView gallery;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView upButton;

  private ActivityEditProfilePicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView camera,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView gallery,
      @NonNull ImageView profileImage, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout titleLayout, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatImageView upButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.camera = camera;
    this.delete = delete;
    this.gallery = gallery;
    this.profileImage = profileImage;
    this.progressbar = progressbar;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without a parent's layout parameters,
    // so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent, and parent only supplies layout parameters. Attaching happens through addView below,
    // which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_edit_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required ID still throws even though
    // its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfilePicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; because the lookups
    // run in a fixed order, a layout missing both bottom_sheet and camera reports bottom_sheet.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a layout with any other root type throws
      // ClassCastException at this point.
      return new ActivityEditProfilePicBinding((RelativeLayout) rootView, bottomSheet, camera,
          delete, gallery, profileImage, progressbar, titleLayout, titleView, upButton);
    }
    // getResourceName turns the numeric ID recorded before the failed lookup into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
