/*
 * Coroutine body that schedules a vault refresh through VaultTasks.refreshAfterDelay for one
 * VaultComponents. invoke builds a fresh copy, runs it once and always returns Unit, whatever the
 * body returned.
 */
package com.zoho.sdk.vault.util;

import com.zoho.accounts.lannovo.LannoVoApplication;

import app.dispatch5.MultiHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VaultSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultComponents vaultComponents;

    public VaultSetupLambda(VaultComponents vaultComponents, Continuation completion) {
        super(2, completion);
        this.vaultComponents = vaultComponents;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VaultSetupLambda(vaultComponents, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only type-checked; create keeps just the vault components.
        VaultSetupLambda lambda = (VaultSetupLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VaultComponents vaultComponents = this.vaultComponents;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any refresh is scheduled.
        ResultKt.throwOnFailure(result);

        try {
            MultiHandler handler = new MultiHandler(22, vaultComponents, vaultComponents, false);
            VaultTasks.refreshAfterDelay(handler);
        } catch (Exception e) {
            ActivityFinder finder = VaultUtils.appCache;
            LannoVoApplication application = VaultUtils.getApplication();
            AccountStorageImpl accountStorage = new AccountStorageImpl(vaultComponents.vaultId, application);
            VaultTasks.refreshAfterDelay(accountStorage);
            throw e;
        }

        return Unit.INSTANCE;
    }
}
