package app.ui.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import e0.LayoutCalls;

/**
 * Renamed name of foundation-layout's padding modifiers and Spacer; each member hands on to the
 * library, dp sizes through LayoutCalls (Kotlin), the JVM names being mangled. Where a caller
 * passes a default mask, the value at each masked place is already the default (0 dp).
 */
public final class LayoutBuilders {
    private LayoutBuilders() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all);
    }

    public static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
