/*
 * Holds typed references to the views of the change-password layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id and throws a NullPointerException naming the first one absent. Every field
 * is final and set once in the private constructor, and getRoot returns the RelativeLayout that
 * was bound.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

/**
 * Instances come only from bind, because the constructor is private, so an instance always has all
 * twelve public view fields filled. The root is kept private and reached through getRoot.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot with its concrete RelativeLayout type rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText currentPassword;

  @NonNull
  public final LinearLayout currentPasswordLayout;

  @NonNull
  public final TextInputLayout currentPasswordTextInputLayout;

  @NonNull
  public final AppCompatTextView currentPasswordTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final LinearLayout newPasswordLayout;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final AppCompatTextView newPasswordTitle;

  @NonNull
  public final AppCompatTextView title;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatImageView close,
      @NonNull AppCompatEditText currentPassword, @NonNull LinearLayout currentPasswordLayout,
      @NonNull TextInputLayout currentPasswordTextInputLayout,
      @NonNull AppCompatTextView currentPasswordTitle, @NonNull View divider,
      @NonNull AppCompatEditText newPassword, @NonNull LinearLayout newPasswordLayout,
      @NonNull TextInputLayout newPasswordTextInputLayout,
      @NonNull AppCompatTextView newPasswordTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.close = close;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
    this.currentPasswordTitle = currentPasswordTitle;
    this.divider = divider;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.newPasswordTitle = newPasswordTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind expects. The parent is still passed so its layout params are
    // applied to that root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one checked
    // is reported. For example, if both close and title are absent, the message names close.
    missingId: {
      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      AppCompatEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      LinearLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.current_password_text_input_layout;
      TextInputLayout currentPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.current_password_title;
      AppCompatTextView currentPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newPassword;
      AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      LinearLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password_text_input_layout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      AppCompatTextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnDone, close,
          currentPassword, currentPasswordLayout, currentPasswordTextInputLayout,
          currentPasswordTitle, divider, newPassword, newPasswordLayout,
          newPasswordTextInputLayout, newPasswordTitle, title);
    }
    // This line is reached only through a break, when id still holds the failing id.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
