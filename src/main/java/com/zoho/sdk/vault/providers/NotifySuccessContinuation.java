/*
 * Coroutine body that calls onSuccess on a stored LockState and finishes with Unit without
 * suspending. invoke builds a fresh instance through create, which binds the same LockState to the
 * given continuation, and runs it at once.
 */
package com.zoho.sdk.vault.providers;

import app.vault.LockState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NotifySuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockState callback;

    public NotifySuccessContinuation(LockState lockState, Continuation continuation) {
        super(2, continuation);
        this.callback = lockState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySuccessContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before onSuccess, so success is never reported for a
        // failed resumption.
        ResultKt.throwOnFailure(obj);
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySuccessContinuation(this.callback, continuation);
    }
}
