/*
 * Writes a shared BooleanRef: mode 0 copies the Boolean argument into it, and any other mode sets
 * it to false whatever the argument.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class BooleanFlagSetter implements Function1 {
    public final BooleanRef flag;
    public final int mode;

    public BooleanFlagSetter(BooleanRef booleanFlag, int mode) {
        this.mode = mode;
        this.flag = booleanFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                // A null or non-Boolean argument throws here, leaving the flag unchanged.
                this.flag.element = ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            }
            default: {
                this.flag.element = false;
                return Unit.INSTANCE;
            }
        }
    }
}
