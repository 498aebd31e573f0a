/*
 * Dialog callback that tells the barcode reader activity its dialog was dismissed; every id
 * reaches the same onDialogDismissed call.
 */
package app.scanner.ui;

import app.callbacks2.VoidListener;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

public final class ActivityCloseCallback implements VoidListener {
    /**
     * Chooses the branch in cancel; all values end in the same call.
     */
    public final int id;
    public final BarcodeReaderActivity activity;

    public ActivityCloseCallback(BarcodeReaderActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        switch (this.id) {
            case 0:
                this.activity.onDialogDismissed();
                return;
            default:
                this.activity.onDialogDismissed();
                return;
        }
    }
}
