/*
 * Delivers one outcome to a SecretDraftSource as a coroutine body. Whether onSuccess or onFailure
 * runs depends on the message given at construction.
 */
package app.migration;

import kotlin.ResultKt;

public final class ResultCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    /**
     * Receives exactly one call per run of the body.
     */
    public final SecretDraftSource callback;

    public ResultCallbackCoroutine(String message, SecretDraftSource callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResultCallbackCoroutine(message, callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Creates a fresh instance and runs its body synchronously, returning Unit.
        ResultCallbackCoroutine coroutine = (ResultCallbackCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and the callback is not invoked.
        ResultKt.throwOnFailure(result);
        SecretDraftSource callback = this.callback;
        String message = this.message;
        // A null message means success
        if (message == null) {
            callback.onSuccess();
        } else {
            // The non-null message is passed through unchanged, so an empty string still counts as
            // a failure.
            callback.onFailure(message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
