/*
 * A Kotlin suspend lambda with no suspension point: each run dismisses the action handler's dialog
 * when a shared boolean ref is set, then inverts that flag. create builds a fresh instance holding
 * the same ref and handler, so every run reads and writes one flag. Example: flag true, so dismiss
 * and store false; next run flag false, so no dismiss and store true.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ToggleDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The same ref object the caller holds, so the caller sees each flip.
     */
    public final Ref.BooleanRef dismissFlag;

    public final ActionHandler actionHandler;

    public ToggleDismissCoroutine(Ref.BooleanRef booleanFlag, ActionHandler dialogHolder, Continuation continuation) {
        super(2, continuation);
        this.dismissFlag = booleanFlag;
        this.actionHandler = dialogHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleDismissCoroutine(this.dismissFlag, this.actionHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleDismissCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the result before any dialog is touched.
        ResultKt.throwOnFailure(obj);
        Ref.BooleanRef flag = this.dismissFlag;
        // Dismiss when the flag is set, then flip it so calls alternate.
        boolean z = true;
        if (flag.element) {
            ActionHandler actionHandler = this.actionHandler;
            actionHandler.dialog.dismiss();
            z = false;
        }
        flag.element = z;
        return Unit.INSTANCE;
    }
}
