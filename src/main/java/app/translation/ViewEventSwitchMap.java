/*
 * Maps each ViewEventType ordinal to a case number for switch statements: VIEW_APPEAR maps to 1,
 * VIEW_DISAPPEAR to 2, and an unset slot stays 0.
 */
package app.translation;

public abstract class ViewEventSwitchMap {
    public static final int[] $SwitchMap$app$translation$ViewEventType;

    static {
        int[] map = new int[ViewEventType.values().length];
        // Each NoSuchFieldError is swallowed, so the table still builds if a constant is absent at
        // run time, and that slot is left at 0.
        try {
            map[ViewEventType.VIEW_APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ViewEventType.VIEW_DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$translation$ViewEventType = map;
    }
}
