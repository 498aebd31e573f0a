/*
 * Gives typed access to the device-list layout: a header, a primary device card with its own item
 * binding, and a RecyclerView with titles and error layouts for the secondary devices. Both
 * inflate overloads end in bind, which casts the root, looks up each child by id in a fixed order,
 * and throws a NullPointerException naming the first absent one. The header and the primary device
 * entry are found as plain views and then passed to the bind method of their own binding classes,
 * so the result nests those bindings. All fields are final and set once by the private
 * constructor.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root: bind passes the cast root for this field instead of a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final LinearLayout deviceLayout1;

  @NonNull
  public final LinearLayout errorMassageLayout;

  /**
   * Nested binding for the header view, built by CommonHeaderBinding.bind while this class binds.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout primaryDeviceCard;

  /**
   * Nested binding built from the primary_device_layout view through ItemDeviceListBinding.bind.
   */
  @NonNull
  public final ItemDeviceListBinding primaryDeviceLayout;

  @NonNull
  public final AppCompatTextView primaryDeviceTitle;

  @NonNull
  public final RecyclerView secDeviceList;

  @NonNull
  public final LinearLayout secDevicesErrorMassageLayout;

  @NonNull
  public final AppCompatTextView secDevicesTitle;

  private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceLayout, @NonNull LinearLayout deviceLayout1,
      @NonNull LinearLayout errorMassageLayout, @NonNull CommonHeaderBinding headerLayout,
      @NonNull LinearLayout primaryDeviceCard, @NonNull ItemDeviceListBinding primaryDeviceLayout,
      @NonNull AppCompatTextView primaryDeviceTitle, @NonNull RecyclerView secDeviceList,
      @NonNull LinearLayout secDevicesErrorMassageLayout,
      @NonNull AppCompatTextView secDevicesTitle) {
    this.rootView = rootView;
    this.deviceLayout = deviceLayout;
    this.deviceLayout1 = deviceLayout1;
    this.errorMassageLayout = errorMassageLayout;
    this.headerLayout = headerLayout;
    this.primaryDeviceCard = primaryDeviceCard;
    this.primaryDeviceLayout = primaryDeviceLayout;
    this.primaryDeviceTitle = primaryDeviceTitle;
    this.secDeviceList = secDeviceList;
    this.secDevicesErrorMassageLayout = secDevicesErrorMassageLayout;
    this.secDevicesTitle = secDevicesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. The same object later fills both rootView and deviceLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.deviceLayout1;
      LinearLayout deviceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout1 == null) {
        break missingId;
      }

      id = R.id.errorMassageLayout;
      LinearLayout errorMassageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMassageLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Called as soon as the header is found. An exception thrown inside that bind is not caught
      // here, and if a later lookup fails, this nested binding is dropped.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.primaryDeviceCard;
      LinearLayout primaryDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceCard == null) {
        break missingId;
      }

      id = R.id.primary_device_layout;
      View primaryDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceLayout == null) {
        break missingId;
      }
      // Follows the header's pattern: the plain view is looked up first, then wrapped by its own
      // binding class.
      ItemDeviceListBinding binding_primaryDeviceLayout = ItemDeviceListBinding.bind(primaryDeviceLayout);

      id = R.id.primaryDeviceTitle;
      AppCompatTextView primaryDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceTitle == null) {
        break missingId;
      }

      id = R.id.secDeviceList;
      RecyclerView secDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (secDeviceList == null) {
        break missingId;
      }

      id = R.id.secDevicesErrorMassageLayout;
      LinearLayout secDevicesErrorMassageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secDevicesErrorMassageLayout == null) {
        break missingId;
      }

      id = R.id.secDevicesTitle;
      AppCompatTextView secDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (secDevicesTitle == null) {
        break missingId;
      }

      // The first two arguments are one root object, cast again for rootView and passed as
      // rootView1 for deviceLayout.
      return new ActivityDeviceListBinding((LinearLayout) rootView, rootView1, deviceLayout1,
          errorMassageLayout, binding_headerLayout, primaryDeviceCard, binding_primaryDeviceLayout,
          primaryDeviceTitle, secDeviceList, secDevicesErrorMassageLayout, secDevicesTitle);
    }
    // This line is reached only through a break. For example, if secDeviceList is the only absent
    // child, id is R.id.secDeviceList and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
