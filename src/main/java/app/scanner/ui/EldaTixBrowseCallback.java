/*
 * Dialog callback for the barcode reader activity. Ids 0 and 1 only report the dialog as
 * dismissed. Any other id first records a browse-success analytics event through two loggers and
 * then reports the dismissal.
 */
package app.scanner.ui;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.VoidListener;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EldaTixBrowseCallback implements VoidListener {
    public final int id;
    public final BarcodeReaderActivity activity;

    public EldaTixBrowseCallback(BarcodeReaderActivity activity, int i) {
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
            default:
                // Logging failures are caught, reported as a non-fatal, printed and logged, so
                // onDialogDismissed below is reached whether or not logging succeeds.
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
                barcodeReaderActivity.onDialogDismissed();
                return;
        }
    }
}
