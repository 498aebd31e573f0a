package app.auth.flow;

import android.app.AlertDialog;
import android.view.View;

import app.callbacks2.VoidListener;
import app.core.DialogController;

/**
 * The single button of the controller's message dialogs (kind 0 the custom dialog, 1 the info
 * dialog): a click dismisses the dialog, then tells the listener, when one was given.
 */
public final class DialogCallbackListener implements View.OnClickListener {
    public final int kind;
    public final DialogController dialogController;
    public final VoidListener listener;

    public DialogCallbackListener(DialogController dialogController, VoidListener listener, int kind) {
        this.kind = kind;
        this.dialogController = dialogController;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = (AlertDialog) dialogController.host;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.cancel();
        }
    }
}
