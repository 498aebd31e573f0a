/*
 * Coroutine body that, once started, asks its WearSyncViewModel owner to show the
 * cannot-connect-to-watch error message and then completes. It has no suspension point, so create,
 * invoke and invokeSuspend run straight through on whatever dispatcher launched it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.R;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WearSyncViewModel owner;

    public ErrorToastCoroutine(WearSyncViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    /**
     * Builds a fresh instance bound to the same owner for every start, so no run shares state with
     * another.
     */
    public final Continuation create(Object obj, Continuation completion) {
        return new ErrorToastCoroutine(this.owner, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Binds the scope and continuation, then runs the body at once with Unit as the resume
        // value.
        return ((ErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failed Result, so the message is never shown
        // after a failure.
        ResultKt.throwOnFailure(object);
        this.owner.showSyncMessage(R.string.error_cannot_connect_watch);
        return Unit.INSTANCE;
    }
}
