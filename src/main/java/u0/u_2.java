package u0;

import androidx.compose.runtime.Composer;

/**
 * Renamed name of material3's ColorSchemeKt: b(color, composer) is contentColorFor(color), through
 * ColorCalls (Kotlin), the JVM name being mangled.
 */
public final class u_2 {
    private u_2() {
    }

    public static long b(long color, Composer composer) {
        return ColorCalls.contentColorFor(color, composer, 0);
    }
}
