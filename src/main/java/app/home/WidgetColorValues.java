/*
 * Defines seven colour roles for the widget in a light set and a dark set, each built once at
 * class load by ColorFactory.color from a fixed number. Every light constant uses the same number
 * as its dark twin, and WidgetComposablesKt builds both palettes from these constants.
 */
package app.home;

import app.paywall.ColorFactory;

public abstract class WidgetColorValues {
    public static final long lightPrimary = ColorFactory.color(4294967295L);
    /**
     * Secondary and tertiary share one value in both sets.
     */
    public static final long lightSecondary = ColorFactory.color(4286808963L);
    public static final long lightTertiary = ColorFactory.color(4286808963L);
    public static final long lightPrimaryContainer = ColorFactory.color(4281216558L);
    public static final long lightOnPrimaryContainer = ColorFactory.color(4294967295L);
    public static final long lightSecondaryContainer = ColorFactory.color(4280427042L);
    public static final long lightInversePrimary = ColorFactory.color(4279017335L);
    public static final long darkPrimary = ColorFactory.color(4294967295L);
    public static final long darkSecondary = ColorFactory.color(4286808963L);
    public static final long darkTertiary = ColorFactory.color(4286808963L);
    public static final long darkPrimaryContainer = ColorFactory.color(4281216558L);
    public static final long darkOnPrimaryContainer = ColorFactory.color(4294967295L);
    public static final long darkSecondaryContainer = ColorFactory.color(4280427042L);
    public static final long darkInversePrimary = ColorFactory.color(4279017335L);
}
