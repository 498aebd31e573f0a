/*
 * Holds references to the item_spinner layout's views under a RelativeLayout root: an image, a
 * text and an inner RelativeLayout found by id. inflate produces the view tree, and bind finds and
 * checks the three children before the private constructor stores them.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemName;

  /**
   * Unlike getRoot, this field is a separate child looked up by the spinner_iem_layout id, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout spinnerIemLayout;

  private ItemSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatTextView itemName,
      @NonNull RelativeLayout spinnerIemLayout) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.spinnerIemLayout = spinnerIemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment happens in the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order item_image, item_name, spinner_iem_layout. A break leaves id
    // at the first one that returned null.
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.spinner_iem_layout;
      RelativeLayout spinnerIemLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIemLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemSpinnerBinding((RelativeLayout) rootView, itemImage, itemName,
          spinnerIemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
