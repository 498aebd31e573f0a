/*
 * Binds the item_bottom_sheet_add_account layout, a RelativeLayout root with an icon and a text
 * child. inflate builds the tree detached, optionally attaches it, then calls bind. bind looks up
 * both children and fails with a named NullPointerException on the first one that is absent.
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

public final class ItemBottomSheetAddAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addAccountIcon;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout addAccountLayout;

  @NonNull
  public final AppCompatTextView addAccountText;

  private ItemBottomSheetAddAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addAccountIcon, @NonNull RelativeLayout addAccountLayout,
      @NonNull AppCompatTextView addAccountText) {
    this.rootView = rootView;
    this.addAccountIcon = addAccountIcon;
    this.addAccountLayout = addAccountLayout;
    this.addAccountText = addAccountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root that bind receives is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_add_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.add_account_icon;
      AppCompatImageView addAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAccountIcon == null) {
        break missingId;
      }

      // The layout view is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout addAccountLayout = (RelativeLayout) rootView;

      id = R.id.add_account_text;
      AppCompatTextView addAccountText = ViewBindings.findChildViewById(rootView, id);
      if (addAccountText == null) {
        break missingId;
      }

      // rootView and addAccountLayout receive the same view.
      return new ItemBottomSheetAddAccountBinding((RelativeLayout) rootView, addAccountIcon,
          addAccountLayout, addAccountText);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
