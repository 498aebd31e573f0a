package e0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Renamed name of androidx.compose.foundation.layout.SizeKt; each member hands on to the library.
 * Sizes in dp go through LayoutCalls (Kotlin), their JVM names being mangled.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static Modifier b(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier d(Modifier modifier, float height) {
        return LayoutCalls.height(modifier, height);
    }

    public static Modifier i(Modifier modifier, float size) {
        return LayoutCalls.size(modifier, size);
    }

    public static Modifier l(Modifier modifier, float width) {
        return LayoutCalls.width(modifier, width);
    }
}
