package zennonix.feedback;

import android.content.DialogInterface;

/**
 * Clears the dialog-showing flag when the shake dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Clears the flag on cancel too, so cancelling also unblocks new dialogs.
        AppShareHelper.isDialogShowing = false;
    }
}
