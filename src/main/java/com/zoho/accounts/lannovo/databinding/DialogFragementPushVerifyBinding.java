/*
 * Inflates or wraps a dialog layout and keeps typed references to its views, so callers reach each
 * widget through a field instead of searching the tree. Both inflate overloads end in bind. bind
 * looks up every required child by ID in a fixed order and only then calls the private
 * constructor, so a binding never exists with a view missing. The first absent ID stops binding
 * with a NullPointerException that names that ID's resource. Every reference is final and set
 * once, which ties a binding to the one view tree it was built from.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogFragementPushVerifyBinding implements ViewBinding {
  /**
   * The top view of the layout, handed out by getRoot; it is the same object as rootLayout because
   * bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allowSignin;

  @NonNull
  public final LinearLayout commonPushLayout;

  @NonNull
  public final AppCompatButton deny;

  @NonNull
  public final AppCompatTextView pushRequestDescription;

  @NonNull
  public final AppCompatTextView pushRequestTitle;

  @NonNull
  public final LinearLayout pushRootLayout;

  @NonNull
  public final AppCompatImageView pushVerifyImage;

  /**
   * Not found by a child lookup: bind casts the root itself to fill this, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout signInPushLayout;

  @NonNull
  public final AppCompatTextView signInRequestEmail;

  @NonNull
  public final AppCompatTextView signInRequestOs;

  @NonNull
  public final AppCompatImageView signInRequestOsIcon;

  @NonNull
  public final AppCompatImageView signInRequestOsIconMobile;

  @NonNull
  public final AppCompatTextView signInRequestTimeAndLocation;

  @NonNull
  public final AppCompatTextView signInRequestTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument arrives
   * non-null.
   */
  private DialogFragementPushVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allowSignin, @NonNull LinearLayout commonPushLayout,
      @NonNull AppCompatButton deny, @NonNull AppCompatTextView pushRequestDescription,
      @NonNull AppCompatTextView pushRequestTitle, @NonNull LinearLayout pushRootLayout,
      @NonNull AppCompatImageView pushVerifyImage, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout signInPushLayout, @NonNull AppCompatTextView signInRequestEmail,
      @NonNull AppCompatTextView signInRequestOs, @NonNull AppCompatImageView signInRequestOsIcon,
      @NonNull AppCompatImageView signInRequestOsIconMobile,
      @NonNull AppCompatTextView signInRequestTimeAndLocation,
      @NonNull AppCompatTextView signInRequestTitle) {
    this.rootView = rootView;
    this.allowSignin = allowSignin;
    this.commonPushLayout = commonPushLayout;
    this.deny = deny;
    this.pushRequestDescription = pushRequestDescription;
    this.pushRequestTitle = pushRequestTitle;
    this.pushRootLayout = pushRootLayout;
    this.pushVerifyImage = pushVerifyImage;
    this.rootLayout = rootLayout;
    this.signInPushLayout = signInPushLayout;
    this.signInRequestEmail = signInRequestEmail;
    this.signInRequestOs = signInRequestOs;
    this.signInRequestOsIcon = signInRequestOsIcon;
    this.signInRequestOsIconMobile = signInRequestOsIconMobile;
    this.signInRequestTimeAndLocation = signInRequestTimeAndLocation;
    this.signInRequestTitle = signInRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragementPushVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragementPushVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the explicit addView below makes attachment a separate step.
    View root = inflater.inflate(R.layout.dialog_fragement_push_verify, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragementPushVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups stop at the first miss, so if both deny and push_verify_image are absent only deny
    // is reported.
    missingId: {
      id = R.id.allow_signin;
      AppCompatButton allowSignin = ViewBindings.findChildViewById(rootView, id);
      if (allowSignin == null) {
        break missingId;
      }

      id = R.id.common_push_layout;
      LinearLayout commonPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPushLayout == null) {
        break missingId;
      }

      id = R.id.deny;
      AppCompatButton deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.push_request_description;
      AppCompatTextView pushRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushRequestDescription == null) {
        break missingId;
      }

      id = R.id.push_request_title;
      AppCompatTextView pushRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushRequestTitle == null) {
        break missingId;
      }

      id = R.id.push_root_layout;
      LinearLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      id = R.id.push_verify_image;
      AppCompatImageView pushVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (pushVerifyImage == null) {
        break missingId;
      }

      // The root stands in for root_layout, so there is no search and no null check; a root of
      // another type fails here with a ClassCastException instead of the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in_push_layout;
      LinearLayout signInPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInPushLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_request_email;
      AppCompatTextView signInRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_request_os;
      AppCompatTextView signInRequestOs = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestOs == null) {
        break missingId;
      }

      id = R.id.sign_in_request_os_icon;
      AppCompatImageView signInRequestOsIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestOsIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_request_os_icon_mobile;
      AppCompatImageView signInRequestOsIconMobile = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestOsIconMobile == null) {
        break missingId;
      }

      id = R.id.sign_in_request_time_and_location;
      AppCompatTextView signInRequestTimeAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestTimeAndLocation == null) {
        break missingId;
      }

      id = R.id.sign_in_request_title;
      AppCompatTextView signInRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every local has been assigned a non-null view.
      return new DialogFragementPushVerifyBinding((ConstraintLayout) rootView, allowSignin,
          commonPushLayout, deny, pushRequestDescription, pushRequestTitle, pushRootLayout,
          pushVerifyImage, rootLayout, signInPushLayout, signInRequestEmail, signInRequestOs,
          signInRequestOsIcon, signInRequestOsIconMobile, signInRequestTimeAndLocation,
          signInRequestTitle);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
