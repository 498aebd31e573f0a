/*
 * Handles the two buttons of ConfirmDialog. Mode 0 cancels: it reports onFailure with an empty
 * message to commonListener and closes the dialog. Any other mode confirms: it shows the loading
 * dialog, then either deletes all TPAs through TpaManager with a mode-0 TpaDeleteResultCallback
 * when the footer switch is on, or goes straight to startVerification. In both cases it calls
 * commonListener.onSuccess afterwards.
 */
package app.settings;


import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.databinding.ListRowBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch3.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class TpaDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmDialog dialog;

    public TpaDialogClickListener(ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ConfirmDialog confirmDialog = dialog;
                    TpaSettingsCallback listener = confirmDialog.commonListener;
                    // commonListener is set when the dialog is built from the TPA settings switch;
                    // without it this lateinit check throws.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                        throw null;
                    }
                    listener.onFailure("");
                    confirmDialog.dismiss();
                    return;
                }
            default:
                {
                    ConfirmDialog confirmDialog = dialog;
                    AutoDismissDialogFragment loadingDialog = confirmDialog.loadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    androidx.fragment.app.FragmentManager childFragmentManager = confirmDialog.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // The loading dialog goes up in the child fragment manager before any work
                    // starts, so the result callback can dismiss it later.
                    loadingDialog.show(childFragmentManager, "");
                    ListRowBinding binding = confirmDialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The footer switch picks between deleting every TPA and plain verification.
                    if (((SwitchCompat) binding.footerView).isChecked()) {
                        TpaManager tpaManager = new TpaManager();
                        androidx.fragment.app.FragmentActivity activity = confirmDialog.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        TpaDeleteResultCallback callback = new TpaDeleteResultCallback(confirmDialog, 0);
                        // When offline, the failure is reported synchronously through the same
                        // callback, which dismisses the loading dialog and toasts the
                        // string-resource message without any request.
                        if (!tpaManager.isNetworkAvailable(activity)) {
                            String message = activity.getString(2131952537);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            callback.onFailure(message);
                        } else {
                            AppShortcuts.appendFeedbackLog("TPA => delete 'ALL' TPAs ");
                            // The deletion is logged to the feedback log before the current user's
                            // data is fetched, and the callback is passed on through a
                            // TaskDispatcher.
                            new TpaManager().fetchCurrentUserData(activity, new TaskDispatcher(13, activity, callback));
                        }
                    } else {
                        confirmDialog.startVerification();
                    }
                    TpaSettingsCallback listener = confirmDialog.commonListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                        throw null;
                    }
                    // onSuccess does not depend on the deletion result; it runs even after the
                    // offline failure above.
                    listener.onSuccess();
                    return;
                }
        }
    }
}
