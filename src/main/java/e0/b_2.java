package e0;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Renamed name of foundation-layout top-level functions (PaddingKt, SpacerKt, AspectRatioKt); each
 * member hands on to the library. Padding goes through LayoutCalls (Kotlin), its JVM names being
 * mangled. Where a caller passes a default mask, the value at each masked place is already the
 * default (0 dp), so the mask is not needed again.
 */
public final class b_2 {
    private b_2() {
    }

    public static void d(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static Modifier f(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    public static Modifier n(Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all);
    }

    public static Modifier o(Modifier modifier, float horizontal, float vertical) {
        return LayoutCalls.padding(modifier, horizontal, vertical);
    }

    public static Modifier p(Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutCalls.padding(modifier, horizontal, vertical);
    }

    public static Modifier q(Modifier modifier, float start, float top, float end, float bottom) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }

    public static Modifier r(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }
}
