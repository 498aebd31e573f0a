package layout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import e0.LayoutCalls;

/**
 * Renamed name of foundation-layout's size modifiers (SizeKt); each member hands on to the
 * library. Sizes in dp go through LayoutCalls (Kotlin), their JVM names being mangled.
 */
public final class SizeModifiers {
    public static final Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    private SizeModifiers() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0f);
    }

    public static Modifier size(Modifier modifier, float size) {
        return LayoutCalls.size(modifier, size);
    }

    public static Modifier squareSize(Modifier modifier, float size) {
        return LayoutCalls.size(modifier, size);
    }

    public static Modifier height(Modifier modifier, float height) {
        return LayoutCalls.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return LayoutCalls.width(modifier, width);
    }
}
