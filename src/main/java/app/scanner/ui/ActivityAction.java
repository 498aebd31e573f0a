/*
 * Runs one of two actions on a BarcodeReaderActivity, picked by the int given at construction. For
 * 0, and only when the state read from the activity's lifecycle is at least RESUMED, it passes the
 * scanner fragment's lifecycle scope and a new SecretDraftSource for that fragment to E_2.z. Any
 * other value shows a message through ViewUtilsKt.showMessage.
 */
package app.scanner.ui;

import Ee.E_2;


import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import app.notification.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActivityAction implements Runnable {
    public final int action;
    public final BarcodeReaderActivity activity;

    public ActivityAction(BarcodeReaderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BarcodeReaderActivity activity = this.activity;
        switch (action) {
            case 0:
                int manual = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                if (activity.getLifecycle().b().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    BarcodeScannerFragment fragment = activity.scannerFragment;
                    // Throws if scannerFragment is null rather than passing null on.
                    Intrinsics.checkNotNull(fragment);
                    E_2.z(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SecretDraftSource(fragment, null), 3);
                }
                break;
            default:
                int error = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                ViewUtilsKt.showMessage(activity, 2131952099);
                break;
        }
    }
}
