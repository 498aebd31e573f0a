/*
 * Click handler that passes a fixed value to a callback according to eventType. 0 passes
 * "_button_click", 1 logs the close event first and then passes "_button_click", 2 passes null,
 * and any other value passes an empty string.
 */
package app.wrapped;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WrapButtonClickAction implements Function0 {

    public final int eventType;
    public final Function1 callback;

    public WrapButtonClickAction(Function1 function1, int eventType) {
        this.eventType = eventType;
        callback = function1;

    }

    @Override
    public Object invoke() {
        switch (eventType) {
            case 0:
                callback.invoke("_button_click");
                return Unit.INSTANCE;
            case 1:
                // Logging errors are caught and reported, so the callback still runs afterwards.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_CLOSE-OA_WRAP_2024", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("CLICK_WRAP_CLOSE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                callback.invoke("_button_click");
                return Unit.INSTANCE;
            case 2:
                callback.invoke(null);
                return Unit.INSTANCE;
            // Values above 2 or below 0 land here.
            default:
                callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
