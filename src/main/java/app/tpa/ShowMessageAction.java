/*
 * Coroutine body that formats a string resource with the given message and passes the result to
 * TpaFragment.syncAuthenticators. It never suspends, so invoke creates a fresh copy, runs it at
 * once and returns Unit.
 */
package app.tpa;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpaFragment $fragment;
    public final String $message;

    public ShowMessageAction(TpaFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.$fragment = fragment;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowMessageAction action = new ShowMessageAction(this.$fragment, this.$message, continuation);
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowMessageAction action = (ShowMessageAction) create(obj, (Continuation) obj2);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result passed in before any work is done.
        ResultKt.throwOnFailure(obj);
        // The message is the only format argument supplied to the resource string.
        Object[] formatArgs = new Object[]{this.$message};
        TpaFragment fragment = this.$fragment;
        // Only the message is given; the other sync parameters keep their defaults.
        fragment.syncAuthenticators(fragment.getString(2131952049, formatArgs));
        return Unit.INSTANCE;
    }
}
