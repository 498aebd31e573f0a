/*
 * Dialog callback for the barcode reader activity. Ids 0 and 1 only report the dialog as
 * dismissed. Any other id records a browse-success analytics event and applies the current
 * selection in the scanner view model. It then returns the scan type, group id and selected zuid
 * to the caller as an OK result and finishes the activity.
 */
package app.scanner.ui;

import android.content.Intent;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.VoidListener;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import account.TPAGroup;

import kotlin.jvm.internal.Intrinsics;

public final class EldaTixBrowseResultCallback implements VoidListener {
    public final int id;
    public final BarcodeReaderActivity activity;

    public EldaTixBrowseResultCallback(BarcodeReaderActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        BarcodeReaderActivity barcodeReaderActivity = this.activity;
        switch (this.id) {
            case 0:
                barcodeReaderActivity.onDialogDismissed();
                return;
            case 1:
                barcodeReaderActivity.onDialogDismissed();
                return;
            default: {
                // A logging failure is caught and reported, so the result below is still sent.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("GOOGLE_IMPORT_BROWSE_SUCCESS-AUTHENTICATION", null);
                    AnalyticsLogger.INSTANCE.trackEvent("GOOGLE_IMPORT_BROWSE_SUCCESS-AUTHENTICATION");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logDefault(analytics, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                int i = BarcodeReaderActivity.resultState;
                // The view model's fields are read only after applySelection has run on this
                // activity.
                barcodeReaderActivity.getScannerViewModel().applySelection(barcodeReaderActivity);
                Intent intent = new Intent();
                intent.putExtra("scan_type", barcodeReaderActivity.getScannerViewModel().scanType);
                TPAGroup group = barcodeReaderActivity.getScannerViewModel().selectedGroup;
                // Throws if no group is selected; this happens before setResult, so in that case
                // the activity neither returns a result nor finishes here.
                Intrinsics.checkNotNull(group);
                intent.putExtra("groupId", group.groupId);
                intent.putExtra("su_zuid", barcodeReaderActivity.getScannerViewModel().selectedZuid);
                // -1 is Activity.RESULT_OK; the caller receives the three values under the keys
                // "scan_type", "groupId" and "su_zuid".
                barcodeReaderActivity.setResult(-1, intent);
                barcodeReaderActivity.finish();
                return;
            }
        }
    }
}
