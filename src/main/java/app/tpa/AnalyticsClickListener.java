/*
 * Logs the analytics event named at construction, then asks the host TpaFragment to show its
 * confirm dialog. Both branches of the mode switch run the same steps, so the mode value does not
 * change the outcome.
 */
package app.tpa;

import android.view.View;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

public final class AnalyticsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; the constructor takes it as its last argument, after the
     * event name and the host.
     */
    public final int mode;
    public final String eventName;
    public final TpaFragment host;

    public AnalyticsClickListener(String str, TpaFragment tpaFragment, int i2) {
        this.mode = i2;
        this.eventName = str;
        this.host = tpaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TpaFragment tpaFragment = this.host;
        String str = this.eventName;
        switch (this.mode) {
            case 0:
                try {
                    AnalyticsEventLogger.trackEventAndGroup(str, null);
                    AnalyticsLogger.shared.logEventProtocol(str);
                } catch (Exception e6) {
                    // A logging failure is reported as a non-fatal and re-sent with its message,
                    // then control falls through to the dialog, so the click still takes effect.
                    ZennonixNonFatals.a(e6, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e6.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e6.getMessage(), 3);
                }
                tpaFragment.showConfirmDialog();
                return;
            default:
                try {
                    AnalyticsEventLogger.trackEventAndGroup(str, null);
                    AnalyticsLogger.shared.logEventProtocol(str);
                } catch (Exception e7) {
                    ZennonixNonFatals.a(e7, null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                    e7.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger2, null, null, "kotlin.Unit", e7.getMessage(), 3);
                }
                tpaFragment.showConfirmDialog();
                return;
        }
    }
}
