/*
 * Holds typed references to three image views and two text views inside one inflated layout whose
 * root is a LinearLayout. Both inflate overloads pass the new tree to bind, which checks five
 * child ids in a fixed order and throws with the resource name of the first one missing. The root
 * goes into two fields, rootView and layout, and the private constructor sets each reference once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemReorderAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView authAccountIcon;

  @NonNull
  public final AppCompatTextView authEmail;

  @NonNull
  public final AppCompatTextView authName;

  @NonNull
  public final AppCompatImageView dragHandle;

  /**
   * The same view that getRoot returns; bind assigns it by casting the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView selectedIcon;

  private ItemReorderAuthenticatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView authAccountIcon, @NonNull AppCompatTextView authEmail,
      @NonNull AppCompatTextView authName, @NonNull AppCompatImageView dragHandle,
      @NonNull LinearLayout layout, @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.authAccountIcon = authAccountIcon;
    this.authEmail = authEmail;
    this.authName = authName;
    this.dragHandle = dragHandle;
    this.layout = layout;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReorderAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReorderAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; the separate addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reorder_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReorderAuthenticatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first failed lookup decides the message: with auth_email and drag_handle both absent,
      // the block breaks at auth_email and drag_handle is never searched.
      id = R.id.auth_account_icon;
      AppCompatImageView authAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (authAccountIcon == null) {
        break missingId;
      }

      id = R.id.auth_email;
      AppCompatTextView authEmail = ViewBindings.findChildViewById(rootView, id);
      if (authEmail == null) {
        break missingId;
      }

      id = R.id.auth_name;
      AppCompatTextView authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id at R.id.drag_handle. selected_icon is
      // assigned to id before its own check, so a missing selected_icon is still named correctly.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ItemReorderAuthenticatorBinding((LinearLayout) rootView, authAccountIcon,
          authEmail, authName, dragHandle, layout, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
