/*
 * Builds a VaultComponents for one vault id inside a coroutine and returns it as the coroutine's
 * result. invoke makes a fresh copy bound to the caller's continuation, then runs the body once
 * with Unit, and the body never suspends.
 */
package com.zoho.sdk.vault.util;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateVaultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long vaultId;

    public CreateVaultLambda(long vaultId, Continuation completion) {
        super(2, completion);
        this.vaultId = vaultId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateVaultLambda(vaultId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument is cast to CoroutineScope only for the type check; create ignores it
        // and keeps just vaultId.
        return ((CreateVaultLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Constructing VaultComponents also adds it to VaultComponents.listenerRegistry.
        return new VaultComponents(vaultId);
    }
}
