/*
 * Dialog callback for the barcode reader activity. Id 0 records a scan-success analytics event
 * through two loggers and then reports the dialog as dismissed; any other id only reports the
 * dismissal.
 */
package app.scanner.ui;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.VoidListener;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EldaTixScanCallback implements VoidListener {
    public final int id;
    public final BarcodeReaderActivity activity;

    public EldaTixScanCallback(BarcodeReaderActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        BarcodeReaderActivity barcodeReaderActivity = this.activity;
        switch (this.id) {
            case 0:
                // Any exception from either logger is caught, reported as a non-fatal, printed and
                // logged, so the dismissal after it always runs.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("GOOGLE_IMPORT_SCAN_SUCCESS-AUTHENTICATION", null);
                    AnalyticsLogger.INSTANCE.trackEvent("GOOGLE_IMPORT_SCAN_SUCCESS-AUTHENTICATION");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logDefault(analytics, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                barcodeReaderActivity.onDialogDismissed();
                return;
            default:
                barcodeReaderActivity.onDialogDismissed();
                return;
        }
    }
}
