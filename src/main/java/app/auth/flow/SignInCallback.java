/*
 * A response callback that chains account steps for a user on a BaseBiometricActivity. In any mode
 * other than 0, success requests a page through TpaManager.fetchTpaPage$default and hands a new
 * mode-0 SignInCallback to that request. Failure in those modes dismisses the dialog, shows the
 * message as a toast and passes it to the listener. In mode 0, success and failure alike fetch the
 * current user data into an SvgDecoder (tag 5) wrapping a PassphraseCallback (tag 2). The dialog
 * and listener are shared across the whole chain.
 */
package app.auth.flow;

import android.widget.Toast;
import app.biometric.BaseBiometricActivity;
import app.callbacks.ActivityHolder;
import app.callbacks2.ResponseCallback;
import app.sync.SvgDecoder;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.MigrationStepListener;
import app.migration.PassphraseCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public final class SignInCallback implements ResponseCallback {

    /**
     * 0 marks the step that follows the page request; any other value marks the first step.
     */
    public final int mode;
    /**
     * Every branch casts activity to BaseBiometricActivity, so any other activity type throws
     * ClassCastException.
     */
    public final ActivityHolder activityHolder;
    public final ZohoUser user;
    public final MigrationStepListener listener;
    public final AutoDismissDialogFragment dialog;

    public SignInCallback(ActivityHolder activityHolder, ZohoUser zohoUser, MigrationStepListener migrationStepListener, AutoDismissDialogFragment autoDismissDialogFragment, int mode) {
        this.mode = mode;
        this.activityHolder = activityHolder;
        this.user = zohoUser;
        this.listener = migrationStepListener;
        this.dialog = autoDismissDialogFragment;
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onSuccess() {
        switch (this.mode) {
            case 0: {
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) this.activityHolder.activity;
                ZohoUser zohoUser = this.user;
                MigrationStepListener listener = this.listener;
                PassphraseCallback passphraseCallback = new PassphraseCallback(baseBiometricActivity, zohoUser, this.dialog, listener, 2);
                // The same dialog and listener are passed on, so the later PassphraseCallback can
                // finish or fail the flow that this callback started.
                new TpaManager().fetchCurrentUserData(baseBiometricActivity, new SvgDecoder(zohoUser, baseBiometricActivity, passphraseCallback, 5));
                return;
            }
            default: {
                TpaManager tpaManager = new TpaManager();
                ActivityHolder holder = this.activityHolder;
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) holder.activity;
                MigrationStepListener listener = this.listener;
                AutoDismissDialogFragment dialog = this.dialog;
                ZohoUser zohoUser = this.user;
                // The request gets true and the user's zuid. The callback it gets runs in mode 0,
                // so the user data fetch runs whether the page request succeeds or fails.
                TpaManager.fetchTpaPage$default(tpaManager, null, baseBiometricActivity, new SignInCallback(holder, zohoUser, listener, dialog, 0), true, zohoUser.getZuid(), null, 80);
                return;
            }
        }
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onFailure(String message) {
        switch (this.mode) {
            case 0: {
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) this.activityHolder.activity;
                ZohoUser zohoUser = this.user;
                MigrationStepListener listener = this.listener;
                PassphraseCallback passphraseCallback = new PassphraseCallback(baseBiometricActivity, zohoUser, this.dialog, listener, 2);
                // In mode 0 the failure message is dropped and the flow carries on exactly as it
                // does on success.
                new TpaManager().fetchCurrentUserData(baseBiometricActivity, new SvgDecoder(zohoUser, baseBiometricActivity, passphraseCallback, 5));
                return;
            }
            default:
                // The dialog is dismissed first, then a short toast (duration 0) is shown, and
                // only then is the listener told, with the same message.
                this.dialog.dismiss();
                Toast.makeText((BaseBiometricActivity) this.activityHolder.activity, message, 0).show();
                this.listener.onFailure(message);
                return;
        }
    }
}
