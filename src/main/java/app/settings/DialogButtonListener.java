/*
 * Routes a click from a sign-out dialog button or a DialogController password dialog to one
 * action, picked by a mode fixed in the constructor. Each constructor fills only the fields its
 * mode reads and leaves the rest null, so onClick touches only those fields for the current mode.
 * Modes 10 to 12 first close the controller's host AlertDialog, then pass a stop notice or the
 * typed password to a listener held as Object and cast per mode. Sign-out modes dismiss the
 * SignOutDialog and, for 2 and any unmatched value, call its response callback.
 */
package app.settings;

import android.view.View;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.biometric.BaseBiometricActivity;
import app.callbacks2.ErrorListener;
import app.callbacks2.LifecycleListener;
import app.callbacks2.ResponseCallback;
import app.core.DialogController;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import listeners.PasswordListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modes 0 and 1 only dismiss the dialog; modes 2 and 3 also report success to the dialog's
 * listener. Modes 10 to 12 serve DialogController's password dialogs: 10 the re-authentication
 * dialog's link, 11 its OK button, 12 the password prompt's OK button.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final SignOutDialog dialog;
    public final DialogController controller;
    public final FragmentActivity activity;
    public final EditText passwordInput;
    /**
     * Its real type follows the mode: LifecycleListener for 10, PasswordListener for 11 and
     * ErrorListener for 12; any other object would fail the cast in onClick with
     * ClassCastException.
     */
    public final Object listener;
    public final ZohoUser user;

    /**
     * The mode is taken as given, so it should be a sign-out mode; 10 to 12 would read the null
     * controller here and throw NullPointerException on click.
     */
    public DialogButtonListener(SignOutDialog signOutDialog, int i) {
        this.mode = i;
        this.dialog = signOutDialog;
        this.controller = null;
        this.activity = null;
        this.passwordInput = null;
        this.listener = null;
        this.user = null;
    }

    public DialogButtonListener(DialogController controller, BaseBiometricActivity activity, LifecycleListener lifecycleListener, ZohoUser user) {
        this.mode = 10;
        this.dialog = null;
        this.controller = controller;
        this.activity = activity;
        this.passwordInput = null;
        this.listener = lifecycleListener;
        this.user = user;
    }

    public DialogButtonListener(BaseBiometricActivity activity, EditText passwordInput, PasswordListener passwordListener, DialogController controller) {
        this.mode = 11;
        this.dialog = null;
        this.controller = controller;
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.listener = passwordListener;
        this.user = null;
    }

    /**
     * Mode is always 12; on the OK click the typed password reaches the ErrorListener through
     * onMessage, not as an error text.
     */
    public DialogButtonListener(EditText passwordInput, FragmentActivity activity, ErrorListener errorListener, DialogController controller, int i) {
        this.mode = 12;
        this.dialog = null;
        this.controller = controller;
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.listener = errorListener;
        this.user = null;
    }

    /**
     * The encrypted export's password dialog (ShowEditDialogCoroutine): as mode 12, the OK button
     * closes the dialog and hands the typed password to the export's listener.
     */
    public DialogButtonListener(EditText passwordInput, ErrorListener errorListener, DialogController controller, FragmentActivity activity) {
        this(passwordInput, activity, errorListener, controller, 12);
    }

    /**
     * Needs a non-null controller, so it is only called for modes 10 to 12; a null host is skipped
     * and the listener call that follows still runs.
     */
    private void dismissControllerDialog() {
        AlertDialog alertDialog = (AlertDialog) controller.host;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Gives an empty string when the field has no text object, so the listeners never receive
     * null.
     */
    private String typedPassword() {
        return passwordInput.getText() == null ? "" : passwordInput.getText().toString();
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 10:
                // The link leaves the re-authentication: the dialog closes and the caller's
                // listener is told the prompt has stopped.
                dismissControllerDialog();
                if (listener != null) {
                    ((LifecycleListener) listener).onStop();
                }
                return;
            case 11:
                // The dialog is closed before the password is handed over, so the listener acts
                // with the prompt already gone.
                dismissControllerDialog();
                if (listener != null) {
                    ((PasswordListener) listener).onPasswordEntered(typedPassword());
                }
                return;
            case 12:
                dismissControllerDialog();
                if (listener != null) {
                    ((ErrorListener) listener).onMessage(typedPassword());
                }
                return;
            // Mode 0 and mode 1 do the same here; neither touches the response callback.
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                // The dialog is dismissed before the callback is read, so an unset callback throws
                // UninitializedPropertyAccessException with the dialog already closed.
                SignOutDialog dialog = this.dialog;
                dialog.dismiss();
                ResponseCallback responseCallback = dialog.getResponseCallback();
                if (responseCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("responseCallback");
                    throw null;
                }
                responseCallback.onSuccess();
                return;
            // Covers mode 3 and every other value not matched above, and behaves exactly as mode
            // 2.
            default:
                SignOutDialog dialog2 = this.dialog;
                dialog2.dismiss();
                ResponseCallback responseCallback2 = dialog2.getResponseCallback();
                if (responseCallback2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("responseCallback");
                    throw null;
                }
                responseCallback2.onSuccess();
                return;
        }
    }
}
