/*
 * Gives typed handles on the views of the bottom sheet for adding an authenticator: two text
 * inputs with their wrappers and row layouts, one clear icon beside each, and a done button.
 * Instances come only from inflate or bind. Inflate builds the view tree from the layout resource
 * and passes its root to bind. Bind resolves every required child once and hands them to the
 * private constructor. All handles are final, so one binding stays tied to one view tree, and bind
 * fails at once with an exception naming the first id it cannot find.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentAddAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText authName;

  @NonNull
  public final RelativeLayout authNameLayout;

  @NonNull
  public final TextInputLayout authNameWrap;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView clearTxtAuth;

  @NonNull
  public final ImageView clearTxtEmail;

  @NonNull
  public final TextInputLayout emailWrap;

  @NonNull
  public final MaterialButton manualEnterDone;

  @NonNull
  public final TextInputEditText titleAddEmail;

  @NonNull
  public final RelativeLayout titleAddEmailLayout;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private BottomSheetFragmentAddAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText authName, @NonNull RelativeLayout authNameLayout,
      @NonNull TextInputLayout authNameWrap, @NonNull ConstraintLayout bottomSheet,
      @NonNull ImageView clearTxtAuth, @NonNull ImageView clearTxtEmail,
      @NonNull TextInputLayout emailWrap, @NonNull MaterialButton manualEnterDone,
      @NonNull TextInputEditText titleAddEmail, @NonNull RelativeLayout titleAddEmailLayout) {
    this.rootView = rootView;
    this.authName = authName;
    this.authNameLayout = authNameLayout;
    this.authNameWrap = authNameWrap;
    this.bottomSheet = bottomSheet;
    this.clearTxtAuth = clearTxtAuth;
    this.clearTxtEmail = clearTxtEmail;
    this.emailWrap = emailWrap;
    this.manualEnterDone = manualEnterDone;
    this.titleAddEmail = titleAddEmail;
    this.titleAddEmailLayout = titleAddEmailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAddAuthenticatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAddAuthenticatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout params; attaching with true would make inflate return the parent instead of the
    // layout's own root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_add_authenticator, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAddAuthenticatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.auth_name;
      TextInputEditText authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.auth_name_layout;
      RelativeLayout authNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNameLayout == null) {
        break missingId;
      }

      id = R.id.auth_name_wrap;
      TextInputLayout authNameWrap = ViewBindings.findChildViewById(rootView, id);
      if (authNameWrap == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException and the
      // remaining lookups never run.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.clear_txt_auth;
      ImageView clearTxtAuth = ViewBindings.findChildViewById(rootView, id);
      if (clearTxtAuth == null) {
        break missingId;
      }

      id = R.id.clear_txt_email;
      ImageView clearTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearTxtEmail == null) {
        break missingId;
      }

      id = R.id.email_wrap;
      TextInputLayout emailWrap = ViewBindings.findChildViewById(rootView, id);
      if (emailWrap == null) {
        break missingId;
      }

      id = R.id.manual_enter_done;
      MaterialButton manualEnterDone = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterDone == null) {
        break missingId;
      }

      id = R.id.title_add_email;
      TextInputEditText titleAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleAddEmail == null) {
        break missingId;
      }

      id = R.id.title_add_email_layout;
      RelativeLayout titleAddEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAddEmailLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast again to fill the
      // private rootView field.
      return new BottomSheetFragmentAddAuthenticatorBinding((ConstraintLayout) rootView, authName,
          authNameLayout, authNameWrap, bottomSheet, clearTxtAuth, clearTxtEmail, emailWrap,
          manualEnterDone, titleAddEmail, titleAddEmailLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // clear_txt_email is absent, the four lookups before it pass, id is R.id.clear_txt_email, and
    // the message ends with a resource name ending in id/clear_txt_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lost a required view breaks when it is bound, not later at
    // a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
