package T0;

import android.graphics.RectF;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renamed name of ui-graphics top-level functions (RectangleShapeKt, ColorKt, GraphicsLayerModifierKt,
 * RectHelper_androidKt); each member hands on to the library.
 */
public final class z_2 {
    public static final Shape b = RectangleShapeKt.getRectangleShape();

    private z_2() {
    }

    public static long d(long argb) {
        return ColorKt.Color(argb);
    }

    public static Modifier n(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    public static Rect A(RectF rect) {
        return RectHelper_androidKt.toComposeRect(rect);
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY), as its packed value. */
    public static long h(float pivotFractionX, float pivotFractionY) {
        return TransformOriginKt.TransformOrigin(pivotFractionX, pivotFractionY);
    }
}
