/*
 * One-argument callback over enter and exit values. Kind 0 picks the animation spec for a
 * transition segment, and other kinds map a VisibilityState to its target float. Both branches
 * read the same nested field, enterState.a.a or exitState.a.a. An E_2 present there supplies the
 * spec and makes that hidden state 0.0F. Without one, TransitionSpecs.floatSpring and 1.0F are
 * used.
 */
package ui.compose;

import X.C_2;
import X.D_2;
import X.E_2;

import Y.Y_2;
import Y.j0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityStateLambda extends Lambda implements Function1 {
    public final int kind;
    public final C_2 enterState;
    public final D_2 exitState;

    public VisibilityStateLambda(C_2 enterState, D_2 exitState, int kind) {
        super(1);
        this.kind = kind;
        this.enterState = enterState;
        this.exitState = exitState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    j0_2 segment = (j0_2) obj;
                    VisibilityState preEnter = VisibilityState.PreEnter;
                    VisibilityState visible = VisibilityState.Visible;
                    Y_2 spec;
                    // The entering segment uses the enter value's spec and the exiting segment
                    // uses the exit value's spec. Any other segment, such as Visible to Visible,
                    // falls back to floatSpring.
                    if (segment.a(preEnter, visible)) {
                        E_2 fade = this.enterState.a.a;
                        spec = fade != null ? fade.a : TransitionSpecs.floatSpring;
                    } else if (segment.a(visible, VisibilityState.PostExit)) {
                        E_2 fade = this.exitState.a.a;
                        spec = fade != null ? fade.a : TransitionSpecs.floatSpring;
                    } else {
                        spec = TransitionSpecs.floatSpring;
                    }
                    return spec;
                }
            default:
                {
                    VisibilityState state = (VisibilityState) obj;
                    // Visible always maps to 1.0F. A hidden state maps to 0.0F only when its side
                    // has an E_2, so with no enter E_2, PreEnter is already 1.0F and the value
                    // stays unchanged while entering.
                    float value = 1.0F;
                    switch (state) {
                        case Visible:
                            break;
                        case PreEnter:
                            if (this.enterState.a.a != null) {
                                value = 0.0F;
                            }
                            break;
                        case PostExit:
                            if (this.exitState.a.a != null) {
                                value = 0.0F;
                            }
                            break;
                        default:
                            // This cannot be reached with the three enum constants, and a null
                            // state fails earlier at the switch.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return value;
                }
        }
    }
}
