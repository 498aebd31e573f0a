/*
 * Binds the device row used when choosing and deleting devices: a choose icon, a current-device
 * indicator, a device image, and info and name texts. inflate creates the LinearLayout row and
 * passes it to bind. bind checks the five children in the order they are declared and builds the
 * binding, or throws with the first absent ID. primaryDeviceLayout is the root view itself, so
 * that field and getRoot return the same object.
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

public final class ItemChooseAndDeleteDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chooseIcon;

  @NonNull
  public final ImageView currentDeviceIndicator;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceInfo;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final LinearLayout primaryDeviceLayout;

  private ItemChooseAndDeleteDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chooseIcon, @NonNull ImageView currentDeviceIndicator,
      @NonNull AppCompatImageView deviceImage, @NonNull AppCompatTextView deviceInfo,
      @NonNull AppCompatTextView deviceName, @NonNull LinearLayout primaryDeviceLayout) {
    this.rootView = rootView;
    this.chooseIcon = chooseIcon;
    this.currentDeviceIndicator = currentDeviceIndicator;
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
    this.primaryDeviceLayout = primaryDeviceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAndDeleteDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAndDeleteDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, while attachment is handled by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_choose_and_delete_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAndDeleteDeviceListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order. When several views are missing, only the first one in this
      // sequence is named.
      id = R.id.choose_icon;
      AppCompatImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.current_device_indicator;
      ImageView currentDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceIndicator == null) {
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

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // findChildViewById does not match the root view, so the layout field backed by the root is
      // taken by casting rootView. This field can therefore never be reported as missing.
      LinearLayout primaryDeviceLayout = (LinearLayout) rootView;

      return new ItemChooseAndDeleteDeviceListBinding((LinearLayout) rootView, chooseIcon,
          currentDeviceIndicator, deviceImage, deviceInfo, deviceName, primaryDeviceLayout);
    }
    // Example: if choose_icon, current_device_indicator and device_image are found but device_info
    // is absent, the block exits with id equal to R.id.device_info. The message then ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
