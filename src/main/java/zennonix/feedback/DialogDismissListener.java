package zennonix.feedback;

import android.content.DialogInterface;

/**
 * Clears the dialog-showing flag when the shake dialog is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Lets ShakeDetector offer its dialog again once this one closes.
        AppShareHelper.isDialogShowing = false;
    }
}
