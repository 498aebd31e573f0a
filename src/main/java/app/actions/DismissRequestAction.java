package app.actions;

import app.auth.flow.DialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The popup container's dismiss request (back press, tap outside): closes the manager's dialog.
 * kind is the number of the dispatcher lambda that stood here (25).
 */
public final class DismissRequestAction implements Function0<Unit> {
    public final DialogManager manager;
    public final int kind;

    public DismissRequestAction(DialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        manager.dismiss();
        return Unit.INSTANCE;
    }
}
