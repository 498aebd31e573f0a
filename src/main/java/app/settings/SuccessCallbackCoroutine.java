/*
 * Coroutine body that calls onSuccess on the ActivityCallback it was given and then completes. It
 * has no suspension point, so the callback runs on whichever dispatcher the coroutine was launched
 * with, which lets callers bring the success notice onto a chosen thread.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.oauth.ActivityCallback;
import kotlin.ResultKt;

public final class SuccessCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityCallback callback;

    public SuccessCallbackCoroutine(ActivityCallback callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    /**
     * Builds a new instance holding the same callback for every start.
     */
    public final Continuation create(Object obj, Continuation completion) {
        return new SuccessCallbackCoroutine(this.callback, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Binds the scope and continuation, then runs the body at once with Unit as the resume
        // value.
        return ((SuccessCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so onSuccess is not called after a failure.
        ResultKt.throwOnFailure(object);
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
