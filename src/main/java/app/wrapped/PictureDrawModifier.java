/*
 * Draw callback that records a composable's content into an android.graphics.Picture, draws that
 * picture onto the real canvas and marks the state visible, so the same picture holds the drawn
 * content afterwards.
 */
package app.wrapped;

import android.graphics.Canvas;
import android.graphics.Picture;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class PictureDrawModifier implements Function1 {

    public final int width;
    public final int height;
    public final Picture picture;
    public final MutableState visibleState;

    public PictureDrawModifier(int i, int i1, Picture picture1, MutableState mutablestate) {
        width = i;
        height = i1;
        picture = picture1;
        visibleState = mutablestate;
    }

    @Override
    public Object invoke(Object obj) {
        ContentDrawScope contentdrawscope = (ContentDrawScope) obj;
        // With a zero or negative width or height nothing is recorded or drawn, not even the
        // content itself, and visibleState stays unchanged.
        if (width > 0 && height > 0) {
            Picture picture2 = picture;
            Canvas canvas = picture2.beginRecording(width, height);
            Canvas nativeCanvas = canvas;

            // Temporarily redirect the draw context to the picture canvas, then restore it.
            PictureDrawing.recordContent(contentdrawscope, nativeCanvas);

            // Recording must end before the picture can be drawn below.
            picture2.endRecording();
            visibleState.setValue(true);
            AndroidCanvas_androidKt.getNativeCanvas(contentdrawscope.getDrawContext().getCanvas()).drawPicture(picture);
        }
        return Unit.INSTANCE;
    }
}
