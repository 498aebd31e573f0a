/*
 * Callbacks for the secondary setup screen: a result path and a biometric path. onReset and
 * onInput dismiss the loading dialog and show a toast. After a reset, the user goes back to
 * landing if sync is on, or to recovery setup if it is not. The help and error callbacks both
 * restart setup through confirmThenSetup with the user's biometric type, while a single failed
 * attempt does nothing. Each path that reads the activity's user throws if that field has not been
 * set yet.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;

import app.callbacks2.MessageListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity;

public final class SetupSecondaryCallbacks implements BiometricCallback, MessageListener {
    public final SetupSecondaryActivity activity;

    public SetupSecondaryCallbacks(SetupSecondaryActivity setupSecondaryActivity) {
        this.activity = setupSecondaryActivity;
    }

    /** The secondary setup's sync is done. */
    @Override
    public void onReset() {
        SetupSecondaryActivity setupSecondaryActivity = this.activity;
        setupSecondaryActivity.loadingDialog.dismiss();
        String string = setupSecondaryActivity.getString(2131952960);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Intrinsics.checkNotNullParameter(setupSecondaryActivity, "context");
        ViewUtilsKt.showToast(setupSecondaryActivity, string);
        ZohoUser zohoUser = setupSecondaryActivity.zohoUser;
        // The user field is read before it is checked, so this throws
        // UninitializedPropertyAccessException if the activity has not set it yet.
        if (zohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
            throw null;
        }
        // A user with sync on leaves setup for landing; otherwise setup continues into recovery
        // setup.
        if (zohoUser.isSyncEnabled()) {
            setupSecondaryActivity.returnToLanding();
            return;
        }
        SetupSecondaryActivity.openRecoverySetup(setupSecondaryActivity);
    }

    @Override
    public void onInput(String message) {
        SetupSecondaryActivity setupSecondaryActivity = this.activity;
        // Only a fixed string is shown; the message argument is not used.
        setupSecondaryActivity.loadingDialog.dismiss();
        String string = setupSecondaryActivity.getString(2131952958);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ViewUtilsKt.showToast(setupSecondaryActivity, string);
    }

    public void onAuthenticationHelp() {
        SetupSecondaryActivity setupSecondaryActivity = this.activity;
        ZohoUser zohoUser = setupSecondaryActivity.zohoUser;
        if (zohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
            throw null;
        }
        // Help and error both route here with the stored biometric type, so they behave the same.
        setupSecondaryActivity.confirmThenSetup(zohoUser.bioType);
    }

    public void onAuthenticationError() {
        SetupSecondaryActivity setupSecondaryActivity = this.activity;
        ZohoUser zohoUser = setupSecondaryActivity.zohoUser;
        if (zohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
            throw null;
        }
        setupSecondaryActivity.confirmThenSetup(zohoUser.bioType);
    }

    /**
     * A single failed recognition attempt triggers no action and no toast.
     */
    @Override
    public void onAuthenticationFailed() {
    }
}
