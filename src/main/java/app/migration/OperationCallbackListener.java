/*
 * Reacts to the result of an operation started from MigrationFragment2 while a progress dialog is
 * shown. Either result first dismisses the dialog. A failure shows the message as a short toast. A
 * success notifies the fragment's viewModel callback and then opens the migration screen. Both
 * values of type behave the same.
 */
package app.migration;

import android.widget.Toast;

import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OperationCallbackListener implements ResponseCallback {

    public final AutoDismissDialogFragment dialog;
    public final MigrationFragment2 holder;
    public final int type;

    public OperationCallbackListener(AutoDismissDialogFragment dialog, MigrationFragment2 fragment, int type) {
        this.type = type;
        this.dialog = dialog;
        this.holder = fragment;
    }

    @Override
    public final void onFailure(String message) {
        switch (this.type) {
            case 0:
                // A null message throws NullPointerException here, before the dismiss call is
                // reached.
                Intrinsics.checkNotNullParameter(message, "message");
                this.dialog.dismiss();
                // Duration 0 is Toast.LENGTH_SHORT. requireContext throws IllegalStateException if
                // the fragment has already been detached.
                Toast.makeText(this.holder.requireContext(), message, 0).show();
                break;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                this.dialog.dismiss();
                Toast.makeText(this.holder.requireContext(), message, 0).show();
                break;
        }
    }

    @Override // ResponseCallback interface
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                MigrationFragment2 migrationFragment = this.holder;
                ResponseCallback responseCallback = migrationFragment.viewModel;
                // The outer callback hears of the success before navigation starts. If viewModel
                // was never set, this throws UninitializedPropertyAccessException after the dialog
                // is already dismissed.
                if (responseCallback != null) {
                    responseCallback.onSuccess();
                    migrationFragment.openMigrationScreen();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                    throw null;
                }
            default:
                this.dialog.dismiss();
                MigrationFragment2 migrationFragment2 = this.holder;
                ResponseCallback responseCallback2 = migrationFragment2.viewModel;
                if (responseCallback2 != null) {
                    responseCallback2.onSuccess();
                    migrationFragment2.openMigrationScreen();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                    throw null;
                }
        }
    }
}
