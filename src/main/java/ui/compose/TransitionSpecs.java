/*
 * Shared animation specs built once in the static initializer, all from the same 0.0F and 400.0F
 * arguments. The offset and size variants carry a packed (1, 1) value. defaultEnter builds a new
 * spec and enter value on each call.
 */
package ui.compose;

import X.C_2;
import X.E_2;
import X.P_2;

import Y.Y_2;
import Y.t0_2;
import Y.u0_2;

public abstract class TransitionSpecs {
    public static final Y_2 floatSpring;
    public static final Y_2 offsetSpring;
    public static final Y_2 sizeSpring;

    static {
        t0_2 converter = u0_2.a;
        floatSpring = Y.e_2.o(0.0F, 400.0F, null, 5);
        long one = 1;
        // packs (1, 1) into one long: first value in the high 32 bits, second in the low 32 bits
        long packedOne = one & 0xffffffffL | one << 32;
        offsetSpring = Y.e_2.o(0.0F, 400.0F, new K1.j(packedOne), 1);
        sizeSpring = Y.e_2.o(0.0F, 400.0F, new K1.l_2(packedOne), 1);
    }

    public static C_2 defaultEnter() {
        Y_2 spec = Y.e_2.o(0.0F, 400.0F, null, 5);
        return new C_2(new P_2(new E_2(spec), null, null, 62));
    }
}
