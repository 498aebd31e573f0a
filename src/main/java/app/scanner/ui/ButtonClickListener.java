/*
 * Maps a click to one of three activity actions, picked by the int given at construction: 0
 * finishes the activity, 1 opens manual entry, and any other value pauses the scanner fragment and
 * then launches the image picker.
 */
package app.scanner.ui;

import android.view.View;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final BarcodeReaderActivity activity;

    public ButtonClickListener(BarcodeReaderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BarcodeReaderActivity local = activity;
        switch (action) {
            case 0:
                int v = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                local.finish();
                break;
            case 1:
                int provider = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                local.openManualEntry();
                break;
            default:
                BarcodeScannerFragment fragment = local.scannerFragment;
                Intrinsics.checkNotNull(fragment);
                // The fragment is paused before the picker opens; checkNotNull above throws if no
                // fragment was set.
                fragment.onPause();
                local.launchImagePicker();
                break;
        }
    }

}
