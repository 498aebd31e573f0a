/*
 * Holds three no-argument actions for landing dialogs, chosen by kind: 0 hides the vault tab, 1
 * records the wrapped popup as seen, logs the CTA click and opens the wrapped screen, and any
 * other value only records the popup as seen. Each action returns the shared Unit value, so it can
 * be used wherever a Function0 callback is expected.
 */
package app.landing;

import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

public final class LandingDialogActions implements kotlin.jvm.functions.Function0 {
    // Selects which of the bundled actions this instance runs
    public final int kind;
    public final LandingPageActivity activity;

    public LandingDialogActions(LandingPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final LandingPageActivity landingPageActivity = this.activity;
        switch (this.kind) {
            case 0: {
                boolean initDone = LandingPageActivity.sessionInitDone;
                landingPageActivity.showVaultTab(false);
                return unit;
            }
            case 1: {
                boolean initDone = LandingPageActivity.sessionInitDone;
                // Mode 0 is the private mode. The key wrapped_dialog_already_shown_status is
                // distinct from the wrapped_dialog_shown_status key that LandingPageObserver
                // writes in the same file.
                SharedPreferences sharedPreferences = landingPageActivity.getSharedPreferences("wrap_pref", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.putBoolean("wrapped_dialog_already_shown_status", true);
                    // apply writes asynchronously, so opening the wrapped screen below does not
                    // wait for the disk write.
                    editorEdit.apply();
                }
                // Analytics exceptions are reported and swallowed, so a logging failure does not
                // stop the wrapped screen from opening.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_POPUP_CTA-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("CLICK_WRAP_POPUP_CTA-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                landingPageActivity.openWrapped();
                return unit;
            }
            default: {
                boolean initDone = LandingPageActivity.sessionInitDone;
                // This path records the same already-shown flag as kind 1 but neither logs nor
                // opens anything.
                SharedPreferences sharedPreferences2 = landingPageActivity.getSharedPreferences("wrap_pref", 0);
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
                    editorEdit2.putBoolean("wrapped_dialog_already_shown_status", true);
                    editorEdit2.apply();
                }
                return unit;
            }
        }
    }
}
