package app.auth.flow;

import android.app.AlertDialog;
import android.view.View;

import app.core.DialogController;

/**
 * The close and cancel buttons of the app's dialogs: a click dismisses the dialog the controller
 * holds. kind tells the dialogs apart (0 org policy proceed, 1 login failure cancel, 3 password
 * prompt cancel, 4 folder dialog negative, 5 org policy close); extra is what the dialog's other
 * button was given beside the controller.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final DialogController dialogController;
    public final Object extra;

    public DialogActionListener(DialogController dialogController, int kind) {
        this(dialogController, null, kind);
    }

    public DialogActionListener(DialogController dialogController, Object extra, int kind) {
        this.kind = kind;
        this.dialogController = dialogController;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // A controller whose dialog was never built has nothing to dismiss.
        AlertDialog dialog = (AlertDialog) dialogController.host;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
