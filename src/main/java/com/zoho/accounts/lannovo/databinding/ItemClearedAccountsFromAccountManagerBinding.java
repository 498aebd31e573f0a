/*
 * Binds the row that lists cleared accounts to typed fields: continue and remove actions, a user's
 * name, email and image, the layout holding that user info, and a divider. The inflate overloads
 * build a RelativeLayout row and pass it to bind. bind requires all seven children, checking them
 * in a fixed order, and throws with the first ID it cannot find. The returned binding keeps those
 * views for the caller.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;

public final class ItemClearedAccountsFromAccountManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView continueAccount;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final AppCompatTextView removeAccount;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatTextView userName;

  private ItemClearedAccountsFromAccountManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView continueAccount, @NonNull View itemDivider,
      @NonNull AppCompatTextView removeAccount, @NonNull AppCompatTextView userEmail,
      @NonNull ShapeableImageView userImage, @NonNull ConstraintLayout userInfoLayout,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.continueAccount = continueAccount;
    this.itemDivider = itemDivider;
    this.removeAccount = removeAccount;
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
  public static ItemClearedAccountsFromAccountManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClearedAccountsFromAccountManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is attached by the addView below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_cleared_accounts_from_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClearedAccountsFromAccountManagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.continueAccount;
      // The lookup result is cast to the declared type on assignment. A view with this ID but of
      // an unrelated class throws ClassCastException instead of being reported as missing.
      AppCompatTextView continueAccount = ViewBindings.findChildViewById(rootView, id);
      if (continueAccount == null) {
        break missingId;
      }

      id = R.id.item_divider;
      // The divider is typed as plain View, so any widget with this ID satisfies the lookup; only
      // its absence fails.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.removeAccount;
      AppCompatTextView removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_image;
      // ShapeableImageView is the Material components image view, so the layout must use that
      // class for user_image.
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // user_info_layout is looked up as a child, so it is a distinct view nested below the
      // RelativeLayout root and not the root itself.
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemClearedAccountsFromAccountManagerBinding((RelativeLayout) rootView,
          continueAccount, itemDivider, removeAccount, userEmail, userImage, userInfoLayout,
          userName);
    }
    // id holds the ID at which the block broke out. If only user_name is absent, all six earlier
    // lookups succeed and the message names user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
