/*
 * Coroutine body that passes a stored VaultError and a stored Boolean to a BooleanResultHandler
 * and then completes with Unit. create copies the three captured values into a fresh instance
 * bound to a new continuation. invoke builds such a copy and runs it at once, so every call to
 * invoke gets its own instance.
 */
package com.zoho.sdk.vault.providers;

import app.vault.BooleanResultHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import errors.VaultError;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ApplyFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BooleanResultHandler callback;
    public final VaultError flagKey;
    public final Boolean flagValue;

    public ApplyFlagContinuation(BooleanResultHandler booleanResultHandler, VaultError vaultError, Boolean bool, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.callback = booleanResultHandler;
        this.flagKey = vaultError;
        this.flagValue = bool;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the handler is never called after a failed
        // resumption.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so the handler runs exactly once for each invocation.
        this.callback.onResult(this.flagKey, this.flagValue);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyFlagContinuation(this.callback, this.flagKey, this.flagValue, continuation);
    }
}
