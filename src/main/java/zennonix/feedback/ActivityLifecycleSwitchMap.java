/*
 * Maps ActivityEvent ordinals to case numbers: ON_START to 1, ON_STOP to 2, and all others to 0.
 * Each store catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0.
 */
package zennonix.feedback;

import app.lifecycle.ActivityEvent;

/**
 * Switch indices for {@link ActivityEvent} constants.
 */
public abstract class ActivityLifecycleSwitchMap {
    public static final int[] $SwitchMap$app$lifecycle$ActivityEvent;

    static {
        int[] map = new int[ActivityEvent.values().length];
        try {
            map[ActivityEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ActivityEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$lifecycle$ActivityEvent = map;
    }
}
