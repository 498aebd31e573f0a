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

    /**
     * graphicsLayer(scaleX, scaleY, alpha, rotationZ, shape) with Kotlin's default mask: a set bit
     * (1 scaleX, 2 scaleY, 4 alpha, 0x100 rotationZ, 0x800 shape, as in graphicsLayer's parameter
     * order) leaves that parameter at its default.
     */
    public static Modifier p(Modifier modifier, float scaleX, float scaleY, float alpha, float rotationZ, Shape shape, int mask) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, layer -> {
            if ((mask & 1) == 0) {
                layer.setScaleX(scaleX);
            }
            if ((mask & 2) == 0) {
                layer.setScaleY(scaleY);
            }
            if ((mask & 4) == 0) {
                layer.setAlpha(alpha);
            }
            if ((mask & 0x100) == 0) {
                layer.setRotationZ(rotationZ);
            }
            if ((mask & 0x800) == 0) {
                layer.setShape(shape);
            }
            return Unit.INSTANCE;
        });
    }
}
