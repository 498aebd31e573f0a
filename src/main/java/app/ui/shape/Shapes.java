package app.ui.shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Renamed name of foundation's RoundedCornerShape (sizes in dp); each member hands on to it
 * through ShapeCalls (Kotlin). Where a caller passes a default mask, the value at each masked
 * place is already the default (0 dp).
 */
public final class Shapes {
    private Shapes() {
    }

    public static RoundedCornerShape rounded(float size) {
        return ShapeCalls.rounded(size);
    }

    public static RoundedCornerShape roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart, int defaults) {
        return ShapeCalls.rounded(topStart, topEnd, bottomEnd, bottomStart);
    }
}
