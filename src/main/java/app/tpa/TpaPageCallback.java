/*
 * One callback object serves two host events: a pull-to-refresh on the swipe layout and the result
 * of a launched activity. A refresh records its analytics event, then syncs the host's
 * authenticators. A result is forwarded only when it succeeded and carries data.
 */
package app.tpa;

import android.content.Intent;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;


public final class TpaPageCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    public final TpaFragment host;

    public TpaPageCallback(TpaFragment tpaFragment) {
        this.host = tpaFragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("PULL_DOWN_TO_REFRESH-V3_TPA_PAGE", null);
            AnalyticsLogger.shared.logEventProtocol("PULL_DOWN_TO_REFRESH-V3_TPA_PAGE");
        } catch (Exception e6) {
            ZennonixNonFatals.a(e6, null);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
            e6.printStackTrace();
            AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
        }
        // The sync runs even when the analytics calls fail, since their exceptions are caught
        // above.
        this.host.syncAuthenticators();
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK. Cancelled results and results without an Intent are dropped,
        // so handleScanIntent only gets non-null data.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                this.host.handleScanIntent(intent);
            }
        }
    }
}
