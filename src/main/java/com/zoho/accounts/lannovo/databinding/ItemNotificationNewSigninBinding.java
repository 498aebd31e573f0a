/*
 * Holds typed references to an image view, three text views and two RelativeLayouts inside one
 * inflated layout whose root is a LinearLayout, plus a seventh field that is the root itself. Both
 * inflate overloads pass the new tree to bind, which resolves six child ids in a fixed order and
 * throws with the resource name of the first one missing. The private constructor stores every
 * reference once, so getRoot and notificationPwdChangeLayout return the same view for the holder's
 * whole life.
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

import com.zoho.accounts.lannovo.R;

public final class ItemNotificationNewSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final RelativeLayout notificationBody;

  @NonNull
  public final AppCompatTextView notificationMsg;

  /**
   * Same object as rootView, so a change made through it, such as visibility or padding, affects
   * the whole item rather than one child.
   */
  @NonNull
  public final LinearLayout notificationPwdChangeLayout;

  @NonNull
  public final AppCompatTextView timeLocation;

  @NonNull
  public final RelativeLayout timeLocationLayout;

  private ItemNotificationNewSigninBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deviceImage, @NonNull AppCompatTextView deviceName,
      @NonNull RelativeLayout notificationBody, @NonNull AppCompatTextView notificationMsg,
      @NonNull LinearLayout notificationPwdChangeLayout, @NonNull AppCompatTextView timeLocation,
      @NonNull RelativeLayout timeLocationLayout) {
    this.rootView = rootView;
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
  public static ItemNotificationNewSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationNewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; the separate addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_new_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationNewSigninBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If device_image exists but device_name does not, the block breaks at the second check and
      // the exception names device_name, even when later ids are missing too.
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

      // The root needs no lookup, so it is cast directly and id is left alone. A root that is not
      // a LinearLayout fails here with ClassCastException after the first four lookups have
      // already passed.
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

      // Repeats the cast for the private rootView field; by this point it cannot fail, since the
      // same cast succeeded above.
      return new ItemNotificationNewSigninBinding((LinearLayout) rootView, deviceImage, deviceName,
          notificationBody, notificationMsg, notificationPwdChangeLayout, timeLocation,
          timeLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
