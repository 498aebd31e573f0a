package k0;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Renamed name of androidx.compose.foundation.shape.RoundedCornerShapeKt; each member hands on to the
 * library. The size in dp goes through ShapeCalls (Kotlin), the JVM name being mangled.
 */
public final class e_2 {
    private e_2() {
    }

    public static RoundedCornerShape a(float size) {
        return ShapeCalls.roundedCornerShape(size);
    }
}
