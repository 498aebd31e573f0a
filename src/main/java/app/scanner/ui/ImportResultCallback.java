/*
 * Dialog callback for the barcode reader activity. Id 0 returns the view model's scan type,
 * selected group id and selected zuid as an OK result and finishes the activity; every other id
 * only reports the dialog as dismissed.
 */
package app.scanner.ui;

import android.content.Intent;

import app.callbacks2.VoidListener;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import account.TPAGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ImportResultCallback implements VoidListener {
    public final int id;
    public final BarcodeReaderActivity activity;

    public ImportResultCallback(BarcodeReaderActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        BarcodeReaderActivity barcodeReaderActivity = this.activity;
        switch (this.id) {
            case 0: {
                Intent intent = new Intent();
                int i = BarcodeReaderActivity.resultState;
                intent.putExtra("scan_type", barcodeReaderActivity.getScannerViewModel().scanType);
                TPAGroup group = barcodeReaderActivity.getScannerViewModel().selectedGroup;
                // Throws when no group is selected, so the activity is not finished in that case.
                Intrinsics.checkNotNull(group);
                intent.putExtra("groupId", group.groupId);
                intent.putExtra("su_zuid", barcodeReaderActivity.getScannerViewModel().selectedZuid);
                // -1 is Activity.RESULT_OK. No selection is applied first here, so the view
                // model's current fields are sent as they stand.
                barcodeReaderActivity.setResult(-1, intent);
                barcodeReaderActivity.finish();
                return;
            }
            case 1:
                barcodeReaderActivity.onDialogDismissed();
                return;
            default:
                barcodeReaderActivity.onDialogDismissed();
                return;
        }
    }
}
