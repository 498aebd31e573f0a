/*
 * Handles the three choices of the import options dialog. Each choice logs analytics events and
 * posts a Bundle whose transfer_activity_action names the import path, keyed by the import
 * fragment's simple class name. It then closes the import fragment and dismisses the dialog.
 * Action 0 asks for the QR scan import, 1 for the import from gallery, and any other value for the
 * scan-based authenticator import.
 */
package app.tpa;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.notification.ViewUtilsKt;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ImportOptionClickListener2 implements View.OnClickListener {
    public final int action;
    public final TpaImportFragment importFragment;
    public final Dialog dialog;

    public ImportOptionClickListener2(TpaImportFragment importFragment, Dialog dialog, int action) {
        this.action = action;
        this.importFragment = importFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        TpaImportFragment importFragment = this.importFragment;
        switch (this.action) {
            case 0:
                // A failure while logging is reported and swallowed, so the import still goes
                // ahead.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SCAN_QR_IN_IMPORT_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEvent("SCAN_QR_IN_IMPORT_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analytics2 = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analytics2, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                Bundle bundle = new Bundle();
                bundle.putString("transfer_activity_action", "lannovo_import");
                // The result is set before closeSelf, so a listener on the content fragment
                // manager gets the action even though the import fragment is going away.
                ViewUtilsKt.getContentFragmentManager(importFragment).setFragmentResult(TpaImportFragment.class.getSimpleName(), bundle);
                importFragment.closeSelf();
                dialog.dismiss();
                break;
            case 1:
                try {
                    CopyOnWriteArrayList listeners2 = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("GOOGLE_IMPORT_BROWSE_CLICKED-AUTHENTICATION", null);
                    AnalyticsLogger.shared.logEvent("GOOGLE_IMPORT_BROWSE_CLICKED-AUTHENTICATION");
                } catch (Exception e2) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger analytics4 = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent(analytics4, null, null, "kotlin.Unit", e2.getMessage(), 3);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("transfer_activity_action", "google_auth_import_from_gallery");
                ViewUtilsKt.getContentFragmentManager(importFragment).setFragmentResult(TpaImportFragment.class.getSimpleName(), bundle2);
                importFragment.closeSelf();
                dialog.dismiss();
                break;
            default:
                // This branch logs through AppShortcuts with no try block, and it logs two events,
                // one of them the same event as action 0.
                AppShortcuts.trackEvent("GOOGLE_IMPORT_SCAN_CLICKED-AUTHENTICATION");
                AppShortcuts.trackEvent("SCAN_QR_IN_IMPORT_CLICKED-V3_TPA_PAGE");
                Bundle bundle3 = new Bundle();
                bundle3.putString("transfer_activity_action", "google_auth_import");
                ViewUtilsKt.getContentFragmentManager(importFragment).setFragmentResult(TpaImportFragment.class.getSimpleName(), bundle3);
                importFragment.closeSelf();
                dialog.dismiss();
                break;
        }
    }
}
