/*
 * Binds the views of the item_account_list layout to typed, final fields, so callers reach each
 * child through a field instead of searching the view tree themselves. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which makes 57 id lookups under the root, treats the root itself as one more
 * field, and only calls the private constructor once every lookup has succeeded. A binding holds
 * no state beyond those references, so it stays tied to the one view tree it was built from. A
 * missing id stops the whole binding with an exception that names that id, so callers never get a
 * partly filled object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and annotated non-null, and bind refuses to build an object while any lookup is still null. Code
 * holding a binding can therefore read any field without a null check. To point a field at a
 * different view, inflate or bind a fresh tree.
 */
public final class ItemAccountListBinding implements ViewBinding {
    /**
     * This is the inflated root handed to bind and returned by getRoot. It is the same object that
     * authLayout refers to, so changes made through either reference show on the one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.auth_illustration. It is the first id that bind looks up, so if this view is
     * absent, bind reports its id before it tries the RelativeLayout cast of the root.
     */
    @NonNull
    public final AppCompatImageView authIllustration;

    /**
     * This field is not found by id. bind fills it by casting the root view itself, so it always
     * equals getRoot(). Moving it into a nested view would mean changing bind, not just the
     * layout.
     */
    @NonNull
    public final RelativeLayout authLayout;

    @NonNull
    public final AppCompatTextView authMode;

    @NonNull
    public final AppCompatImageView authModeImage;

    @NonNull
    public final AppCompatTextView authNotEnabled;

    /**
     * The LinearLayout fields are found by id like the other views. Because findChildViewById
     * returns a generic type, the cast to LinearLayout happens at the assignment in bind. If the
     * layout puts a different view class under the same id, bind throws a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout authenticationLayout;

    @NonNull
    public final LinearLayout authenticationSecNonSetupLayout;

    @NonNull
    public final AppCompatTextView biometric;

    @NonNull
    public final AppCompatImageView biometricImage;

    @NonNull
    public final AppCompatImageView editIcon;

    /**
     * This is a RelativeLayout found by its own id under the root. It is separate from authLayout,
     * which is the root itself, even though both fields share a type.
     */
    @NonNull
    public final RelativeLayout makeAsSecondary;

    @NonNull
    public final AppCompatImageView makeAsSecondaryArrow;

    @NonNull
    public final AppCompatTextView mfaMode;

    @NonNull
    public final LinearLayout noSetup;

    @NonNull
    public final ImageView noSetupProfileImg;

    @NonNull
    public final AppCompatTextView noSetupUserEmail;

    @NonNull
    public final AppCompatTextView noSetupUserName;

    @NonNull
    public final LinearLayout offlineOtpLayout;

    @NonNull
    public final AppCompatTextView password;

    @NonNull
    public final AppCompatImageView passwordImage;

    /**
     * Declared as a MaterialButton, so the view under R.id.qr_or_totp_button has to be a
     * MaterialButton or a subclass of it, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton qrOrTotpButton;

    /**
     * The sec-prefixed fields pair by name with unprefixed ones, for example secUserName with
     * userName and secAuthPassword with password. Each one has its own id and its own lookup in
     * bind, so editing one view in the layout leaves its namesake unchanged.
     */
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

    @NonNull
    public final AppCompatImageView secAuthModeImage;

    @NonNull
    public final AppCompatTextView secAuthNotEnabled;

    @NonNull
    public final AppCompatTextView secAuthPassword;

    @NonNull
    public final AppCompatImageView secAuthPasswordImage;

    @NonNull
    public final MaterialButton secAuthQrOrTotpButton;

    @NonNull
    public final AppCompatTextView secAuthUserEmail;

    @NonNull
    public final AppCompatTextView secAuthUserName;

    @NonNull
    public final ImageView secAuthUserProfileImg;

    @NonNull
    public final AppCompatImageView secBiometricImage;

    @NonNull
    public final AppCompatTextView secMfaMode;

    @NonNull
    public final LinearLayout secOfflineOtpLayout;

    @NonNull
    public final AppCompatImageView secPasswordImage;

    @NonNull
    public final AppCompatTextView secUserEmail;

    @NonNull
    public final AppCompatTextView secUserName;

    @NonNull
    public final ImageView secUserProfileImg;

    @NonNull
    public final AppCompatTextView secondaryModeSummary;

    /**
     * There are four selected image and FrameLayout pairs (NoSetup, Primary, SecNoSetup, SecUser)
     * and four matching unselected images. Every one of these twelve is required, so removing any
     * of them from the layout makes bind throw.
     */
    @NonNull
    public final AppCompatImageView selectedNoSetupUserImage;

    @NonNull
    public final FrameLayout selectedNoSetupUserImageLayout;

    @NonNull
    public final AppCompatImageView selectedPrimaryUserImage;

    @NonNull
    public final FrameLayout selectedPrimaryUserImageLayout;

    @NonNull
    public final AppCompatImageView selectedSecNoSetupUserImage;

    @NonNull
    public final FrameLayout selectedSecNoSetupUserImageLayout;

    @NonNull
    public final AppCompatImageView selectedSecUserImage;

    @NonNull
    public final FrameLayout selectedSecUserImageLayout;

    @NonNull
    public final AppCompatImageView unselectedNoSetupUserImage;

    @NonNull
    public final AppCompatImageView unselectedPrimaryUserImage;

    @NonNull
    public final AppCompatImageView unselectedSecNoSetupUserImage;

    @NonNull
    public final AppCompatImageView unselectedSecUserImage;

    @NonNull
    public final AppCompatTextView userEmail;

    @NonNull
    public final AppCompatTextView userName;

    /**
     * Like noSetupProfileImg, secAuthUserProfileImg and secUserProfileImg, this field is typed as
     * a plain ImageView rather than AppCompatImageView, so any ImageView subclass under
     * R.id.user_profile_img passes the cast.
     */
    @NonNull
    public final ImageView userProfileImg;

    /**
     * This constructor only stores references and does no checks of its own. Many neighbouring
     * parameters share a type, several AppCompatTextView or AppCompatImageView in a row. If the
     * parameter order here and the argument order in bind fall out of step, views would be swapped
     * without any compile error.
     */
    private ItemAccountListBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView authIllustration, @NonNull RelativeLayout authLayout,
            @NonNull AppCompatTextView authMode, @NonNull AppCompatImageView authModeImage,
            @NonNull AppCompatTextView authNotEnabled, @NonNull LinearLayout authenticationLayout,
            @NonNull LinearLayout authenticationSecNonSetupLayout,
            @NonNull AppCompatTextView biometric, @NonNull AppCompatImageView biometricImage,
            @NonNull AppCompatImageView editIcon, @NonNull RelativeLayout makeAsSecondary,
            @NonNull AppCompatImageView makeAsSecondaryArrow, @NonNull AppCompatTextView mfaMode,
            @NonNull LinearLayout noSetup, @NonNull ImageView noSetupProfileImg,
            @NonNull AppCompatTextView noSetupUserEmail, @NonNull AppCompatTextView noSetupUserName,
            @NonNull LinearLayout offlineOtpLayout, @NonNull AppCompatTextView password,
            @NonNull AppCompatImageView passwordImage, @NonNull MaterialButton qrOrTotpButton,
            @NonNull AppCompatTextView secAuthAuthMode,
            @NonNull AppCompatImageView secAuthAuthModeImage,
            @NonNull RelativeLayout secAuthAuthenticationLayout,
            @NonNull AppCompatTextView secAuthBiometric,
            @NonNull AppCompatImageView secAuthBiometricImage, @NonNull LinearLayout secAuthLayout,
            @NonNull AppCompatImageView secAuthModeImage,
            @NonNull AppCompatTextView secAuthNotEnabled,
            @NonNull AppCompatTextView secAuthPassword, @NonNull AppCompatImageView secAuthPasswordImage,
            @NonNull MaterialButton secAuthQrOrTotpButton,
            @NonNull AppCompatTextView secAuthUserEmail,
            @NonNull AppCompatTextView secAuthUserName, @NonNull ImageView secAuthUserProfileImg,
            @NonNull AppCompatImageView secBiometricImage, @NonNull AppCompatTextView secMfaMode,
            @NonNull LinearLayout secOfflineOtpLayout, @NonNull AppCompatImageView secPasswordImage,
            @NonNull AppCompatTextView secUserEmail, @NonNull AppCompatTextView secUserName,
            @NonNull ImageView secUserProfileImg, @NonNull AppCompatTextView secondaryModeSummary,
            @NonNull AppCompatImageView selectedNoSetupUserImage,
            @NonNull FrameLayout selectedNoSetupUserImageLayout,
            @NonNull AppCompatImageView selectedPrimaryUserImage,
            @NonNull FrameLayout selectedPrimaryUserImageLayout,
            @NonNull AppCompatImageView selectedSecNoSetupUserImage,
            @NonNull FrameLayout selectedSecNoSetupUserImageLayout,
            @NonNull AppCompatImageView selectedSecUserImage,
            @NonNull FrameLayout selectedSecUserImageLayout,
            @NonNull AppCompatImageView unselectedNoSetupUserImage,
            @NonNull AppCompatImageView unselectedPrimaryUserImage,
            @NonNull AppCompatImageView unselectedSecNoSetupUserImage,
            @NonNull AppCompatImageView unselectedSecUserImage, @NonNull AppCompatTextView userEmail,
            @NonNull AppCompatTextView userName, @NonNull ImageView userProfileImg) {
        // The assignment order itself does not matter. What matters is that each parameter name
        // matches the field it is stored in.
        this.rootView = rootView;
        this.authIllustration = authIllustration;
        this.authLayout = authLayout;
        this.authMode = authMode;
        this.authModeImage = authModeImage;
        this.authNotEnabled = authNotEnabled;
        this.authenticationLayout = authenticationLayout;
        this.authenticationSecNonSetupLayout = authenticationSecNonSetupLayout;
        this.biometric = biometric;
        this.biometricImage = biometricImage;
        this.editIcon = editIcon;
        this.makeAsSecondary = makeAsSecondary;
        this.makeAsSecondaryArrow = makeAsSecondaryArrow;
        this.mfaMode = mfaMode;
        this.noSetup = noSetup;
        this.noSetupProfileImg = noSetupProfileImg;
        this.noSetupUserEmail = noSetupUserEmail;
        this.noSetupUserName = noSetupUserName;
        this.offlineOtpLayout = offlineOtpLayout;
        this.password = password;
        this.passwordImage = passwordImage;
        this.qrOrTotpButton = qrOrTotpButton;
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
        this.selectedNoSetupUserImage = selectedNoSetupUserImage;
        this.selectedNoSetupUserImageLayout = selectedNoSetupUserImageLayout;
        this.selectedPrimaryUserImage = selectedPrimaryUserImage;
        this.selectedPrimaryUserImageLayout = selectedPrimaryUserImageLayout;
        this.selectedSecNoSetupUserImage = selectedSecNoSetupUserImage;
        this.selectedSecNoSetupUserImageLayout = selectedSecNoSetupUserImageLayout;
        this.selectedSecUserImage = selectedSecUserImage;
        this.selectedSecUserImageLayout = selectedSecUserImageLayout;
        this.unselectedNoSetupUserImage = unselectedNoSetupUserImage;
        this.unselectedPrimaryUserImage = unselectedPrimaryUserImage;
        this.unselectedSecNoSetupUserImage = unselectedSecNoSetupUserImage;
        this.unselectedSecUserImage = unselectedSecUserImage;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userProfileImg = userProfileImg;
    }

    /**
     * This returns the exact RelativeLayout passed to bind. When the three-argument inflate was
     * called with attachToParent set, this is the view that was added to the parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This passes a null parent and no attach. Under LayoutInflater's rules, with no parent the
     * root's layout_ attributes from the XML have no parent to build LayoutParams from. The caller
     * then has to supply params when adding the root somewhere.
     */
    @NonNull
    public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true,
     * parent.addView is called on it directly, so it must be non-null.
     */
    @NonNull
    public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when the caller asked to
        // attach. Inflating this way makes the call return the layout's own root rather than the
        // parent. That root is what bind needs, because bind casts it to RelativeLayout.
        View root = inflater.inflate(R.layout.item_account_list, parent, false);
        // Attaching is done by hand after inflation, so the parent still gets the root, and bind
        // still receives the inflated root instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView. So if a required view is missing, the root has already
        // been added to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be the root of an item_account_list tree, or at least a RelativeLayout holding
     * every required id beneath it. The lookups run in a fixed order, and the first one that
     * returns null wins. For example, if a tree lacks both R.id.biometric and R.id.user_name, only
     * the biometric id is reported, because that lookup comes first.
     */
    @NonNull
    public static ItemAccountListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error below can name the missing view.
        int id;
        // Each failing check leaves this labeled block with break, skipping the constructor call.
        // Control then falls through to the resource-name lookup and the throw after the block.
        // The block holds no loops, so every break lands on the same failure path.
        missingId: {
            // The id is stored in the shared variable before each lookup. Whichever lookup breaks
            // out leaves its own id there for the error message.
            id = R.id.auth_illustration;
            AppCompatImageView authIllustration = ViewBindings.findChildViewById(rootView, id);
            if (authIllustration == null) {
                break missingId;
            }

            // This cast has no null check. If rootView is not a RelativeLayout, it throws a
            // ClassCastException here. That happens only after auth_illustration has been found,
            // so a missing auth_illustration is still reported as a missing view first.
            RelativeLayout authLayout = (RelativeLayout) rootView;

            // findChildViewById searches beneath rootView for the id. The generic result is cast
            // to the declared type at this assignment, so a view of the wrong class fails here,
            // not later when the field is used.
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

            id = R.id.edit_icon;
            AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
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
            ImageView noSetupProfileImg = ViewBindings.findChildViewById(rootView, id);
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

            // Despite its name, this is a text view like the others, bound from R.id.password. Its
            // image counterpart comes next, then the MaterialButton.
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

            id = R.id.qr_or_totp_button;
            MaterialButton qrOrTotpButton = ViewBindings.findChildViewById(rootView, id);
            if (qrOrTotpButton == null) {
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
            ImageView secAuthUserProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (secAuthUserProfileImg == null) {
                break missingId;
            }

            // secBiometricImage and secAuthBiometricImage are separate lookups with separate ids.
            // The same goes for the other sec versus secAuth pairs that follow, such as the
            // password images.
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
            ImageView secUserProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (secUserProfileImg == null) {
                break missingId;
            }

            // secondaryModeSummary is the last text view before the selected and unselected image
            // group. Like the rest, it must exist, or the binding fails on its id.
            id = R.id.secondary_mode_summary;
            AppCompatTextView secondaryModeSummary = ViewBindings.findChildViewById(rootView, id);
            if (secondaryModeSummary == null) {
                break missingId;
            }

            id = R.id.selected_no_setup_user_image;
            AppCompatImageView selectedNoSetupUserImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedNoSetupUserImage == null) {
                break missingId;
            }

            id = R.id.selected_no_setup_user_image_layout;
            FrameLayout selectedNoSetupUserImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedNoSetupUserImageLayout == null) {
                break missingId;
            }

            id = R.id.selected_primary_user_image;
            AppCompatImageView selectedPrimaryUserImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedPrimaryUserImage == null) {
                break missingId;
            }

            id = R.id.selected_primary_user_image_layout;
            FrameLayout selectedPrimaryUserImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedPrimaryUserImageLayout == null) {
                break missingId;
            }

            id = R.id.selected_sec_no_setup_user_image;
            AppCompatImageView selectedSecNoSetupUserImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedSecNoSetupUserImage == null) {
                break missingId;
            }

            id = R.id.selected_sec_no_setup_user_image_layout;
            FrameLayout selectedSecNoSetupUserImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedSecNoSetupUserImageLayout == null) {
                break missingId;
            }

            id = R.id.selected_sec_user_image;
            AppCompatImageView selectedSecUserImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedSecUserImage == null) {
                break missingId;
            }

            id = R.id.selected_sec_user_image_layout;
            FrameLayout selectedSecUserImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedSecUserImageLayout == null) {
                break missingId;
            }

            id = R.id.unselected_no_setup_user_image;
            AppCompatImageView unselectedNoSetupUserImage = ViewBindings.findChildViewById(rootView, id);
            if (unselectedNoSetupUserImage == null) {
                break missingId;
            }

            id = R.id.unselected_primary_user_image;
            AppCompatImageView unselectedPrimaryUserImage = ViewBindings.findChildViewById(rootView, id);
            if (unselectedPrimaryUserImage == null) {
                break missingId;
            }

            id = R.id.unselected_sec_no_setup_user_image;
            AppCompatImageView unselectedSecNoSetupUserImage = ViewBindings.findChildViewById(rootView, id);
            if (unselectedSecNoSetupUserImage == null) {
                break missingId;
            }

            id = R.id.unselected_sec_user_image;
            AppCompatImageView unselectedSecUserImage = ViewBindings.findChildViewById(rootView, id);
            if (unselectedSecUserImage == null) {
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

            // This is the last lookup. When it succeeds, all 57 views found by id are non-null,
            // which the constructor call below relies on.
            id = R.id.user_profile_img;
            ImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImg == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again here. The first cast at the authLayout step
            // already proved this works, so it cannot fail at this point. The same root object is
            // passed both as rootView and as authLayout.
            return new ItemAccountListBinding((RelativeLayout) rootView, authIllustration,
                    authLayout, authMode, authModeImage, authNotEnabled, authenticationLayout,
                    authenticationSecNonSetupLayout, biometric, biometricImage, editIcon,
                    makeAsSecondary, makeAsSecondaryArrow, mfaMode, noSetup, noSetupProfileImg,
                    noSetupUserEmail, noSetupUserName, offlineOtpLayout, password, passwordImage,
                    qrOrTotpButton, secAuthAuthMode, secAuthAuthModeImage,
                    secAuthAuthenticationLayout, secAuthBiometric, secAuthBiometricImage,
                    secAuthLayout, secAuthModeImage, secAuthNotEnabled, secAuthPassword,
                    secAuthPasswordImage, secAuthQrOrTotpButton, secAuthUserEmail, secAuthUserName,
                    secAuthUserProfileImg, secBiometricImage, secMfaMode, secOfflineOtpLayout,
                    secPasswordImage, secUserEmail, secUserName, secUserProfileImg,
                    secondaryModeSummary, selectedNoSetupUserImage, selectedNoSetupUserImageLayout,
                    selectedPrimaryUserImage, selectedPrimaryUserImageLayout,
                    selectedSecNoSetupUserImage, selectedSecNoSetupUserImageLayout,
                    selectedSecUserImage, selectedSecUserImageLayout, unselectedNoSetupUserImage,
                    unselectedPrimaryUserImage, unselectedSecNoSetupUserImage,
                    unselectedSecUserImage, userEmail, userName, userProfileImg);
        }
        // This turns the integer id left by the failed lookup into its full resource name, in
        // package:type/entry form. For example, a missing mfa_mode view produces a name ending in
        // id/mfa_mode. If the id could not be resolved, getResourceName would throw its own
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure comes as a NullPointerException carrying the resolved resource name. This
        // exception type is what callers of bind and inflate see when the layout and this class
        // disagree on a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
