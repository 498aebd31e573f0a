/*
 * Maps each StatsEventType ordinal to a case number so a switch can run on plain ints; SCREEN maps
 * to 1 and so on up to RC at 8, in an order that differs from the enum's.
 */
package engagement;

public abstract class StatsTypeSwitchMap {
    public static final int[] $SwitchMap$engagement$StatsEventType;

    static {
        // Sized from values(), so any constant not assigned below keeps 0; for example SESSION has
        // ordinal 0 and its slot holds 2.
        int[] ordinals = new int[StatsEventType.values().length];
        try {
            // A NoSuchFieldError is caught when a constant is absent from the enum at run time,
            // which leaves its slot at 0 instead of failing class initialization.
            ordinals[StatsEventType.SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.API.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.APP_UPDATES_POPUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.RATE_US.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.CROSS_PROMO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StatsEventType.RC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$engagement$StatsEventType = ordinals;
    }
}
