/*
 * One-argument callback whose branch is chosen by kind. Kind 0 places the stored Placeable at
 * offset plus extent through the given b0_2 scope, passing the stored L4.j block to g0. Any other
 * kind draws a rectangle onto the canvas of the given m1.L_2 scope, using the stored T0.N_2 brush
 * and V0.c_2 style. Both long fields hold two 32-bit halves, high half first. They are read as
 * ints for placement and as raw float bits for drawing. Each branch returns Unit.
 */
package ui.compose;

import androidx.compose.ui.layout.Placeable;
import k1.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetSizeLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final long offset;
    public final long extent;
    public final Object paint;

    public OffsetSizeLambda(Object target, long offset, long extent, Object paint, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.offset = offset;
        this.extent = extent;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    b0_2 placementScope = (b0_2) obj;
                    long offset = this.offset;
                    long extent = this.extent;
                    L4.j layerBlock = (L4.j) this.paint;
                    Placeable placeable = (Placeable) this.target;
                    // Worked placement: offset (10, 20) and extent (5, -3) give the position (15,
                    // 17). Each half is an int sum, so an overflowing half wraps rather than
                    // spilling into the other half.
                    b0_2.a(placementScope, placeable);
                    // adds both packed int pairs component-wise
                    placeable.g0(K1.j.c((long) ((int) (offset >> 32) + (int) (extent >> 32)) << 32
                            | (int) (offset & 0xffffffffL) + (int) (extent & 0xffffffffL) & 0xffffffffL, placeable.x), 0.0F, layerBlock);
                    return Unit.INSTANCE;
                }
            default:
                {
                    m1.L_2 drawScope = (m1.L_2) obj;
                    // drawScope.a() runs before any stored field is read, and its result is
                    // discarded.
                    drawScope.a();
                    V0.c_2 style = (V0.c_2) this.paint;
                    T0.N_2 brush = (T0.N_2) this.target;
                    long topLeft = this.offset;
                    long size = this.extent;
                    float zero = 0.0F;
                    // The mask 0x68 has bits 0x08, 0x20 and 0x40 set. The 2 and 4 tests fail, so
                    // the stored topLeft and size are kept. The 8 test passes, so alpha is 1.0F.
                    // The 0x10 test fails, so the stored style is used.
                    if ((0x68 & 2) != 0) {
                        topLeft = 0L;
                    }
                    if ((0x68 & 4) != 0) {
                        size = V0.d_2.Q(drawScope.a.e(), topLeft);
                    }
                    float alpha = (0x68 & 8) != 0 ? 1.0F : zero;
                    V0.c_2 drawStyle = (0x68 & 0x10) != 0 ? V0.f_2.b : style;
                    V0.b_2 drawParams = drawScope.a;
                    T0.q_2 canvas = drawParams.a.c;
                    // Each half of topLeft and size is a float's raw bits. The rectangle is left,
                    // top, left plus width, top plus height, so topLeft (2, 3) with size (10, 4)
                    // draws 2, 3, 12, 7.
                    int xBits = (int) (topLeft >> 32);
                    int yBits = (int) (topLeft & 0xffffffffL);
                    // The last argument is built by drawParams.c from the brush, the chosen style
                    // and alpha.
                    canvas.t(
                            Float.intBitsToFloat(xBits),
                            Float.intBitsToFloat(yBits),
                            Float.intBitsToFloat((int) (size >> 32))
                                    + Float.intBitsToFloat(xBits),
                            Float.intBitsToFloat((int) (size & 0xffffffffL))
                                    + Float.intBitsToFloat(yBits),
                            drawParams.c(brush, drawStyle, alpha, null, 3, 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
