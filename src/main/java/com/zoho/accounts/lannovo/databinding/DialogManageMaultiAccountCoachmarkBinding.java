/*
 * Wraps the coachmark dialog layout so callers reach its account-list, add-account, single-account
 * and multi-account views through typed final fields instead of repeated id lookups. A caller
 * either inflates the layout through one of the two inflate overloads, which both end in bind, or
 * passes an existing root view straight to bind. bind resolves every required child and binds the
 * nested header through its own binding class. Only then does it build the instance, so a returned
 * object never holds a missing view. A root that is not a LinearLayout, or that lacks any listed
 * id, makes bind throw.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogManageMaultiAccountCoachmarkBinding implements ViewBinding {
  /**
   * Root of the layout as handed to bind. getRoot exposes it, and parentLayout points at this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountListLayout;

  @NonNull
  public final AppCompatImageView addAccountBtn;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final TextView coachMarkText;

  /**
   * Holds a binding for the included header rather than a plain view, so the header's own children
   * are reached through this nested object.
   */
  @NonNull
  public final CommonBgWithProfileBinding headerLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout manageAccountLayout;

  @NonNull
  public final AppCompatTextView manageMultiAccCount;

  @NonNull
  public final LinearLayout manageMultiAccLayout;

  @NonNull
  public final ImageView manageMultiAccUserProfileImg1;

  @NonNull
  public final ImageView manageMultiAccUserProfileImg2;

  @NonNull
  public final LinearLayout manageSingleAccLayout;

  @NonNull
  public final AppCompatTextView manageSingleAccUserEmail;

  @NonNull
  public final AppCompatTextView manageSingleAccUserName;

  @NonNull
  public final ImageView manageSingleAccUserProfileImg;

  /**
   * Same LinearLayout as rootView, because bind fills it by casting the root itself rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Private so only bind can build instances, after it has checked every view for null.
   */
  private DialogManageMaultiAccountCoachmarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountListLayout, @NonNull AppCompatImageView addAccountBtn,
      @NonNull LinearLayout addAccountLayout, @NonNull TextView coachMarkText,
      @NonNull CommonBgWithProfileBinding headerLayout, @NonNull ImageView image1,
      @NonNull LinearLayout manageAccountLayout, @NonNull AppCompatTextView manageMultiAccCount,
      @NonNull LinearLayout manageMultiAccLayout, @NonNull ImageView manageMultiAccUserProfileImg1,
      @NonNull ImageView manageMultiAccUserProfileImg2,
      @NonNull LinearLayout manageSingleAccLayout,
      @NonNull AppCompatTextView manageSingleAccUserEmail,
      @NonNull AppCompatTextView manageSingleAccUserName,
      @NonNull ImageView manageSingleAccUserProfileImg, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.accountListLayout = accountListLayout;
    this.addAccountBtn = addAccountBtn;
    this.addAccountLayout = addAccountLayout;
    this.coachMarkText = coachMarkText;
    this.headerLayout = headerLayout;
    this.image1 = image1;
    this.manageAccountLayout = manageAccountLayout;
    this.manageMultiAccCount = manageMultiAccCount;
    this.manageMultiAccLayout = manageMultiAccLayout;
    this.manageMultiAccUserProfileImg1 = manageMultiAccUserProfileImg1;
    this.manageMultiAccUserProfileImg2 = manageMultiAccUserProfileImg2;
    this.manageSingleAccLayout = manageSingleAccLayout;
    this.manageSingleAccUserEmail = manageSingleAccUserEmail;
    this.manageSingleAccUserName = manageSingleAccUserName;
    this.manageSingleAccUserProfileImg = manageSingleAccUserProfileImg;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageMaultiAccountCoachmarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML root's layout params are not resolved
    // against any container and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageMaultiAccountCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done below by
    // hand. A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_manage_maulti_account_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when an id is missing the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogManageMaultiAccountCoachmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming the
    // first missing view in this order, and later ids are never checked. For example, if both
    // add_account_btn and image1 are absent, the message names add_account_btn.
    missingId: {
      id = R.id.account_list_layout;
      LinearLayout accountListLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountListLayout == null) {
        break missingId;
      }

      id = R.id.add_account_btn;
      AppCompatImageView addAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccountBtn == null) {
        break missingId;
      }

      id = R.id.add_account_layout;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.coach_mark_text;
      TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates directly rather than passing through the missingId exit
      // below.
      CommonBgWithProfileBinding binding_headerLayout = CommonBgWithProfileBinding.bind(headerLayout);

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.manage_account_layout;
      LinearLayout manageAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountLayout == null) {
        break missingId;
      }

      id = R.id.manage_multi_acc_count;
      AppCompatTextView manageMultiAccCount = ViewBindings.findChildViewById(rootView, id);
      if (manageMultiAccCount == null) {
        break missingId;
      }

      id = R.id.manage_multi_acc_layout;
      LinearLayout manageMultiAccLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageMultiAccLayout == null) {
        break missingId;
      }

      id = R.id.manage_multi_acc_user_profile_img1;
      ImageView manageMultiAccUserProfileImg1 = ViewBindings.findChildViewById(rootView, id);
      if (manageMultiAccUserProfileImg1 == null) {
        break missingId;
      }

      id = R.id.manage_multi_acc_user_profile_img2;
      ImageView manageMultiAccUserProfileImg2 = ViewBindings.findChildViewById(rootView, id);
      if (manageMultiAccUserProfileImg2 == null) {
        break missingId;
      }

      id = R.id.manage_single_acc_layout;
      LinearLayout manageSingleAccLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageSingleAccLayout == null) {
        break missingId;
      }

      id = R.id.manage_single_acc_user_email;
      AppCompatTextView manageSingleAccUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (manageSingleAccUserEmail == null) {
        break missingId;
      }

      id = R.id.manage_single_acc_user_name;
      AppCompatTextView manageSingleAccUserName = ViewBindings.findChildViewById(rootView, id);
      if (manageSingleAccUserName == null) {
        break missingId;
      }

      id = R.id.manage_single_acc_user_profile_img;
      ImageView manageSingleAccUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (manageSingleAccUserProfileImg == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another type throws
      // ClassCastException before construction.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // The second cast of rootView yields the same object as parentLayout, so both fields refer
      // to one view.
      return new DialogManageMaultiAccountCoachmarkBinding((LinearLayout) rootView,
          accountListLayout, addAccountBtn, addAccountLayout, coachMarkText, binding_headerLayout,
          image1, manageAccountLayout, manageMultiAccCount, manageMultiAccLayout,
          manageMultiAccUserProfileImg1, manageMultiAccUserProfileImg2, manageSingleAccLayout,
          manageSingleAccUserEmail, manageSingleAccUserName, manageSingleAccUserProfileImg,
          parentLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
