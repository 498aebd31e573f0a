/*
 * Wraps the bottom_sheet_dialog_device_ui layout and exposes its two buttons, two text views, an
 * image and an inner RelativeLayout as typed fields, with the layout's RelativeLayout root kept
 * for getRoot. inflate turns the layout into views and hands the root to bind; bind can also be
 * used on a root inflated elsewhere. bind finds each required child in a fixed order and returns a
 * binding only when all six exist, otherwise it throws with the first missing ID's resource name.
 * Fields are final and assigned once in the private constructor.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetDialogDeviceUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton okay;

  /**
   * Unlike the root-alias fields of the sibling bindings, this one is found by a child lookup in
   * bind, so it is a view below the root rather than the root itself.
   */
  @NonNull
  public final RelativeLayout pushRootLayout;

  @NonNull
  public final AppCompatImageView pushVerifyImage;

  private BottomSheetDialogDeviceUiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatTextView deviceName,
      @NonNull AppCompatTextView message, @NonNull AppCompatButton okay,
      @NonNull RelativeLayout pushRootLayout, @NonNull AppCompatImageView pushVerifyImage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deviceName = deviceName;
    this.message = message;
    this.okay = okay;
    this.pushRootLayout = pushRootLayout;
    this.pushVerifyImage = pushVerifyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDeviceUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDeviceUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToRoot is false; attaching is then done
    // by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_device_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDeviceUiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order with id set before each, so if cancel, device_name and
      // message are found but okay is not, the message names okay and the last two are skipped.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okay;
      AppCompatButton okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so this resolves even if
      // push_root_layout is nested deeper than a direct child.
      id = R.id.push_root_layout;
      RelativeLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      id = R.id.push_verify_image;
      AppCompatImageView pushVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (pushVerifyImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout; every
      // child is non-null here.
      return new BottomSheetDialogDeviceUiBinding((RelativeLayout) rootView, cancel, deviceName,
          message, okay, pushRootLayout, pushVerifyImage);
    }
    // Reached only through a break, so id holds the ID that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
