/*
 * Callback that takes a pointer Offset, sets flag to true and sends an on_hold_on_screen analytics
 * event tagged Wrapped_2024; it does not use the Offset's value. Both mode branches do the same
 * work, so the mode changes nothing.
 */
package app.wrapped;

import androidx.compose.runtime.MutableState;
import app.auth.flow.AnalyticsLogger;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;


public final class HoldOnScreenHandler implements Function1 {
    public final int mode;
    public final MutableState flag;
    /**
     * Must hold a Number, whose int value is appended to the event name; for example, 3 gives
     * on_hold_on_screen_3.
     */
    public final MutableState counter;

    public HoldOnScreenHandler(MutableState flag, MutableState counter, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) input;
        switch (mode) {
            case 0:
                this.flag.setValue(Boolean.TRUE);
                // The event is sent on every call, not only the first; the trailing 12 is passed
                // as it stands.
                AnalyticsLogger.sendEvent(AnalyticsLogger.shared, ("on_hold_on_screen_" + ((Number) this.counter.getValue()).intValue()), "Wrapped_2024", null, null, 12);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.TRUE);
                AnalyticsLogger.sendEvent(AnalyticsLogger.shared, ("on_hold_on_screen_" + ((Number) this.counter.getValue()).intValue()), "Wrapped_2024", null, null, 12);
                return Unit.INSTANCE;
        }
    }
}
