/*
 * Handles the two choices in an import dialog, picked by mode: each records analytics, starts the
 * host's import flow with a branch-specific argument, then dismisses the dialog. Mode 0 passes 1
 * and logs through the guarded analytics pair; any other mode passes 7 and logs two events through
 * AppShortcuts.trackEvent.
 */
package app.tpa;

import android.app.Dialog;
import android.view.View;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;

public final class ImportOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final TpaFragment host;
    public final Dialog dialog;

    public ImportOptionClickListener(TpaFragment tpaFragment, Dialog dialog, int i2) {
        this.mode = i2;
        this.host = tpaFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        TpaFragment tpaFragment = this.host;
        switch (this.mode) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("GOOGLE_IMPORT_BROWSE_CLICKED-AUTHENTICATION", null);
                    AnalyticsLogger.shared.logEventProtocol("GOOGLE_IMPORT_BROWSE_CLICKED-AUTHENTICATION");
                } catch (Exception e6) {
                    ZennonixNonFatals.a(e6, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e6.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
                }
                // The import flow is started before the dialog is dismissed; TpaResultHandler
                // passes this same argument 1 for its gallery import action.
                TpaFragment.startImportFlow(tpaFragment, 1);
                dialog.dismiss();
                return;
            default:
                // These calls sit outside any try block, so the flow only starts if both return
                // normally.
                AppShortcuts.trackEvent("GOOGLE_IMPORT_SCAN_CLICKED-AUTHENTICATION");
                AppShortcuts.trackEvent("SCAN_QR_IN_IMPORT_CLICKED-V3_TPA_PAGE");
                TpaFragment.startImportFlow(tpaFragment, 7);
                dialog.dismiss();
                return;
        }
    }
}
