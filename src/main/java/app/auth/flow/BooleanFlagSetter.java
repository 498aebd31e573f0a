package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lang.BooleanFlag;

/**
 * Mode 0 copies a Boolean argument into the flag; every other mode clears the flag and ignores the
 * argument.
 */
public final class BooleanFlagSetter implements Function1 {
    public final BooleanFlag flag;
    public final int mode;

    public BooleanFlagSetter(BooleanFlag booleanFlag, int mode) {
        this.mode = mode;
        this.flag = booleanFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                // Throws if the argument is null or not a Boolean.
                this.flag.value = ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            }
            default: {
                this.flag.value = false;
                return Unit.INSTANCE;
            }
        }
    }
}
