/*
 * Gives typed access to the views of the activity_qrcode_scanning_v2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks nine child ids in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first id it could not find. rootLayout
 * is not looked up but is the root itself cast, so rootLayout and getRoot refer to the same view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityQrcodeScanningV2Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allowSignin;

  @NonNull
  public final AppCompatButton deny;

  @NonNull
  public final RelativeLayout pushRootLayout;

  @NonNull
  public final AppCompatImageView pushVerifyImage;

  /**
   * Same object as rootView; no lookup or null check is done for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView signInRequestDetail;

  @NonNull
  public final AppCompatTextView signInRequestEmail;

  @NonNull
  public final AppCompatTextView signInRequestTitle;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView upButton;

  /**
   * Private so that only bind, after its checks, can create an instance.
   */
  private ActivityQrcodeScanningV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allowSignin, @NonNull AppCompatButton deny,
      @NonNull RelativeLayout pushRootLayout, @NonNull AppCompatImageView pushVerifyImage,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView signInRequestDetail,
      @NonNull AppCompatTextView signInRequestEmail, @NonNull AppCompatTextView signInRequestTitle,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView upButton) {
    this.rootView = rootView;
    this.allowSignin = allowSignin;
    this.deny = deny;
    this.pushRootLayout = pushRootLayout;
    this.pushVerifyImage = pushVerifyImage;
    this.rootLayout = rootLayout;
    this.signInRequestDetail = signInRequestDetail;
    this.signInRequestEmail = signInRequestEmail;
    this.signInRequestTitle = signInRequestTitle;
    this.titleView = titleView;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanningV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanningV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from parent without
    // inserting it; any insertion happens in the next step.
    View root = inflater.inflate(R.layout.activity_qrcode_scanning_v2, parent, false);
    // Assumes parent is non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanningV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in this order: allow_signin, deny, push_root_layout, push_verify_image, then
    // the four text views and up_button. That order decides which id the error message names when
    // several views are missing.
    missingId: {
      id = R.id.allow_signin;
      AppCompatButton allowSignin = ViewBindings.findChildViewById(rootView, id);
      if (allowSignin == null) {
        break missingId;
      }

      id = R.id.deny;
      AppCompatButton deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.push_root_layout;
      RelativeLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      id = R.id.push_verify_image;
      AppCompatImageView pushVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (pushVerifyImage == null) {
        break missingId;
      }

      // Placed after push_verify_image is found, so a rootView of another type throws
      // ClassCastException here instead of reporting a later missing child.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in_request_detail;
      AppCompatTextView signInRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestDetail == null) {
        break missingId;
      }

      id = R.id.sign_in_request_email;
      AppCompatTextView signInRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_request_title;
      AppCompatTextView signInRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Last of the nine checks; only once it passes is the binding constructed.
      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // All arguments are non-null at this point, and rootView is cast again for the root field.
      return new ActivityQrcodeScanningV2Binding((ConstraintLayout) rootView, allowSignin, deny,
          pushRootLayout, pushVerifyImage, rootLayout, signInRequestDetail, signInRequestEmail,
          signInRequestTitle, titleView, upButton);
    }
    // Only a break reaches here, so id is the id of the first child found missing, and
    // getResourceName turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is concatenated with that resource name, and the failure surfaces as a
    // NullPointerException rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
