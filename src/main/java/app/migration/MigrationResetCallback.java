/*
 * Wraps another ResponseCallback in the reset-passphrase step of migration, adding analytics and
 * closing the migration screen. The mode chosen at construction decides whether success is logged
 * and whether a failure also closes the screen. In every case the wrapped callback hears the
 * result before any screen is popped.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.callbacks2.ResponseCallback;
import app.auth.flow.AnalyticsLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

public final class MigrationResetCallback implements ResponseCallback {
    public final int mode;
    public final ResponseCallback next;
    public final MigrationFragment fragment;

    public MigrationResetCallback(ResponseCallback responseCallback, MigrationFragment migrationFragment, int i) {
        this.mode = i;
        this.next = responseCallback;
        this.fragment = migrationFragment;
    }

    @Override
    public void onSuccess() {
        // Only mode 0 logs the success event; any other mode goes straight to forwarding.
        switch (this.mode) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                    AnalyticsLogger.shared.logEventProtocol("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                break;
        }
        // In every mode the wrapped callback is notified first and the migration screen is popped
        // afterwards.
        this.next.onSuccess();
        this.fragment.popMigrationScreen();
    }

    @Override
    public void onFailure(String str) {
        // Both branches log the same failure event and forward the message; they differ only in
        // whether the screen is closed.
        switch (this.mode) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                    AnalyticsLogger.shared.logEventProtocol("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // In mode 0 the migration screen stays open after a failure.
                this.next.onFailure(str);
                return;
            default:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                    AnalyticsLogger.shared.logEventProtocol("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                } catch (Exception e2) {
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger shared2 = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                }
                this.next.onFailure(str);
                // Any other mode closes the screen once the wrapped callback has been told.
                this.fragment.popMigrationScreen();
                return;
        }
    }
}
