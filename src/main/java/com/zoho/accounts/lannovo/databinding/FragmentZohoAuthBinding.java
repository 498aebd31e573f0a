/*
 * Holds typed references to the views of one inflated layout, so callers reach each widget through
 * a final field instead of searching the view tree. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind resolves each required id one after another under that root, stops at the
 * first id it cannot find and throws, and otherwise hands every found view to the private
 * constructor, which only stores them. Every field is final and set exactly once, so a binding
 * never changes after bind returns it, and getRoot gives back the top LinearLayout.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;

public final class FragmentZohoAuthBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot. bind passes the same object here and as
   * parentLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, non-null after a successful bind, because bind throws rather
   * than build a binding with any lookup missing.
   */
  @NonNull
  public final LinearLayout accountListLayout;

  @NonNull
  public final AppCompatImageView addAccountBtn;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final AppCompatImageView authIllustration;

  @NonNull
  public final RelativeLayout authLayout;

  @NonNull
  public final AppCompatTextView authMode;

  @NonNull
  public final AppCompatImageView authModeImage;

  @NonNull
  public final AppCompatTextView authNotEnabled;

  @NonNull
  public final LinearLayout authenticationLayout;

  @NonNull
  public final LinearLayout authenticationSecNonSetupLayout;

  @NonNull
  public final AppCompatTextView biometric;

  @NonNull
  public final AppCompatImageView biometricImage;

  @NonNull
  public final LinearLayout devicesBtn;

  @NonNull
  public final AppCompatImageView editIcon;

  /**
   * Declared as plain View, so bind accepts any view class under empty_view; callers get no
   * widget-specific methods here without a cast of their own.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RelativeLayout makeAsSecondary;

  @NonNull
  public final AppCompatImageView makeAsSecondaryArrow;

  @NonNull
  public final LinearLayout manageAccountLayout;

  @NonNull
  public final AppCompatTextView manageMultiAccCount;

  @NonNull
  public final LinearLayout manageMultiAccLayout;

  /**
   * The two profile image slots are separate fields told apart only by the suffixes 1 and 2,
   * matching ids that end in _1 and _2.
   */
  @NonNull
  public final ShapeableImageView manageMultiAccUserProfileImg1;

  @NonNull
  public final ShapeableImageView manageMultiAccUserProfileImg2;

  @NonNull
  public final LinearLayout manageSingleAccLayout;

  @NonNull
  public final AppCompatTextView manageSingleAccUserEmail;

  @NonNull
  public final AppCompatTextView manageSingleAccUserName;

  @NonNull
  public final ShapeableImageView manageSingleAccUserProfileImg;

  @NonNull
  public final AppCompatTextView mfaMode;

  @NonNull
  public final LinearLayout noSetup;

  @NonNull
  public final ShapeableImageView noSetupProfileImg;

  @NonNull
  public final AppCompatTextView noSetupUserEmail;

  @NonNull
  public final AppCompatTextView noSetupUserName;

  @NonNull
  public final LinearLayout offlineOtpLayout;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is always the same object as
   * rootView and as getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout passcodeLayout;

  @NonNull
  public final AppCompatTextView passcodeText;

  @NonNull
  public final AppCompatTextView password;

  @NonNull
  public final AppCompatImageView passwordImage;

  @NonNull
  public final AppCompatTextView problemSignInPrimary;

  @NonNull
  public final AppCompatTextView problemSignInSecondary;

  /**
   * An AppCompatTextView, while its counterpart secAuthQrOrTotpButton is a MaterialButton. Code
   * that handles both must stick to methods they share through TextView, which MaterialButton
   * extends.
   */
  @NonNull
  public final AppCompatTextView qrOrTotpButton;

  @NonNull
  public final AppCompatTextView recoveryDescText;

  @NonNull
  public final AppCompatImageView recoveryImage;

  /**
   * A CardView, unlike the LinearLayout used for tpaLayout, so code that treats the recovery and
   * tpa sections alike can only rely on ViewGroup methods.
   */
  @NonNull
  public final CardView recoveryLayout;

  @NonNull
  public final AppCompatTextView recoveryMainText;

  @NonNull
  public final AppCompatImageView restrictSigninIndicator;

  @NonNull
  public final LinearLayout restrictedTabLayout;

  @NonNull
  public final LinearLayout scanAnyQrIcon;

  /**
   * A NestedScrollView, whose scroll position callers can read or set directly through this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView secAuthAuthMode;

  @NonNull
  public final AppCompatImageView secAuthAuthModeImage;

  @NonNull
  public final RelativeLayout secAuthAuthenticationLayout;

  @NonNull
  public final AppCompatTextView secAuthBiometric;

  @NonNull
  public final AppCompatImageView secAuthBiometricImage;

  @NonNull
  public final LinearLayout secAuthLayout;

  /**
   * Separate from secAuthAuthModeImage: this field is bound to sec_auth_mode_image and that one to
   * sec_auth_auth_mode_image, so renaming either id means changing its own lookup in bind.
   */
  @NonNull
  public final AppCompatImageView secAuthModeImage;

  @NonNull
  public final AppCompatTextView secAuthNotEnabled;

  @NonNull
  public final AppCompatTextView secAuthPassword;

  @NonNull
  public final AppCompatImageView secAuthPasswordImage;

  /**
   * A MaterialButton, while qrOrTotpButton is an AppCompatTextView; the layout must declare each
   * id with a matching class or bind fails on the cast.
   */
  @NonNull
  public final MaterialButton secAuthQrOrTotpButton;

  @NonNull
  public final AppCompatTextView secAuthUserEmail;

  @NonNull
  public final AppCompatTextView secAuthUserName;

  @NonNull
  public final ShapeableImageView secAuthUserProfileImg;

  /**
   * Three biometric image fields exist, biometricImage, secAuthBiometricImage and this one, each
   * tied to its own id; they are never aliases of one another.
   */
  @NonNull
  public final AppCompatImageView secBiometricImage;

  @NonNull
  public final AppCompatTextView secMfaMode;

  @NonNull
  public final LinearLayout secOfflineOtpLayout;

  /**
   * Likewise passwordImage, secAuthPasswordImage and secPasswordImage are three distinct views
   * with three distinct ids.
   */
  @NonNull
  public final AppCompatImageView secPasswordImage;

  @NonNull
  public final AppCompatTextView secUserEmail;

  @NonNull
  public final AppCompatTextView secUserName;

  @NonNull
  public final ShapeableImageView secUserProfileImg;

  @NonNull
  public final AppCompatTextView secondaryModeSummary;

  @NonNull
  public final LinearLayout sessionBtn;

  @NonNull
  public final AppCompatTextView tpaDescText;

  @NonNull
  public final AppCompatImageView tpaImage;

  @NonNull
  public final LinearLayout tpaLayout;

  @NonNull
  public final AppCompatTextView tpaMainText;

  /**
   * One of five email text views: userEmail, secUserEmail, secAuthUserEmail, noSetupUserEmail and
   * manageSingleAccUserEmail each point at a different widget.
   */
  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ShapeableImageView userProfileImg;

  /**
   * Private, so instances come only from bind. It stores each argument in the field of the same
   * name with no checks, relying on bind to have already rejected every null lookup. The argument
   * order must match the call at the end of bind exactly; since many parameters share a type,
   * swapping two of them would still compile and silently wire a field to the wrong view.
   */
  private FragmentZohoAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountListLayout, @NonNull AppCompatImageView addAccountBtn,
      @NonNull LinearLayout addAccountLayout, @NonNull AppCompatImageView authIllustration,
      @NonNull RelativeLayout authLayout, @NonNull AppCompatTextView authMode,
      @NonNull AppCompatImageView authModeImage, @NonNull AppCompatTextView authNotEnabled,
      @NonNull LinearLayout authenticationLayout,
      @NonNull LinearLayout authenticationSecNonSetupLayout, @NonNull AppCompatTextView biometric,
      @NonNull AppCompatImageView biometricImage, @NonNull LinearLayout devicesBtn,
      @NonNull AppCompatImageView editIcon, @NonNull View emptyView,
      @NonNull RelativeLayout makeAsSecondary, @NonNull AppCompatImageView makeAsSecondaryArrow,
      @NonNull LinearLayout manageAccountLayout, @NonNull AppCompatTextView manageMultiAccCount,
      @NonNull LinearLayout manageMultiAccLayout,
      @NonNull ShapeableImageView manageMultiAccUserProfileImg1,
      @NonNull ShapeableImageView manageMultiAccUserProfileImg2,
      @NonNull LinearLayout manageSingleAccLayout,
      @NonNull AppCompatTextView manageSingleAccUserEmail,
      @NonNull AppCompatTextView manageSingleAccUserName,
      @NonNull ShapeableImageView manageSingleAccUserProfileImg, @NonNull AppCompatTextView mfaMode,
      @NonNull LinearLayout noSetup, @NonNull ShapeableImageView noSetupProfileImg,
      @NonNull AppCompatTextView noSetupUserEmail, @NonNull AppCompatTextView noSetupUserName,
      @NonNull LinearLayout offlineOtpLayout, @NonNull LinearLayout parentLayout,
      @NonNull RelativeLayout passcodeLayout, @NonNull AppCompatTextView passcodeText,
      @NonNull AppCompatTextView password, @NonNull AppCompatImageView passwordImage,
      @NonNull AppCompatTextView problemSignInPrimary,
      @NonNull AppCompatTextView problemSignInSecondary,
      @NonNull AppCompatTextView qrOrTotpButton, @NonNull AppCompatTextView recoveryDescText,
      @NonNull AppCompatImageView recoveryImage, @NonNull CardView recoveryLayout,
      @NonNull AppCompatTextView recoveryMainText,
      @NonNull AppCompatImageView restrictSigninIndicator,
      @NonNull LinearLayout restrictedTabLayout, @NonNull LinearLayout scanAnyQrIcon,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView secAuthAuthMode,
      @NonNull AppCompatImageView secAuthAuthModeImage,
      @NonNull RelativeLayout secAuthAuthenticationLayout,
      @NonNull AppCompatTextView secAuthBiometric,
      @NonNull AppCompatImageView secAuthBiometricImage, @NonNull LinearLayout secAuthLayout,
      @NonNull AppCompatImageView secAuthModeImage, @NonNull AppCompatTextView secAuthNotEnabled,
      @NonNull AppCompatTextView secAuthPassword,
      @NonNull AppCompatImageView secAuthPasswordImage,
      @NonNull MaterialButton secAuthQrOrTotpButton,
      @NonNull AppCompatTextView secAuthUserEmail, @NonNull AppCompatTextView secAuthUserName,
      @NonNull ShapeableImageView secAuthUserProfileImg,
      @NonNull AppCompatImageView secBiometricImage, @NonNull AppCompatTextView secMfaMode,
      @NonNull LinearLayout secOfflineOtpLayout, @NonNull AppCompatImageView secPasswordImage,
      @NonNull AppCompatTextView secUserEmail, @NonNull AppCompatTextView secUserName,
      @NonNull ShapeableImageView secUserProfileImg,
      @NonNull AppCompatTextView secondaryModeSummary, @NonNull LinearLayout sessionBtn,
      @NonNull AppCompatTextView tpaDescText, @NonNull AppCompatImageView tpaImage,
      @NonNull LinearLayout tpaLayout, @NonNull AppCompatTextView tpaMainText,
      @NonNull AppCompatTextView userEmail, @NonNull AppCompatTextView userName,
      @NonNull ShapeableImageView userProfileImg) {
    // Receives the same object that bind also passes as parentLayout further down the list.
    this.rootView = rootView;
    this.accountListLayout = accountListLayout;
    this.addAccountBtn = addAccountBtn;
    this.addAccountLayout = addAccountLayout;
    this.authIllustration = authIllustration;
    this.authLayout = authLayout;
    this.authMode = authMode;
    this.authModeImage = authModeImage;
    this.authNotEnabled = authNotEnabled;
    this.authenticationLayout = authenticationLayout;
    this.authenticationSecNonSetupLayout = authenticationSecNonSetupLayout;
    this.biometric = biometric;
    this.biometricImage = biometricImage;
    this.devicesBtn = devicesBtn;
    this.editIcon = editIcon;
    this.emptyView = emptyView;
    this.makeAsSecondary = makeAsSecondary;
    this.makeAsSecondaryArrow = makeAsSecondaryArrow;
    this.manageAccountLayout = manageAccountLayout;
    this.manageMultiAccCount = manageMultiAccCount;
    this.manageMultiAccLayout = manageMultiAccLayout;
    this.manageMultiAccUserProfileImg1 = manageMultiAccUserProfileImg1;
    this.manageMultiAccUserProfileImg2 = manageMultiAccUserProfileImg2;
    this.manageSingleAccLayout = manageSingleAccLayout;
    this.manageSingleAccUserEmail = manageSingleAccUserEmail;
    this.manageSingleAccUserName = manageSingleAccUserName;
    this.manageSingleAccUserProfileImg = manageSingleAccUserProfileImg;
    this.mfaMode = mfaMode;
    this.noSetup = noSetup;
    this.noSetupProfileImg = noSetupProfileImg;
    this.noSetupUserEmail = noSetupUserEmail;
    this.noSetupUserName = noSetupUserName;
    this.offlineOtpLayout = offlineOtpLayout;
    this.parentLayout = parentLayout;
    this.passcodeLayout = passcodeLayout;
    this.passcodeText = passcodeText;
    this.password = password;
    this.passwordImage = passwordImage;
    this.problemSignInPrimary = problemSignInPrimary;
    this.problemSignInSecondary = problemSignInSecondary;
    this.qrOrTotpButton = qrOrTotpButton;
    this.recoveryDescText = recoveryDescText;
    this.recoveryImage = recoveryImage;
    this.recoveryLayout = recoveryLayout;
    this.recoveryMainText = recoveryMainText;
    this.restrictSigninIndicator = restrictSigninIndicator;
    this.restrictedTabLayout = restrictedTabLayout;
    this.scanAnyQrIcon = scanAnyQrIcon;
    this.scrollView = scrollView;
    this.secAuthAuthMode = secAuthAuthMode;
    this.secAuthAuthModeImage = secAuthAuthModeImage;
    this.secAuthAuthenticationLayout = secAuthAuthenticationLayout;
    this.secAuthBiometric = secAuthBiometric;
    this.secAuthBiometricImage = secAuthBiometricImage;
    this.secAuthLayout = secAuthLayout;
    this.secAuthModeImage = secAuthModeImage;
    this.secAuthNotEnabled = secAuthNotEnabled;
    this.secAuthPassword = secAuthPassword;
    this.secAuthPasswordImage = secAuthPasswordImage;
    this.secAuthQrOrTotpButton = secAuthQrOrTotpButton;
    this.secAuthUserEmail = secAuthUserEmail;
    this.secAuthUserName = secAuthUserName;
    this.secAuthUserProfileImg = secAuthUserProfileImg;
    this.secBiometricImage = secBiometricImage;
    this.secMfaMode = secMfaMode;
    this.secOfflineOtpLayout = secOfflineOtpLayout;
    this.secPasswordImage = secPasswordImage;
    this.secUserEmail = secUserEmail;
    this.secUserName = secUserName;
    this.secUserProfileImg = secUserProfileImg;
    this.secondaryModeSummary = secondaryModeSummary;
    this.sessionBtn = sessionBtn;
    this.tpaDescText = tpaDescText;
    this.tpaImage = tpaImage;
    this.tpaLayout = tpaLayout;
    this.tpaMainText = tpaMainText;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userProfileImg = userProfileImg;
  }

  /**
   * Returns the LinearLayout handed to bind, narrowing the View return type of ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout params from and
   * ignores the root's layout_* attributes; use the three-argument form when those attributes
   * matter.
   */
  @NonNull
  public static FragmentZohoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so the view
   * handed to bind is always the layout's own root rather than the parent that LayoutInflater
   * returns when it attaches. Passing a parent with attachToParent false still lets the inflater
   * build layout params for that parent type. attachToParent true requires a non-null parent; with
   * null, parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentZohoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zoho_auth, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already a child
    // of parent when the exception leaves this method.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view is passed as is; all lookup and type checking happens in bind.
    return bind(root);
  }

  /**
   * Works on any already inflated root. rootView must be a LinearLayout, since it is cast twice
   * below, and must hold every required id beneath it. Each call builds a new binding with no
   * caching, so two calls on the same root give two objects that share the same view instances.
   */
  @NonNull
  public static FragmentZohoAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing id is reported.
    int id;
    // Labeled block: each step stores its id in id before looking it up and breaks out on null, so
    // after the block id always holds the one that failed. A full pass returns from inside the
    // block and never reaches the code after it.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order only decides which id is
      // reported when several are missing. For example, with both auth_mode and user_name absent,
      // the break at auth_mode ends the search and only auth_mode appears in the message.
      id = R.id.account_list_layout;
      // findChildViewById is generic, so Java inserts a cast to LinearLayout at this assignment; a
      // view of another class under this id throws ClassCastException here instead of leading to
      // the missing-view path.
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

      id = R.id.auth_illustration;
      AppCompatImageView authIllustration = ViewBindings.findChildViewById(rootView, id);
      if (authIllustration == null) {
        break missingId;
      }

      id = R.id.auth_layout;
      RelativeLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.auth_mode;
      AppCompatTextView authMode = ViewBindings.findChildViewById(rootView, id);
      if (authMode == null) {
        break missingId;
      }

      id = R.id.auth_mode_image;
      AppCompatImageView authModeImage = ViewBindings.findChildViewById(rootView, id);
      if (authModeImage == null) {
        break missingId;
      }

      id = R.id.auth_not_enabled;
      AppCompatTextView authNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (authNotEnabled == null) {
        break missingId;
      }

      id = R.id.authentication_layout;
      LinearLayout authenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLayout == null) {
        break missingId;
      }

      id = R.id.authentication_sec_non_setup_layout;
      LinearLayout authenticationSecNonSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSecNonSetupLayout == null) {
        break missingId;
      }

      id = R.id.biometric;
      AppCompatTextView biometric = ViewBindings.findChildViewById(rootView, id);
      if (biometric == null) {
        break missingId;
      }

      id = R.id.biometric_image;
      AppCompatImageView biometricImage = ViewBindings.findChildViewById(rootView, id);
      if (biometricImage == null) {
        break missingId;
      }

      id = R.id.devices_btn;
      LinearLayout devicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (devicesBtn == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Only presence is checked for empty_view; any View subclass passes, matching the plain View
      // field.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.make_as_secondary;
      RelativeLayout makeAsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (makeAsSecondary == null) {
        break missingId;
      }

      id = R.id.make_as_secondary_arrow;
      AppCompatImageView makeAsSecondaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (makeAsSecondaryArrow == null) {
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

      id = R.id.manage_multi_acc_user_profile_img_1;
      // The _1 and _2 ids are looked up separately, and either one alone being absent is enough to
      // fail the bind.
      ShapeableImageView manageMultiAccUserProfileImg1 = ViewBindings.findChildViewById(rootView, id);
      if (manageMultiAccUserProfileImg1 == null) {
        break missingId;
      }

      id = R.id.manage_multi_acc_user_profile_img_2;
      ShapeableImageView manageMultiAccUserProfileImg2 = ViewBindings.findChildViewById(rootView, id);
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
      ShapeableImageView manageSingleAccUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (manageSingleAccUserProfileImg == null) {
        break missingId;
      }

      id = R.id.mfa_mode;
      AppCompatTextView mfaMode = ViewBindings.findChildViewById(rootView, id);
      if (mfaMode == null) {
        break missingId;
      }

      id = R.id.no_setup;
      LinearLayout noSetup = ViewBindings.findChildViewById(rootView, id);
      if (noSetup == null) {
        break missingId;
      }

      id = R.id.no_setup_profile_img;
      ShapeableImageView noSetupProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (noSetupProfileImg == null) {
        break missingId;
      }

      id = R.id.no_setup_user_email;
      AppCompatTextView noSetupUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (noSetupUserEmail == null) {
        break missingId;
      }

      id = R.id.no_setup_user_name;
      AppCompatTextView noSetupUserName = ViewBindings.findChildViewById(rootView, id);
      if (noSetupUserName == null) {
        break missingId;
      }

      id = R.id.offline_otp_layout;
      LinearLayout offlineOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineOtpLayout == null) {
        break missingId;
      }

      // No lookup and no null check: parentLayout is the root itself, taken by casting rootView.
      // If the root is not a LinearLayout, this throws ClassCastException, not the
      // NullPointerException at the end.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Resolution resumes with the ids after parentLayout in the same order, each again recorded
      // in id before its lookup.
      id = R.id.passcode_layout;
      RelativeLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.passcode_text;
      AppCompatTextView passcodeText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeText == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_image;
      AppCompatImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.problem_sign_in_primary;
      AppCompatTextView problemSignInPrimary = ViewBindings.findChildViewById(rootView, id);
      if (problemSignInPrimary == null) {
        break missingId;
      }

      id = R.id.problem_sign_in_secondary;
      AppCompatTextView problemSignInSecondary = ViewBindings.findChildViewById(rootView, id);
      if (problemSignInSecondary == null) {
        break missingId;
      }

      id = R.id.qr_or_totp_button;
      AppCompatTextView qrOrTotpButton = ViewBindings.findChildViewById(rootView, id);
      if (qrOrTotpButton == null) {
        break missingId;
      }

      id = R.id.recovery_desc_text;
      AppCompatTextView recoveryDescText = ViewBindings.findChildViewById(rootView, id);
      if (recoveryDescText == null) {
        break missingId;
      }

      id = R.id.recovery_image;
      AppCompatImageView recoveryImage = ViewBindings.findChildViewById(rootView, id);
      if (recoveryImage == null) {
        break missingId;
      }

      id = R.id.recovery_layout;
      // Assigned to a CardView variable, so the view under recovery_layout must be a CardView or a
      // subclass, or the implicit cast throws.
      CardView recoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLayout == null) {
        break missingId;
      }

      id = R.id.recovery_main_text;
      AppCompatTextView recoveryMainText = ViewBindings.findChildViewById(rootView, id);
      if (recoveryMainText == null) {
        break missingId;
      }

      id = R.id.restrict_signin_indicator;
      AppCompatImageView restrictSigninIndicator = ViewBindings.findChildViewById(rootView, id);
      if (restrictSigninIndicator == null) {
        break missingId;
      }

      id = R.id.restricted_tab_layout;
      LinearLayout restrictedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictedTabLayout == null) {
        break missingId;
      }

      id = R.id.scan_any_qr_icon;
      LinearLayout scanAnyQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanAnyQrIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Resolved like the others under rootView, not through parentLayout, although both names
      // refer to the same root object.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sec_auth_auth_mode;
      AppCompatTextView secAuthAuthMode = ViewBindings.findChildViewById(rootView, id);
      if (secAuthAuthMode == null) {
        break missingId;
      }

      id = R.id.sec_auth_auth_mode_image;
      AppCompatImageView secAuthAuthModeImage = ViewBindings.findChildViewById(rootView, id);
      if (secAuthAuthModeImage == null) {
        break missingId;
      }

      id = R.id.sec_auth_authentication_layout;
      RelativeLayout secAuthAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (secAuthAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.sec_auth_biometric;
      AppCompatTextView secAuthBiometric = ViewBindings.findChildViewById(rootView, id);
      if (secAuthBiometric == null) {
        break missingId;
      }

      id = R.id.sec_auth_biometric_image;
      AppCompatImageView secAuthBiometricImage = ViewBindings.findChildViewById(rootView, id);
      if (secAuthBiometricImage == null) {
        break missingId;
      }

      id = R.id.sec_auth_layout;
      LinearLayout secAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (secAuthLayout == null) {
        break missingId;
      }

      id = R.id.sec_auth_mode_image;
      AppCompatImageView secAuthModeImage = ViewBindings.findChildViewById(rootView, id);
      if (secAuthModeImage == null) {
        break missingId;
      }

      id = R.id.sec_auth_not_enabled;
      AppCompatTextView secAuthNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (secAuthNotEnabled == null) {
        break missingId;
      }

      id = R.id.sec_auth_password;
      AppCompatTextView secAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (secAuthPassword == null) {
        break missingId;
      }

      id = R.id.sec_auth_password_image;
      AppCompatImageView secAuthPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (secAuthPasswordImage == null) {
        break missingId;
      }

      id = R.id.sec_auth_qr_or_totp_button;
      // Cast to MaterialButton at this assignment, unlike qr_or_totp_button, which is taken as
      // AppCompatTextView; the two ids must keep those classes in the layout.
      MaterialButton secAuthQrOrTotpButton = ViewBindings.findChildViewById(rootView, id);
      if (secAuthQrOrTotpButton == null) {
        break missingId;
      }

      id = R.id.sec_auth_user_email;
      AppCompatTextView secAuthUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (secAuthUserEmail == null) {
        break missingId;
      }

      id = R.id.sec_auth_user_name;
      AppCompatTextView secAuthUserName = ViewBindings.findChildViewById(rootView, id);
      if (secAuthUserName == null) {
        break missingId;
      }

      id = R.id.sec_auth_user_profile_img;
      ShapeableImageView secAuthUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (secAuthUserProfileImg == null) {
        break missingId;
      }

      id = R.id.sec_biometric_image;
      AppCompatImageView secBiometricImage = ViewBindings.findChildViewById(rootView, id);
      if (secBiometricImage == null) {
        break missingId;
      }

      id = R.id.sec_mfa_mode;
      AppCompatTextView secMfaMode = ViewBindings.findChildViewById(rootView, id);
      if (secMfaMode == null) {
        break missingId;
      }

      id = R.id.sec_offline_otp_layout;
      LinearLayout secOfflineOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (secOfflineOtpLayout == null) {
        break missingId;
      }

      id = R.id.sec_password_image;
      AppCompatImageView secPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (secPasswordImage == null) {
        break missingId;
      }

      id = R.id.sec_user_email;
      AppCompatTextView secUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (secUserEmail == null) {
        break missingId;
      }

      id = R.id.sec_user_name;
      AppCompatTextView secUserName = ViewBindings.findChildViewById(rootView, id);
      if (secUserName == null) {
        break missingId;
      }

      id = R.id.sec_user_profile_img;
      ShapeableImageView secUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (secUserProfileImg == null) {
        break missingId;
      }

      id = R.id.secondary_mode_summary;
      AppCompatTextView secondaryModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (secondaryModeSummary == null) {
        break missingId;
      }

      id = R.id.session_btn;
      LinearLayout sessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessionBtn == null) {
        break missingId;
      }

      id = R.id.tpa_desc_text;
      AppCompatTextView tpaDescText = ViewBindings.findChildViewById(rootView, id);
      if (tpaDescText == null) {
        break missingId;
      }

      id = R.id.tpa_image;
      AppCompatImageView tpaImage = ViewBindings.findChildViewById(rootView, id);
      if (tpaImage == null) {
        break missingId;
      }

      id = R.id.tpa_layout;
      LinearLayout tpaLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpaLayout == null) {
        break missingId;
      }

      id = R.id.tpa_main_text;
      AppCompatTextView tpaMainText = ViewBindings.findChildViewById(rootView, id);
      if (tpaMainText == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile_img;
      // Last required id. Getting past this check means every lookup above returned non-null, so
      // the constructor call below receives no null argument.
      ShapeableImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // Passes the found views in the constructor's parameter order. rootView is cast again for
      // the private root field, giving the same object as the parentLayout argument.
      return new FragmentZohoAuthBinding((LinearLayout) rootView, accountListLayout, addAccountBtn,
          addAccountLayout, authIllustration, authLayout, authMode, authModeImage, authNotEnabled,
          authenticationLayout, authenticationSecNonSetupLayout, biometric, biometricImage,
          devicesBtn, editIcon, emptyView, makeAsSecondary, makeAsSecondaryArrow,
          manageAccountLayout, manageMultiAccCount, manageMultiAccLayout,
          manageMultiAccUserProfileImg1, manageMultiAccUserProfileImg2, manageSingleAccLayout,
          manageSingleAccUserEmail, manageSingleAccUserName, manageSingleAccUserProfileImg, mfaMode,
          noSetup, noSetupProfileImg, noSetupUserEmail, noSetupUserName, offlineOtpLayout,
          parentLayout, passcodeLayout, passcodeText, password, passwordImage,
          problemSignInPrimary, problemSignInSecondary, qrOrTotpButton, recoveryDescText,
          recoveryImage, recoveryLayout, recoveryMainText, restrictSigninIndicator,
          restrictedTabLayout, scanAnyQrIcon, scrollView, secAuthAuthMode, secAuthAuthModeImage,
          secAuthAuthenticationLayout, secAuthBiometric, secAuthBiometricImage, secAuthLayout,
          secAuthModeImage, secAuthNotEnabled, secAuthPassword, secAuthPasswordImage,
          secAuthQrOrTotpButton, secAuthUserEmail, secAuthUserName, secAuthUserProfileImg,
          secBiometricImage, secMfaMode, secOfflineOtpLayout, secPasswordImage, secUserEmail,
          secUserName, secUserProfileImg, secondaryModeSummary, sessionBtn, tpaDescText, tpaImage,
          tpaLayout, tpaMainText, userEmail, userName, userProfileImg);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, so the message names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a fatal mismatch between layout and binding: the exception
    // propagates to the caller of bind or inflate, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
