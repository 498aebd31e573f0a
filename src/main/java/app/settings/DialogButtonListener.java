package app.settings;

import android.view.View;

import app.callbacks2.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modes 0 and 1 only dismiss the dialog; any other mode also reports success to the dialog's
 * listener.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final CommonDialog dialog;

    public DialogButtonListener(CommonDialog commonDialog, int i) {
        this.mode = i;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                CommonDialog dialog = this.dialog;
                // The dialog is dismissed before the listener runs, so the listener can open new
                // UI without this dialog on screen.
                dialog.dismiss();
                ResponseCallback responseCallback = dialog.commonListener;
                // A dialog shown without a listener throws here once the dialog has already been
                // dismissed.
                if (responseCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                    throw null;
                }
                responseCallback.onSuccess();
                return;
            default:
                CommonDialog dialog2 = this.dialog;
                dialog2.dismiss();
                ResponseCallback responseCallback2 = dialog2.commonListener;
                if (responseCallback2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                    throw null;
                }
                responseCallback2.onSuccess();
                return;
        }
    }
}
