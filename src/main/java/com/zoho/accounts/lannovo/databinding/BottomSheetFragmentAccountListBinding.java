/*
 * Wraps the bottom_sheet_fragment_account_list layout and exposes its RelativeLayout root, a text
 * view, an inner RelativeLayout, a RecyclerView and an image as typed fields. inflate creates the
 * views and passes the root to bind, which can also be called on an already inflated root. bind
 * finds each required child in a fixed order and returns a binding only if all four exist;
 * otherwise it throws with the first missing ID's resource name. Fields are final and set once by
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentAccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view again, taken in bind by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final AppCompatTextView manageAccount;

  @NonNull
  public final RelativeLayout manageAccountLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatImageView upButton;

  private BottomSheetFragmentAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull AppCompatTextView manageAccount,
      @NonNull RelativeLayout manageAccountLayout, @NonNull RecyclerView menuList,
      @NonNull AppCompatImageView upButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.manageAccount = manageAccount;
    this.manageAccountLayout = manageAccountLayout;
    this.menuList = menuList;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than the parent; a non-null parent is
    // needed when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAccountListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A cast that leaves id unset; a root of another type fails with ClassCastException instead
      // of the missing-view message.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // With id set before each search, a missing menu_list after two found views makes the
      // exception name menu_list and skips up_button.
      id = R.id.manage_account;
      AppCompatTextView manageAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageAccount == null) {
        break missingId;
      }

      id = R.id.manage_account_layout;
      RelativeLayout manageAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountLayout == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      return new BottomSheetFragmentAccountListBinding((RelativeLayout) rootView, bottomSheet,
          manageAccount, manageAccountLayout, menuList, upButton);
    }
    // Only reached via a break, so id names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
