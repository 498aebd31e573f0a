/*
 * Shared single-argument callbacks whose behaviour is fixed by kind. Two pass u1.t_2.x or u1.t_2.w
 * with Unit to the a method of a u1.y receiver. Two take a b0_2 scope and do nothing, and one
 * reads a Number as a long and discards it. The last calls p on an O1.I_2 only when that view is
 * attached to a window. Every branch returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import k1.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PreviewFunction1 extends Lambda implements Function1 {
    public static final PreviewFunction1 primarySemanticsMarker = new PreviewFunction1(1, 0);
    public static final PreviewFunction1 ignoreLong = new PreviewFunction1(1, 1);
    public static final PreviewFunction1 placeNothing = new PreviewFunction1(1, 2);
    public static final PreviewFunction1 secondarySemanticsMarker = new PreviewFunction1(1, 3);
    public static final PreviewFunction1 placeNothingWhenEmpty = new PreviewFunction1(1, 4);
    public static final PreviewFunction1 refreshIfAttached = new PreviewFunction1(1, 5);
    public final int kind;

    /**
     * The shared instances all pass arity 1, matching Function1.
     */
    public PreviewFunction1(int arity, int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    u1.y receiver = (u1.y) o;
                    KProperty[] properties = u1.v_2.a;
                    // Kind 3 differs from this branch only in passing u1.t_2.w instead of
                    // u1.t_2.x.
                    receiver.a(u1.t_2.x, unit);
                    return unit;
                }
            case 1:
                {
                    ((Number) o).longValue();
                    return unit;
                }
            case 2:
                {
                    b0_2 scope = (b0_2) o;
                    return unit;
                }
            case 3:
                {
                    u1.y receiver = (u1.y) o;
                    KProperty[] properties = u1.v_2.a;
                    receiver.a(u1.t_2.w, unit);
                    return unit;
                }
            case 4:
                {
                    // MeasurePolicyFactory passes this instance as the placement when there are no
                    // children to place.
                    b0_2 scope = (b0_2) o;
                    return unit;
                }
            default:
                {
                    O1.I_2 layout = (O1.I_2) o;
                    // When the layout is not attached to a window, the call does nothing.
                    if (layout.isAttachedToWindow()) {
                        layout.p();
                    }
                    return unit;
                }
        }
    }
}
