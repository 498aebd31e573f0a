package app.tpa;

import android.content.Intent;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import checks.Intrinsics;
import com.zoho.accounts.lannovo.v2.listener.RefreshListener;
import result.ActivityResult;
import app.callbacks2.ActivityResultListener;

/**
 * Receives two callbacks for the host fragment: pull-to-refresh and the result of an activity
 * launched from it.
 */
public final class TpaPageCallback implements ActivityResultListener, RefreshListener {

    public final TpaFragment host;

    public TpaPageCallback(TpaFragment tpaFragment) {
        this.host = tpaFragment;
    }

    @Override // refresh.RefreshListener
    public final void onRefresh() {
        // Analytics failures are caught and reported as non-fatals so they never block the sync
        // that follows.
        try {
            AnalyticsEventLogger.trackEventAndGroup("PULL_DOWN_TO_REFRESH-V3_TPA_PAGE", null);
            AnalyticsLogger.shared.logEventProtocol("PULL_DOWN_TO_REFRESH-V3_TPA_PAGE");
        } catch (Exception e6) {
            ZennonixNonFatals.a(e6, null);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
            e6.printStackTrace();
            AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
        }
        // Runs whether or not the analytics call threw.
        TpaFragment.syncAuthenticators$default(this.host, null, false, null, null, 15);
    }

    @Override // result.ActivityResultListener
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK; cancelled results and results with no data intent are ignored.
        if (activityResult.resultCode == -1) {
            Intent intent = activityResult.data;
            if (intent != null) {
                this.host.handleScanIntent(intent);
            }
        }
    }
}
