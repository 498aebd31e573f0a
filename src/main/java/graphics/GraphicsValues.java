package graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Renamed name of ui-graphics' Color(long) and RectangleShape; each member hands on to them. */
public final class GraphicsValues {
    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    private GraphicsValues() {
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
