package layout;

import androidx.compose.ui.Modifier;

import e0.LayoutCalls;

/**
 * Renamed name of foundation-layout's padding modifiers (PaddingKt); each member hands on to the
 * library through LayoutCalls (Kotlin), the JVM names being mangled. Sizes come in dp. Where a
 * caller passes a default mask, the value at each masked place is already the default (0 dp).
 */
public final class LayoutBuilders {
    private LayoutBuilders() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all);
    }

    public static Modifier paddingPair(Modifier modifier, float horizontal, float vertical) {
        return LayoutCalls.padding(modifier, horizontal, vertical);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutCalls.padding(modifier, horizontal, vertical);
    }

    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }
}
