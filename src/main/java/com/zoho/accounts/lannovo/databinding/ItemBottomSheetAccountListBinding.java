/*
 * Binds the item_bottom_sheet_account_list layout, whose RelativeLayout root holds ten required
 * child views: texts, icons, user images and their containers. inflate builds the tree detached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up each child in turn
 * and builds the binding only after all ten are found. The first missing child ends the lookups
 * and raises a NullPointerException naming that resource.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemBottomSheetAccountListBinding implements ViewBinding {
  /**
   * Kept private and exposed only as the typed return value of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView continueAccount;

  @NonNull
  public final AppCompatImageView deleteAccountIcon;

  @NonNull
  public final AppCompatTextView mfaMode;

  @NonNull
  public final AppCompatImageView selectedUserImage;

  @NonNull
  public final FrameLayout selectedUserImageLayout;

  @NonNull
  public final AppCompatImageView unselectedUserImage;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private, so instances come only from bind after every view has been checked to be non-null.
   */
  private ItemBottomSheetAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView continueAccount, @NonNull AppCompatImageView deleteAccountIcon,
      @NonNull AppCompatTextView mfaMode, @NonNull AppCompatImageView selectedUserImage,
      @NonNull FrameLayout selectedUserImageLayout,
      @NonNull AppCompatImageView unselectedUserImage, @NonNull AppCompatTextView userEmail,
      @NonNull ShapeableImageView userImage, @NonNull ConstraintLayout userInfoLayout,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.continueAccount = continueAccount;
    this.deleteAccountIcon = deleteAccountIcon;
    this.mfaMode = mfaMode;
    this.selectedUserImage = selectedUserImage;
    this.selectedUserImageLayout = selectedUserImageLayout;
    this.unselectedUserImage = unselectedUserImage;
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
  public static ItemBottomSheetAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated layout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_account_list, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetAccountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if mfaMode is
    // absent, selectedUserImage is never looked up and the error names mfaMode.
    missingId: {
      id = R.id.continueAccount;
      AppCompatTextView continueAccount = ViewBindings.findChildViewById(rootView, id);
      if (continueAccount == null) {
        break missingId;
      }

      id = R.id.deleteAccountIcon;
      AppCompatImageView deleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIcon == null) {
        break missingId;
      }

      id = R.id.mfaMode;
      AppCompatTextView mfaMode = ViewBindings.findChildViewById(rootView, id);
      if (mfaMode == null) {
        break missingId;
      }

      id = R.id.selectedUserImage;
      AppCompatImageView selectedUserImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserImage == null) {
        break missingId;
      }

      id = R.id.selectedUserImageLayout;
      FrameLayout selectedUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserImageLayout == null) {
        break missingId;
      }

      id = R.id.unselectedUserImage;
      AppCompatImageView unselectedUserImage = ViewBindings.findChildViewById(rootView, id);
      if (unselectedUserImage == null) {
        break missingId;
      }

      id = R.id.userEmail;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The id user_info_layout does not share its form with the field name userInfoLayout, so
      // both must be kept in step with the layout when renaming.
      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout. Arguments follow the constructor's parameter
      // order; userEmail and userName share a type, so swapping them would still compile but fill
      // the wrong fields.
      return new ItemBottomSheetAccountListBinding((RelativeLayout) rootView, continueAccount,
          deleteAccountIcon, mfaMode, selectedUserImage, selectedUserImageLayout,
          unselectedUserImage, userEmail, userImage, userInfoLayout, userName);
    }
    // getResourceName turns the numeric id back into a package:type/name string for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
