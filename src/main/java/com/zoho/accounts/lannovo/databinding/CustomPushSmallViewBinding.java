/*
 * Binds the custom_push_small_view layout, a RelativeLayout root with title, description, browser
 * and location text views and a layout around the location. It is the five-view counterpart of
 * CustomPushBigViewBinding, without the image. Inflating and binding follow the same path: the
 * view tree is created, then each child is looked up by id in a fixed order. The first missing id
 * aborts with a NullPointerException.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class CustomPushSmallViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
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
  public final TextView notificationTitle;

  /**
   * Private so only bind, after its null checks, can construct a binding.
   */
  private CustomPushSmallViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView browser,
      @NonNull TextView desc, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.browser = browser;
    this.desc = desc;
    this.location = location;
    this.locationLayout = locationLayout;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the result is not attached anywhere.
   */
  @NonNull
  public static CustomPushSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_push_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushSmallViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Lookups run browser, desc, location, location_layout, notification_title. A missing desc is
    // reported even if later views are also absent.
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

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CustomPushSmallViewBinding((RelativeLayout) rootView, browser, desc, location,
          locationLayout, notificationTitle);
    }
    // Builds a readable message from the id recorded by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
