/*
 * Reports the outcome of the TPA deletion started from ConfirmDialog. Both modes handle failure
 * the same way: they dismiss the dialog's loading dialog and toast the message. On success, mode 0
 * clears the current user's locally stored TPA secrets and moves the dialog on to
 * startVerification. Any other mode dismisses the loading dialog, toasts a string-resource message
 * and closes the ConfirmDialog; TpaDialogClickListener builds the mode-0 instance.
 */
package app.settings;

import android.content.Context;

import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.notification.ViewUtilsKt;
import app.secret.TpaSecretHelper;

import com.zoho.accounts.lannovo.LannoVoApplication;
import kotlin.jvm.internal.Intrinsics;

public final class TpaDeleteResultCallback implements ResponseCallback {
    public final int mode;
    public final ConfirmDialog dialog;

    public TpaDeleteResultCallback(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(String message) {
        switch (this.mode) {
            case 0:
                {
                    // message must be non-null, and the loading dialog must have been set on the
                    // ConfirmDialog or the lateinit check throws.
                    Intrinsics.checkNotNullParameter(message, "message");
                    ConfirmDialog confirmDialog = dialog;
                    AutoDismissDialogFragment loadingDialog = confirmDialog.loadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    Context context = confirmDialog.getContext();
                    // getContext is null once the dialog is detached, so a late callback fails
                    // this check instead of toasting.
                    Intrinsics.checkNotNull(context);
                    ViewUtilsKt.showToastIfNotBlank(context, message);
                    return;
                }
            default:
                {
                    // Identical to the failure handling of mode 0.
                    Intrinsics.checkNotNullParameter(message, "message");
                    ConfirmDialog confirmDialog = dialog;
                    AutoDismissDialogFragment loadingDialog = confirmDialog.loadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    Context context = confirmDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    ViewUtilsKt.showToastIfNotBlank(context, message);
                    return;
                }
        }
    }

    @Override
    public final void onSuccess() {
        ConfirmDialog confirmDialog = dialog;
        switch (this.mode) {
            case 0:
                {
                    Context appContext = LannoVoApplication.appContext;
                    String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    // With no stored zuid, the secrets are cleared for an empty zuid.
                    TpaSecretHelper.clearUserSecrets(zuid != null ? zuid : "");
                    // The loading dialog stays up on this path; only the failure path and the
                    // other mode dismiss it.
                    confirmDialog.startVerification();
                    return;
                }
            default:
                {
                    AutoDismissDialogFragment loadingDialog = confirmDialog.loadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // The loading dialog is dismissed before the toast, and the ConfirmDialog is
                    // closed last, after its context has been used.
                    loadingDialog.dismiss();
                    Context context = confirmDialog.getContext();
                    Intrinsics.checkNotNull(context);
                    String message = confirmDialog.getString(2131953042);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    ViewUtilsKt.showToastIfNotBlank(context, message);
                    confirmDialog.dismiss();
                    return;
                }
        }
    }
}
