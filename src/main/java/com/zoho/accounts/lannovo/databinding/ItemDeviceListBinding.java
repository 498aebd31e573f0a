/*
 * Binds the device list row to typed fields: the current-device indicator, creation date, image,
 * info, name, a recovery text and a divider. The inflate overloads create the LinearLayout row and
 * hand it to bind. bind finds the seven children in order and throws with the first missing ID.
 * deviceItemLayout is the root view itself, so it and getRoot return the same object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentDeviceIndicator;

  @NonNull
  public final AppCompatTextView deviceCreatedDate;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceInfo;

  @NonNull
  public final LinearLayout deviceItemLayout;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final AppCompatTextView recovery;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentDeviceIndicator, @NonNull AppCompatTextView deviceCreatedDate,
      @NonNull AppCompatImageView deviceImage, @NonNull AppCompatTextView deviceInfo,
      @NonNull LinearLayout deviceItemLayout, @NonNull AppCompatTextView deviceName,
      @NonNull View itemDivider, @NonNull AppCompatTextView recovery) {
    this.rootView = rootView;
    this.currentDeviceIndicator = currentDeviceIndicator;
    this.deviceCreatedDate = deviceCreatedDate;
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceName = deviceName;
    this.itemDivider = itemDivider;
    this.recovery = recovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row matching layout params without attaching it. Attachment is
    // left to addView.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup searches only the root's descendants. If a child is absent, the block exits
      // with id set to that child's ID.
      id = R.id.current_device_indicator;
      ImageView currentDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceIndicator == null) {
        break missingId;
      }

      id = R.id.device_created_date;
      AppCompatTextView deviceCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (deviceCreatedDate == null) {
        break missingId;
      }

      id = R.id.device_image;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_info;
      AppCompatTextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      // deviceItemLayout is the root, which findChildViewById would not match, so it is cast
      // rather than looked up. If the root is not a LinearLayout, this throws ClassCastException
      // before device_name and the later IDs are checked.
      LinearLayout deviceItemLayout = (LinearLayout) rootView;

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.recovery;
      AppCompatTextView recovery = ViewBindings.findChildViewById(rootView, id);
      if (recovery == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((LinearLayout) rootView, currentDeviceIndicator,
          deviceCreatedDate, deviceImage, deviceInfo, deviceItemLayout, deviceName, itemDivider,
          recovery);
    }
    // Example: if everything up to device_name is found but item_divider is absent, the exception
    // names item_divider; recovery is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
