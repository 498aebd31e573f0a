/*
 * Binds the account list fragment layout: a FrameLayout root holding a RecyclerView and a close
 * icon for edit mode. bind looks up the two children in order and either returns a binding or
 * throws an exception naming the first ID not found. The inflate methods end in bind, and the root
 * view is exposed through getRoot.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentAccountListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final AppCompatImageView editModeCloseIcon;

  private FragmentAccountListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountList, @NonNull AppCompatImageView editModeCloseIcon) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.editModeCloseIcon = editModeCloseIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so the return value is the inflated root.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names accountList.
      id = R.id.accountList;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.edit_mode_close_icon;
      AppCompatImageView editModeCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (editModeCloseIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAccountListBinding((FrameLayout) rootView, accountList, editModeCloseIcon);
    }
    // For a missing close icon, the message ends in ":id/edit_mode_close_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
