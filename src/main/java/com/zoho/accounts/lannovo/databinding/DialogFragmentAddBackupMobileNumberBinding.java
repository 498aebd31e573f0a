/*
 * Turns a dialog layout into an object with one typed field per widget, so calling code handles
 * the views without searching for them. The inflate overloads create the view tree, optionally add
 * it to a parent, and pass it to bind. bind resolves every child by ID, stops at the first one it
 * cannot find, and reports that ID in a NullPointerException. A binding object is built only when
 * all lookups succeed, and its final fields then point into that single tree for as long as the
 * binding is kept.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.views.OTPTextView;

public final class DialogFragmentAddBackupMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by searching below the root, so this is a different view from the root even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final LinearLayout backupMobileNumberLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView countryCode;

  @NonNull
  public final MaterialButton mfaLannovoNext;

  @NonNull
  public final CardView mfaLannovoRecoveryLayout;

  @NonNull
  public final AppCompatEditText recoveryPhoneNumber;

  @NonNull
  public final AppCompatTextView resendOtp;

  @NonNull
  public final AppCompatImageView upButton;

  @NonNull
  public final AppCompatTextView userMsg;

  @NonNull
  public final CardView verificationCard;

  /**
   * The field's declared type comes from the app's own widget class, so the view in the layout
   * under verification_code must be that class or a subclass for binding to succeed.
   */
  @NonNull
  public final OTPTextView verificationCode;

  @NonNull
  public final MaterialButton verificationCodeSubmit;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Private, so bind is the only way in, and bind reaches it only with every argument non-null.
   */
  private DialogFragmentAddBackupMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull LinearLayout backupMobileNumberLayout,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView countryCode,
      @NonNull MaterialButton mfaLannovoNext, @NonNull CardView mfaLannovoRecoveryLayout,
      @NonNull AppCompatEditText recoveryPhoneNumber, @NonNull AppCompatTextView resendOtp,
      @NonNull AppCompatImageView upButton, @NonNull AppCompatTextView userMsg,
      @NonNull CardView verificationCard, @NonNull OTPTextView verificationCode,
      @NonNull MaterialButton verificationCodeSubmit, @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backupMobileNumberLayout = backupMobileNumberLayout;
    this.closeIcon = closeIcon;
    this.countryCode = countryCode;
    this.mfaLannovoNext = mfaLannovoNext;
    this.mfaLannovoRecoveryLayout = mfaLannovoRecoveryLayout;
    this.recoveryPhoneNumber = recoveryPhoneNumber;
    this.resendOtp = resendOtp;
    this.upButton = upButton;
    this.userMsg = userMsg;
    this.verificationCard = verificationCard;
    this.verificationCode = verificationCode;
    this.verificationCodeSubmit = verificationCodeSubmit;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddBackupMobileNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment; the caller decides
    // later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddBackupMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_add_backup_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddBackupMobileNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of lookups decides which ID is reported: if only verification_code is absent, the
    // eleven lookups before it succeed and the message names verification_code.
    missingId: {
      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.backup_mobile_number_layout;
      LinearLayout backupMobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupMobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.country_code;
      AppCompatTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_next;
      MaterialButton mfaLannovoNext = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoNext == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_recovery_layout;
      CardView mfaLannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.recovery_phone_number;
      AppCompatEditText recoveryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      AppCompatTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.user_msg;
      AppCompatTextView userMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.verification_card;
      CardView verificationCard = ViewBindings.findChildViewById(rootView, id);
      if (verificationCard == null) {
        break missingId;
      }

      id = R.id.verification_code;
      // findChildViewById infers its return type from this variable, so a view of the wrong class
      // under this ID fails with a ClassCastException at this assignment, not with the missing-ID
      // message.
      OTPTextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_submit;
      MaterialButton verificationCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeSubmit == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type surfaces here
      // rather than earlier.
      return new DialogFragmentAddBackupMobileNumberBinding((RelativeLayout) rootView,
          actionBarLayout, backupMobileNumberLayout, closeIcon, countryCode, mfaLannovoNext,
          mfaLannovoRecoveryLayout, recoveryPhoneNumber, resendOtp, upButton, userMsg,
          verificationCard, verificationCode, verificationCodeSubmit, verificationLayout);
    }
    // Because every step writes id before its lookup, id names exactly the view that broke out of
    // the block; getResourceName makes it readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
