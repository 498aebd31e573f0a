/*
 * Collects the views of the item_user_notification_list layout: a LinearLayout root holding
 * device, message and time-location views plus two RelativeLayout containers. inflate creates the
 * tree and passes it to bind. bind finds six children by id, checks each for null and builds the
 * instance. One field, notificationPwdChangeLayout, is not looked up at all; it is the root view
 * itself, the same object getRoot returns.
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

public final class ItemUserNotificationListBinding implements ViewBinding {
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
   * Refers to the root LinearLayout, not a separate child, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout notificationPwdChangeLayout;

  @NonNull
  public final AppCompatTextView timeLocation;

  @NonNull
  public final RelativeLayout timeLocationLayout;

  private ItemUserNotificationListBinding(@NonNull LinearLayout rootView,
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
  public static ItemUserNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it. The
    // inflate call itself never attaches.
    View root = inflater.inflate(R.layout.item_user_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it names the first missing child in this
    // order: device_image, device_name, notification_body, notification_msg, time_location,
    // time_location_layout.
    missingId: {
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

      // Taken from the root without a null check. If the root is not a LinearLayout, the cast
      // throws ClassCastException rather than reaching the missing-id path.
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

      // The root is passed twice, once as rootView and once as notificationPwdChangeLayout.
      return new ItemUserNotificationListBinding((LinearLayout) rootView, deviceImage, deviceName,
          notificationBody, notificationMsg, notificationPwdChangeLayout, timeLocation,
          timeLocationLayout);
    }
    // For example, if only time_location is absent, the first four lookups succeed, id is
    // R.id.time_location, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
