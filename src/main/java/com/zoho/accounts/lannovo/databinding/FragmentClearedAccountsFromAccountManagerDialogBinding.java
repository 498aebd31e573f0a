/*
 * Inflates or wraps the fragment_cleared_accounts_from_account_manager_dialog layout and holds
 * typed references to its RelativeLayout root and nine views inside it: an image icon, five text
 * views, a shapeable image and a nested ConstraintLayout. Creation goes through inflate or bind
 * only. bind checks every required child in a fixed order and throws on the first one absent, so a
 * returned binding has all fields set. Callers read or change the views through the public fields
 * and place getRoot into a view hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;

public final class FragmentClearedAccountsFromAccountManagerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final AppCompatTextView clearedAccountDescription;

  @NonNull
  public final AppCompatTextView clearedAccountTitle;

  @NonNull
  public final AppCompatTextView continueAccount;

  @NonNull
  public final AppCompatTextView removeAccount;

  /**
   * Same object as rootView: bind assigns the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final ShapeableImageView userImage;

  /**
   * Typed as ConstraintLayout, so a view with id user_info_layout of another type would throw
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatTextView userName;

  private FragmentClearedAccountsFromAccountManagerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cancelIcon, @NonNull AppCompatTextView clearedAccountDescription,
      @NonNull AppCompatTextView clearedAccountTitle, @NonNull AppCompatTextView continueAccount,
      @NonNull AppCompatTextView removeAccount, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView userEmail, @NonNull ShapeableImageView userImage,
      @NonNull ConstraintLayout userInfoLayout, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.clearedAccountDescription = clearedAccountDescription;
    this.clearedAccountTitle = clearedAccountTitle;
    this.continueAccount = continueAccount;
    this.removeAccount = removeAccount;
    this.rootLayout = rootLayout;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearedAccountsFromAccountManagerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearedAccountsFromAccountManagerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, so bind
    // always gets the layout's own root view. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_cleared_accounts_from_account_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearedAccountsFromAccountManagerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks proceed in declaration order: cancel_icon, the two cleared_account texts,
      // continue_account, remove_account, then the user views.
      id = R.id.cancel_icon;
      AppCompatImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cleared_account_description;
      AppCompatTextView clearedAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (clearedAccountDescription == null) {
        break missingId;
      }

      id = R.id.cleared_account_title;
      AppCompatTextView clearedAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearedAccountTitle == null) {
        break missingId;
      }

      id = R.id.continue_account;
      AppCompatTextView continueAccount = ViewBindings.findChildViewById(rootView, id);
      if (continueAccount == null) {
        break missingId;
      }

      id = R.id.remove_account;
      AppCompatTextView removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      // It sits between lookups only because of field order. It is a cast of the root, so it
      // cannot fail the null check, but it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Found anywhere under rootView, not only among its direct children; the search does not
      // include rootView itself.
      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentClearedAccountsFromAccountManagerDialogBinding((RelativeLayout) rootView,
          cancelIcon, clearedAccountDescription, clearedAccountTitle, continueAccount,
          removeAccount, rootLayout, userEmail, userImage, userInfoLayout, userName);
    }
    // Example: if user_image were absent, the six lookups before it succeed, the break fires at
    // user_image, and id still holds that resource for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
