/*
 * Wraps the bottom_sheet_dialog_device_list layout and exposes its ConstraintLayout root, two
 * LinearLayout rows, two icons and a title as typed fields. inflate builds the view tree from the
 * layout and passes its root to bind, which may also be called on a root inflated elsewhere. bind
 * resolves each required child in a fixed order and constructs the binding only if none is
 * missing; otherwise it throws, naming the first missing ID. All fields are final, so one instance
 * always refers to the same views.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetDialogDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under another name, obtained by a cast in bind rather than a child search.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout makeAsPrimary;

  @NonNull
  public final AppCompatImageView makeAsPrimaryImage;

  @NonNull
  public final AppCompatImageView manualEnterImage;

  @NonNull
  public final AppCompatTextView titleDevice;

  private BottomSheetDialogDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout delete,
      @NonNull LinearLayout makeAsPrimary, @NonNull AppCompatImageView makeAsPrimaryImage,
      @NonNull AppCompatImageView manualEnterImage, @NonNull AppCompatTextView titleDevice) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.delete = delete;
    this.makeAsPrimary = makeAsPrimary;
    this.makeAsPrimaryImage = makeAsPrimaryImage;
    this.manualEnterImage = manualEnterImage;
    this.titleDevice = titleDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a
    // non-null parent still provides layout params, and must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDeviceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A cast, not a lookup, so it leaves id unset and fails with ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // id is assigned before each search, so after a break it names the first absent view: with
      // delete present and make_as_primary absent, the message names make_as_primary and the
      // remaining three are not searched.
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.make_as_primary;
      LinearLayout makeAsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (makeAsPrimary == null) {
        break missingId;
      }

      id = R.id.make_as_primary_image;
      AppCompatImageView makeAsPrimaryImage = ViewBindings.findChildViewById(rootView, id);
      if (makeAsPrimaryImage == null) {
        break missingId;
      }

      id = R.id.manual_enter_image;
      AppCompatImageView manualEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterImage == null) {
        break missingId;
      }

      id = R.id.title_device;
      AppCompatTextView titleDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleDevice == null) {
        break missingId;
      }

      // Only reached when all five lookups found their views.
      return new BottomSheetDialogDeviceListBinding((ConstraintLayout) rootView, bottomSheet,
          delete, makeAsPrimary, makeAsPrimaryImage, manualEnterImage, titleDevice);
    }
    // Converts the numeric ID to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
