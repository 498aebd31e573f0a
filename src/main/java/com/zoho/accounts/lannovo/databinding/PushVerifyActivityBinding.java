/*
 * Binds the push_verify_activity layout, whose root is a ConstraintLayout, to typed fields for a
 * user profile image, display name, email, a name container and a more_user image. inflate creates
 * the view tree and passes it to bind. bind finds five children by id and stops at the first
 * missing one. The deviceLayout field is the root view itself, so it and getRoot refer to one
 * object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class PushVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final AppCompatImageView moreUser;

  @NonNull
  public final AppCompatTextView userDisplayName;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final ImageView userProfileImg;

  private PushVerifyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceLayout, @NonNull AppCompatImageView moreUser,
      @NonNull AppCompatTextView userDisplayName, @NonNull AppCompatTextView userEmail,
      @NonNull LinearLayout userNameLayout, @NonNull ImageView userProfileImg) {
    this.rootView = rootView;
    this.deviceLayout = deviceLayout;
    this.moreUser = moreUser;
    this.userDisplayName = userDisplayName;
    this.userEmail = userEmail;
    this.userNameLayout = userNameLayout;
    this.userProfileImg = userProfileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.push_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any id is set. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException instead of reaching the missing-id path.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      // From here each lookup updates id first. A break leaves id at the first missing view in the
      // order more_user, user_display_name, user_email, user_name_layout, user_profile_img.
      id = R.id.more_user;
      AppCompatImageView moreUser = ViewBindings.findChildViewById(rootView, id);
      if (moreUser == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      AppCompatTextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_img;
      ImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // rootView is passed as both rootView and deviceLayout.
      return new PushVerifyActivityBinding((ConstraintLayout) rootView, deviceLayout, moreUser,
          userDisplayName, userEmail, userNameLayout, userProfileImg);
    }
    // For example, with user_email absent, the first two lookups succeed and the message gives
    // user_email's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
