/*
 * Holds typed references to a MaterialButton, an image view, three text views and two
 * RelativeLayouts inside one inflated layout whose root is a LinearLayout, plus a field that is
 * the root itself. Both inflate overloads pass the new tree to bind, which checks six child ids in
 * a fixed order, starting with the button, and throws with the resource name of the first one
 * missing. The private constructor stores each reference once, so getRoot and
 * notificationPwdChangeLayout return the same view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ItemNotificationPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final RelativeLayout notificationBody;

  @NonNull
  public final AppCompatTextView notificationMsg;

  /**
   * Same object as rootView, so listeners or visibility set through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout notificationPwdChangeLayout;

  @NonNull
  public final AppCompatTextView timeLocation;

  @NonNull
  public final RelativeLayout timeLocationLayout;

  private ItemNotificationPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changePassword, @NonNull AppCompatImageView deviceImage,
      @NonNull AppCompatTextView deviceName, @NonNull RelativeLayout notificationBody,
      @NonNull AppCompatTextView notificationMsg, @NonNull LinearLayout notificationPwdChangeLayout,
      @NonNull AppCompatTextView timeLocation, @NonNull RelativeLayout timeLocationLayout) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.notificationBody = notificationBody;
    this.notificationMsg = notificationMsg;
    this.notificationPwdChangeLayout = notificationPwdChangeLayout;
    this.timeLocation = timeLocation;
    this.timeLocationLayout = timeLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become layout params, and the view is
    // returned unattached for the caller to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; the separate addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationPasswordChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.change_password;
      // The view under change_password must be a MaterialButton or a subclass; a plain Button
      // there passes no null check but fails with ClassCastException at this assignment.
      MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.device_image;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.notification_body;
      RelativeLayout notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_msg;
      AppCompatTextView notificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (notificationMsg == null) {
        break missingId;
      }

      // The root is not looked up, so it is cast directly and id keeps R.id.notification_msg. The
      // next lookup replaces id before any further break, so the error message still names the
      // right view. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout notificationPwdChangeLayout = (LinearLayout) rootView;

      id = R.id.time_location;
      AppCompatTextView timeLocation = ViewBindings.findChildViewById(rootView, id);
      if (timeLocation == null) {
        break missingId;
      }

      id = R.id.time_location_layout;
      RelativeLayout timeLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLocationLayout == null) {
        break missingId;
      }

      return new ItemNotificationPasswordChangeBinding((LinearLayout) rootView, changePassword,
          deviceImage, deviceName, notificationBody, notificationMsg, notificationPwdChangeLayout,
          timeLocation, timeLocationLayout);
    }
    // For example, with change_password absent, id is still R.id.change_password and no other view
    // is searched, so the message names only that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
