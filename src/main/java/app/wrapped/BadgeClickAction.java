/*
 * Click handler for the two badge actions, chosen by actionId: 0 means share and any other value
 * means save. Each branch records an analytics event and then writes the action string and a
 * clicked flag into Compose state that the badge screen reads.
 */
package app.wrapped;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class BadgeClickAction implements Function0 {

    /**
     * Receives "share" or "save" on each click.
     */
    public final MutableState actionResult;
    /**
     * Set to true on every click, always after actionResult has been written.
     */
    public final MutableState clickedState;
    public final int actionId;

    public BadgeClickAction(MutableState mutablestate, MutableState mutablestate1, int i) {
        actionId = i;
        actionResult = mutablestate;
        clickedState = mutablestate1;
    }

    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                // Analytics failures are caught, reported as a non-fatal and logged with the
                // exception message, so a logging error never stops the state updates below.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("CLICK_BADGE_SHARE-OA_WRAP_2024", null);
                    AnalyticsLogger analyticslogger = AnalyticsLogger.INSTANCE;
                    analyticslogger.logEventProtocol("CLICK_BADGE_SHARE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // Written before clickedState so that anything reacting to the flag already finds
                // the chosen action.
                actionResult.setValue("share");
                clickedState.setValue(true);
                return Unit.INSTANCE;
            // Every actionId other than 0 takes the save branch, not only 1.
            default:
                // The same catch-and-report handling as the share branch keeps the save state
                // update running even when logging fails.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("CLICK_BADGE_SAVE_ON_DISK-OA_WRAP_2024", null);
                    AnalyticsLogger mAnalyticsLogger = AnalyticsLogger.INSTANCE;
                    mAnalyticsLogger.logEventProtocol("CLICK_BADGE_SAVE_ON_DISK-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                actionResult.setValue("save");
                clickedState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
