package app.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The password dialog's apply button: hands the shown password to onApply, then closes the
 * dialog. kind is the number of the dispatcher lambda that stood here (3).
 */
public final class ApplyPasswordAction implements Function0<Unit> {
    public final Function1 onApply;
    public final Function0 onDismiss;
    public final MutableState password;
    public final int kind;

    public ApplyPasswordAction(Function1 onApply, Function0 onDismiss, MutableState password, int kind) {
        this.onApply = onApply;
        this.onDismiss = onDismiss;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onApply.invoke(password.getValue());
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
