/*
 * Clamps a float into min..max through Kotlin's coerceIn, which throws when min exceeds max.
 */
package app.paywall;

import kotlin.ranges.RangesKt;

/** Renamed kotlin.ranges coercion. */
public final class Searcher {
    private Searcher() {
    }

    public static float normalize(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
