/*
 * Gives typed access to the views of the bottom sheet for choosing and deleting a device: cancel
 * and okay buttons, a title, a RecyclerView for the secondary-device list with its wrapping
 * layout, and a nested binding for an included sub-layout. Inflate builds the tree from its layout
 * resource and passes the root to bind. Bind resolves each child by id and, for
 * delete_primary_device_layout, wraps the found view in BottomSheetDialogDeviceUiBinding. The root
 * itself fills parentLayout. The first missing id stops the process with an exception naming it.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentChooseAndDeleteDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton cancelChooseDevice;

  @NonNull
  public final LinearLayout chooseButtonsLayout;

  /**
   * Held as a binding, not a View, so callers reach the included sub-layout's views through its
   * own fields.
   */
  @NonNull
  public final BottomSheetDialogDeviceUiBinding deletePrimaryDeviceLayout;

  @NonNull
  public final AppCompatButton okayChooseDevice;

  /**
   * The same FrameLayout as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView secDeviceList;

  @NonNull
  public final LinearLayout secondaryDeviceListLayout;

  @NonNull
  public final AppCompatTextView titleChooseDevice;

  /**
   * Private, so only bind creates instances, after every lookup and the nested bind have
   * succeeded.
   */
  private BottomSheetFragmentChooseAndDeleteDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton cancelChooseDevice, @NonNull LinearLayout chooseButtonsLayout,
      @NonNull BottomSheetDialogDeviceUiBinding deletePrimaryDeviceLayout,
      @NonNull AppCompatButton okayChooseDevice, @NonNull FrameLayout parentLayout,
      @NonNull RecyclerView secDeviceList, @NonNull LinearLayout secondaryDeviceListLayout,
      @NonNull AppCompatTextView titleChooseDevice) {
    this.rootView = rootView;
    this.cancelChooseDevice = cancelChooseDevice;
    this.chooseButtonsLayout = chooseButtonsLayout;
    this.deletePrimaryDeviceLayout = deletePrimaryDeviceLayout;
    this.okayChooseDevice = okayChooseDevice;
    this.parentLayout = parentLayout;
    this.secDeviceList = secDeviceList;
    this.secondaryDeviceListLayout = secondaryDeviceListLayout;
    this.titleChooseDevice = titleChooseDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentChooseAndDeleteDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentChooseAndDeleteDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets this layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_choose_and_delete_device, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentChooseAndDeleteDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_choose_device;
      AppCompatButton cancelChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (cancelChooseDevice == null) {
        break missingId;
      }

      id = R.id.choose_buttons_layout;
      LinearLayout chooseButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseButtonsLayout == null) {
        break missingId;
      }

      id = R.id.delete_primary_device_layout;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View deletePrimaryDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletePrimaryDeviceLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it throws is not caught
      // here and leaves this method before okay_choose_device is checked.
      BottomSheetDialogDeviceUiBinding binding_deletePrimaryDeviceLayout = BottomSheetDialogDeviceUiBinding.bind(deletePrimaryDeviceLayout);

      id = R.id.okay_choose_device;
      AppCompatButton okayChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (okayChooseDevice == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence, so a root that is not a FrameLayout
      // throws ClassCastException only after the earlier lookups and the nested bind have run.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.sec_device_list;
      // Only the view is bound here; this binding sets no adapter or layout manager on the list.
      RecyclerView secDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (secDeviceList == null) {
        break missingId;
      }

      id = R.id.secondary_device_list_layout;
      LinearLayout secondaryDeviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDeviceListLayout == null) {
        break missingId;
      }

      id = R.id.title_choose_device;
      AppCompatTextView titleChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleChooseDevice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the nested binding, not the raw included
      // view, goes to the constructor.
      return new BottomSheetFragmentChooseAndDeleteDeviceBinding((FrameLayout) rootView,
          cancelChooseDevice, chooseButtonsLayout, binding_deletePrimaryDeviceLayout,
          okayChooseDevice, parentLayout, secDeviceList, secondaryDeviceListLayout,
          titleChooseDevice);
    }
    // For example, if title_choose_device is the only view absent, the six earlier lookups pass
    // and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
