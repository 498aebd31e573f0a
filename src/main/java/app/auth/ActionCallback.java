/*
 * Wraps a no-argument action in a callable that runs the action once and returns a result chosen
 * by kind. Kind 9 records a filter-button click with both analytics loggers before the action
 * runs. Kind 11 sends a banner-closed event after the action. Kinds 19 and 20 return Boolean.TRUE,
 * and every other kind returns Unit.
 */
package app.auth;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 20 falls to the default branch, which
     * only runs the action and returns Unit.
     */
    public final int kind;
    public final Function0 action;

    public ActionCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                return unit;
            case 1:
                action.invoke();
                return unit;
            case 2:
                action.invoke();
                return unit;
            case 3:
                action.invoke();
                return unit;
            case 4:
                action.invoke();
                return unit;
            case 5:
                action.invoke();
                return unit;
            case 6:
                action.invoke();
                return unit;
            case 7:
                action.invoke();
                return unit;
            case 8:
                action.invoke();
                return unit;
            case 9:
                // Tracking failures are reported but never block the action.
                try {
                    // The same event name goes to both loggers, and both calls finish before the
                    // action, so the click is logged even if the action later throws.
                    AnalyticsEventLogger.trackEventAndGroup("FILTER_BUTTON_CLICKED-NOTIFICATION_HISTORY", null);
                    AnalyticsLogger.shared.logEventProtocol("FILTER_BUTTON_CLICKED-NOTIFICATION_HISTORY");
                } catch (Exception exc) {
                    // The exception is handed to ZennonixNonFatals.a, printed, and its message
                    // sent as an event, and control then reaches the action below.
                    ZennonixNonFatals.a(exc, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    exc.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", exc.getMessage(), 3);
                }
                action.invoke();
                return unit;
            case 10:
                action.invoke();
                return unit;
            case 11:
                action.invoke();
                // This event is sent after the action and outside any try block, so an exception
                // from the logger reaches the caller even though the action has already run.
                AnalyticsLogger.sendEvent$default(AnalyticsLogger.shared, "banner_closed", "Wrapped_2024", null, null, 12);
                return unit;
            case 12:
                action.invoke();
                return unit;
            case 13:
                action.invoke();
                return unit;
            case 14:
                action.invoke();
                return unit;
            case 15:
                action.invoke();
                return unit;
            case 16:
                action.invoke();
                return unit;
            case 17:
                action.invoke();
                return unit;
            case 18:
                action.invoke();
                return unit;
            case 19:
                action.invoke();
                // Kinds 19 and 20 give callers a Boolean instead of Unit, and the action still
                // runs first.
                return Boolean.TRUE;
            case 20:
                action.invoke();
                return Boolean.TRUE;
            default:
                action.invoke();
                return unit;
        }
    }
}
