/*
 * Click listener shared by several dialog buttons. action picks the behaviour: the dialog held by
 * dialogHolder is dismissed first, then one callback method runs. Actions 0, 1, 4, 6 and 8 call
 * onHide; 2, 3, 5, 7 and any other value call onShow. Only action 1 tolerates a null host. Every
 * other action requires dialogHolder.host to already hold the AlertDialog when the click happens.
 */
package app.auth.flow;

import android.app.AlertDialog;
import android.view.View;

import app.callbacks2.PairListener;
import app.core.DialogController;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; any value outside 0 to 8 falls to the default branch and calls
     * onShow.
     */
    public final int action;
    public final DialogController dialogHolder;
    public final PairListener callback;

    public DialogButtonClickListener(DialogController dialogHolder, PairListener callback, int action) {
        this.action = action;
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onHide();
                return;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                // This is the one branch that allows the dialog to be absent, and it still calls
                // onHide.
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onHide();
                return;
            }
            case 2: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onShow();
                return;
            }
            case 3: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onShow();
                return;
            }
            case 4: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onHide();
                return;
            }
            case 5: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onShow();
                return;
            }
            case 6: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onHide();
                return;
            }
            case 7: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onShow();
                return;
            }
            case 8: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onHide();
                return;
            }
            default: {
                AlertDialog dialog = (AlertDialog) dialogHolder.host;
                dialog.dismiss();
                callback.onShow();
                return;
            }
        }
    }

}
