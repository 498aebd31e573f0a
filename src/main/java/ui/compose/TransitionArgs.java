/*
 * Immutable holder that groups an i0_2 scope, an o0_2 transition, and the enter and exit values;
 * it does no work of its own.
 */
package ui.compose;

import X.C_2;
import X.D_2;

import Y.i0_2;
import Y.o0_2;

public final class TransitionArgs {
    public final i0_2 scope;
    public final o0_2 visibility;
    public final C_2 enterData;
    public final D_2 exitData;

    public TransitionArgs(i0_2 scope, o0_2 visibility, C_2 enterData, D_2 exitData) {
        this.scope = scope;
        this.visibility = visibility;
        this.enterData = enterData;
        this.exitData = exitData;
    }
}
