/*
 * One-argument callback that maps a VisibilityState to a packed value. Kind 0 returns K1.l_2
 * wrapping the stored long for every state. Other kinds compare the owner's q0 with I0() and then
 * return K1.j(0L) for every state.
 */
package ui.compose;

import X.B_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibilityTargetLambda extends Lambda implements Function1 {
    public final int kind;
    public final B_2 owner;
    public final long value;

    public VisibilityTargetLambda(B_2 owner, long value, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    VisibilityState state = (VisibilityState) obj;
                    // Ordinals 0, 1 and 2 all return the same wrapped value. The default throws
                    // only for an ordinal outside the enum.
                    int ordinal = state.ordinal();
                    long value = this.value;
                    switch (ordinal) {
                        case 1:
                        case 0:
                        case 2:
                            return new K1.l_2(value);
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
            default:
                {
                    VisibilityState state = (VisibilityState) obj;
                    B_2 owner = this.owner;
                    // The condition only decides whether the state switch runs; the returned value
                    // is K1.j(0L) either way.
                    if (owner.q0 != null && owner.I0() != null && !Intrinsics.areEqual(owner.q0, owner.I0())) {
                        switch (state) {
                            case Visible:
                            case PreEnter:
                            case PostExit:
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    // 0L packs both 32-bit halves as zero.
                    return new K1.j(0L);
                }
        }
    }
}
