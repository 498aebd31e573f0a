/*
 * Wraps the custom_push_big_view layout, whose root is a RelativeLayout. It exposes title,
 * description, browser and location text views, the layout around the location, and an image view.
 * It matches CustomPushSmallViewBinding except for the extra notificationImage lookup, so the
 * shared fields bind the same ids in both. Views come from inflate or an existing tree passed to
 * bind. bind checks each child in order and builds the binding only when all six are present.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class CustomPushBigViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView browser;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Reachable only through bind, which has already verified every argument is non-null.
   */
  private CustomPushBigViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView browser,
      @NonNull TextView desc, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull ImageView notificationImage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.browser = browser;
    this.desc = desc;
    this.location = location;
    this.locationLayout = locationLayout;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving attaching to the caller.
   */
  @NonNull
  public static CustomPushBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, and only when asked; a true flag with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.custom_push_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushBigViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view that was missing. For example, a tree lacking
    // only notification_image fails on the fifth lookup and names notification_image.
    missingId: {
      id = R.id.browser;
      TextView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a root of another type throws
      // ClassCastException here.
      return new CustomPushBigViewBinding((RelativeLayout) rootView, browser, desc, location,
          locationLayout, notificationImage, notificationTitle);
    }
    // Resolves the recorded id to its name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
