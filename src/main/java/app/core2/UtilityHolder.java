/*
 * Carries two callback roles, biometric callbacks for EditModeActivity and an auth listener for
 * GuestUserFlowActivity. Each callback casts the shared target to the activity it needs, so an
 * instance must be built with the activity whose callbacks will fire. The type field is read only
 * by toString. The flag has two meanings: in onAuthenticationFailed it chooses between showing a
 * dialog and resetting the lock switch, and in onStarted it is passed to navigateAfterLogin along
 * with revSignIn.
 */
package app.core2;

import app.core.DialogController;


import app.auth.flow.AccountSessionHelper;

import app.version.VersionHolder;

import app.callbacks2.IamAuthListener;

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.prefs.PrefsHelper;

import app.dialogs.AutoDismissDialogFragment;

import app.databinding.EditModeBinding;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import kotlin.jvm.internal.Intrinsics;

public class UtilityHolder implements BiometricCallback, IamAuthListener {

    public int type;

    /**
     * The int-only constructor leaves this null, and then every callback except toString throws
     * when it dereferences it.
     */
    public final Object target;

    /**
     * Set by the constructors and changed by enable, disable and reset; reset has the same effect
     * as disable.
     */
    public boolean flag;

    /**
     * The guest flow's sign-in listener: whether the sign-in was a reverse sign-in, handed on to
     * navigateAfterLogin.
     */
    public boolean revSignIn;

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                // For type 7 a set flag gives "FALL_THROUGH", and otherwise the target's string
                // form, which is "null" for a null target.
                return this.flag ? "FALL_THROUGH" : String.valueOf(this.target);
            default:
                return super.toString();
        }
    }

    public void disable() {
        this.flag = false;
    }

    public void enable() {
        this.flag = true;
    }

    public void reset() {
        this.flag = false;
    }

    public void onAuthenticationSucceeded() {
        int mode = EditModeActivity.DEFAULT_MODE;
        ((EditModeActivity) this.target).submitSettings();
    }

    public void onAuthenticationError() {
        int mode = EditModeActivity.DEFAULT_MODE;
        EditModeActivity editModeActivity = (EditModeActivity) this.target;
        EditModeBinding binding = editModeActivity.binding;
        // A binding that was never assigned throws through Kotlin's uninitialized-property check
        // instead of failing later with a null dereference.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The switch is set back from the activity's mode: checked when mode is nonzero and
        // unchecked when it is 0.
        binding.lockSwitch.setChecked(editModeActivity.mode != 0);
    }

    @Override
    public void onAuthenticationFailed() {
        EditModeActivity editModeActivity = (EditModeActivity) this.target;
        // With the flag set a dialog is shown and the switch is left alone. With it clear, the
        // switch is reset exactly as in onAuthenticationError.
        if (this.flag) {
            ZohoUser currentUser = editModeActivity.currentUser;
            if (currentUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentAccountUser");
                throw null;
            }
            // The info dialog appears only when the user has MFA enabled and needsKeyMigration
            // returns true. It includes the biometric error message, and every other case gets the
            // confirm dialog.
            if (currentUser.isMfaEnabled() && AccountSessionHelper.needsKeyMigration(null)) {
                DialogController dialogController = new DialogController('\0', 26);
                String string = editModeActivity.getString(2131951693);
                String string2 = editModeActivity.getString(2131951896);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                dialogController.showInfoDialog(editModeActivity, string, string2, AccountSessionHelper.getBiometricErrorMessage(editModeActivity), editModeActivity.getString(2131952377), new VersionHolder(editModeActivity, 21));
                return;
            }
            DialogController dialogController2 = new DialogController('\0', 26);
            DialogController dialogController3 = new DialogController(editModeActivity, 25);
            String string3 = editModeActivity.getString(2131951994);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = editModeActivity.getString(2131951682);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = editModeActivity.getString(2131952333);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String string6 = editModeActivity.getString(2131952321);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            dialogController2.showConfirmDialog(editModeActivity, dialogController3, string3, string4, string5, string6, true);
            return;
        }
        EditModeBinding binding = editModeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // z is true only for mode 0, so setChecked(!z) gives checked exactly when mode is nonzero,
        // the same result as onAuthenticationError.
        boolean z = true;
        if (editModeActivity.mode != 0) {
            z = false;
        }
        binding.lockSwitch.setChecked(!z);
    }

    @Override
    public void onCancelled() {
        // Shows the activity's progress dialog under an empty tag. The dialog field must already
        // be set, or the show call throws.
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserFlowActivity.progressDialog;
        FragmentManager supportFragmentManager = guestUserFlowActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        autoDismissDialogFragment.show(supportFragmentManager, "");
    }

    @Override
    public void onError(String message, IAMErrorCodes iamErrorCodes) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(iamErrorCodes, "iamErrorCodes");
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        // The dialog is dismissed only while visible, and dismissAllowingStateLoss lets this run
        // even after the activity's state has been saved.
        if (guestUserFlowActivity.progressDialog.isVisible()) {
            guestUserFlowActivity.progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStarted() {
        // Both flow preferences are written as false before the dialog is dismissed and navigation
        // begins, so the next screen already sees them cleared.
        SharedPreferences preferences = PrefsHelper.getPreferences((GuestUserFlowActivity) this.target);
        Boolean bool = Boolean.FALSE;
        PrefsHelper.putValue(preferences, "is_without_login_flow", bool);
        PrefsHelper.putValue(PrefsHelper.getPreferences((GuestUserFlowActivity) this.target), "is_guest_login_flow", bool);
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserFlowActivity.progressDialog;
        if (autoDismissDialogFragment.isVisible()) {
            autoDismissDialogFragment.dismissAllowingStateLoss();
        }
        ((GuestUserFlowActivity) this.target).navigateAfterLogin(this.flag, this.revSignIn);
    }

    /**
     * revSignIn keeps its default false here, which is what three of the four constructors leave
     * it as.
     */
    public UtilityHolder(Object obj, boolean flag, int type) {
        this.type = type;
        this.target = obj;
        this.flag = flag;
    }

    /**
     * Only this constructor sets revSignIn; it delegates everything else and then stores the extra
     * value.
     */
    public UtilityHolder(Object obj, boolean flag, boolean revSignIn, int type) {
        this(obj, flag, type);
        this.revSignIn = revSignIn;
    }

    /**
     * The flag keeps its default false, so onAuthenticationFailed takes the switch-reset path and
     * onStarted passes false.
     */
    public UtilityHolder(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public UtilityHolder(int type) {
        this.type = type;
        this.target = null;
        this.flag = false;
    }

    /** BiometricCallback's success (every success name hands on to it): onAuthenticationSucceeded. */
    @Override
    public void onAuthenticationSuccessful() {
        onAuthenticationSucceeded();
    }

    /** BiometricCallback's cancel (the prompt closed unverified): onAuthenticationError resets the switch. */
    @Override
    public void onAuthenticationCancelled() {
        onAuthenticationError();
    }
}
