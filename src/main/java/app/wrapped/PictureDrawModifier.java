package app.wrapped;

import android.graphics.Canvas;
import android.graphics.Picture;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.security.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import m1.L_2;

/**
 * Draw callback that records the content into a Picture and then draws that Picture on screen.
 * Nothing is drawn when the width or height is zero or less.
 */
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
        L_2 contentdrawscope = (L_2) obj;
        if (width > 0 && height > 0) {
            Picture picture2 = picture;
            Canvas canvas = picture2.beginRecording(width, height);
            Canvas nativeCanvas = canvas;
            Canvas emptyCanvas = T0.c_2.a;
            T0.b_2 validatedCanvas = new T0.b_2();
            validatedCanvas.a = nativeCanvas;

            // Temporarily redirect the draw context to the picture canvas, then restore it.
            LayoutDirection layoutdirection = contentdrawscope.getLayoutDirection();
            V0.b_2 drawcontext = contentdrawscope.a;
            long size = drawcontext.e();
            Density oldDensity = drawcontext.d.w();
            LayoutDirection oldLayoutDirection = drawcontext.d.B();
            T0.q_2 oldCanvas = drawcontext.d.p();
            long oldSize = drawcontext.d.D();
            W0.c_2 oldLayer = (W0.c_2) drawcontext.d.g;
            // The draw context's density, direction, canvas, size and layer are saved above and
            // swapped out, so the content draws into the picture.
            drawcontext.d.N(contentdrawscope);
            drawcontext.d.O(layoutdirection);
            drawcontext.d.M(validatedCanvas);
            drawcontext.d.P(size);
            drawcontext.d.g = null;
            validatedCanvas.e();
            try {
                contentdrawscope.a();
            } finally {
                validatedCanvas.r();
                H_2 attributeholder = drawcontext.d;
                attributeholder.N(oldDensity);
                attributeholder.O(oldLayoutDirection);
                attributeholder.M(oldCanvas);
                attributeholder.P(oldSize);
                attributeholder.g = oldLayer;
            }

            // Recording has to end before the picture is drawn on the real canvas below.
            picture2.endRecording();
            visibleState.setValue(true);
            T0.q_2 canvas2 = contentdrawscope.a.d.p();
            T0.c_2.a(canvas2).drawPicture(picture);
        }
        return Unit.INSTANCE;
    }
}
