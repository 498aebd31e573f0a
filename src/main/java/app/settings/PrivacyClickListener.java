/*
 * Click handler for the privacy screen's link rows, with the action number picking the target.
 * Actions 0 and 1 log an analytics event, then open the terms-of-service or privacy-policy page in
 * WebViewActivity. With no network they show a toast instead. Every other action finishes the
 * activity.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.TpaManager;
import app.notification.ViewUtilsKt;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.config.WebViewActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyActivity activity;

    public PrivacyClickListener(PrivacyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Both link branches follow the same order: log, check connectivity, then either launch or
     * warn.
     */
    public final void onClick(View view) {
        PrivacyActivity pv = this.activity;
        switch (action) {
            case 0 -> {
                int i = PrivacyActivity.NO_FLAGS;
                // A failure in either logging call is reported and swallowed, so the link still
                // opens.
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("TERMS_OF_SERVICE_TAB_CLICKED-PRIVACY", null);
                    AnalyticsLogger.shared.logEventProtocol("TERMS_OF_SERVICE_TAB_CLICKED-PRIVACY");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                String termsUrl;
                // A new TpaManager is built only to ask whether a network is available.
                if (new TpaManager().isNetworkAvailable(pv)) {
                    termsUrl = pv.getString(R.string.link_to_terms);
                    Intrinsics.checkNotNullExpressionValue(termsUrl, "getString(...)");
                    Intent intent = new Intent(pv, WebViewActivity.class);
                    // WebViewActivity reads the page address from the EXTRA_URL extra.
                    intent.putExtra("EXTRA_URL", termsUrl);
                    pv.startActivity(intent);
                }
                else {
                    String noNetwork = pv.getString(R.string.toast_no_network);
                    Intrinsics.checkNotNullExpressionValue(noNetwork, "getString(...)");
                    // Shows the no-network message as a toast, provided the resolved text is not
                    // blank.
                    ViewUtilsKt.showToastIfNotBlank(pv, noNetwork);
                }
                return;
            }
            case 1 -> {
                int i = PrivacyActivity.NO_FLAGS;
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("PRIVACY_POLICY_TAB_CLICKED-PRIVACY", null);
                    AnalyticsLogger.shared.logEventProtocol("PRIVACY_POLICY_TAB_CLICKED-PRIVACY");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                String privacyUrl;
                // Same connectivity gate as the terms branch, so the policy page is never opened
                // offline.
                if (new TpaManager().isNetworkAvailable(pv)) {
                    privacyUrl = pv.getString(R.string.link_to_privacy);
                    Intrinsics.checkNotNullExpressionValue(privacyUrl, "getString(...)");
                    Intent intent = new Intent(pv, WebViewActivity.class);
                    intent.putExtra("EXTRA_URL", privacyUrl);
                    pv.startActivity(intent);
                }
                else {
                    String noNetwork = pv.getString(R.string.toast_no_network);
                    Intrinsics.checkNotNullExpressionValue(noNetwork, "getString(...)");
                    ViewUtilsKt.showToastIfNotBlank(pv, noNetwork);
                }

                return;
            }
            default -> {
                int i = PrivacyActivity.NO_FLAGS;
                // Covers every action other than 0 and 1.
                pv.finish();
                return;
            }
        }
    }
}
