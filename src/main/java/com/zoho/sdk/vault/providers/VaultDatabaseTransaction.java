/*
 * Runs as a coroutine body that hands a SecretFetchAction, built from the captured repository,
 * secrets, callback reference and three lists, to the vault database's y method, wrapped in
 * Ae.p_2. create copies the captured values into a new instance bound to the given continuation.
 * invoke calls create and then invokeSuspend directly. The body contains no suspension point and
 * always finishes with Unit.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.VaultDatabase;

import java.util.List;

import tasks.SecretFetchAction;
import kotlin.ResultKt;

public final class VaultDatabaseTransaction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SecretRepository secretProvider;
    public final List secrets;
    /**
     * The callback is held through a Ref.ObjectRef, so SecretFetchAction shares the same holder as
     * the code that created it.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
    public final List firstList;
    public final List secondList;
    public final List thirdList;

    public VaultDatabaseTransaction(SecretRepository secretRepository, List list, kotlin.jvm.internal.Ref.ObjectRef objectRef, List list2, List list3, List list4, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.secretProvider = secretRepository;
        this.secrets = list;
        this.callback = objectRef;
        this.firstList = list2;
        this.secondList = list3;
        this.thirdList = list4;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SecretRepository sc = this.secretProvider;
        List list = this.secrets;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.callback;
        List list2 = this.firstList;
        List list3 = this.secondList;
        List list4 = this.thirdList;
        return new VaultDatabaseTransaction(sc, list, objectRef, list2, list3, list4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a fresh instance tied to the continuation it was given.
        VaultDatabaseTransaction transaction = (VaultDatabaseTransaction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Because the body never suspends, invokeSuspend's return value is not needed and Unit is
        // returned.
        transaction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, its exception is rethrown before any database call.
        ResultKt.throwOnFailure(obj);
        // The secrets and the three lists are passed to SecretFetchAction as received, together
        // with the shared callback reference.
        SecretRepository secretProvider = this.secretProvider;
        ((VaultDatabase) secretProvider.databaseHolder.database).y(new Ae.p_2(new SecretFetchAction(this.secrets, secretProvider, this.callback, this.firstList, this.secondList, this.thirdList, 1), 1));
        return kotlin.Unit.INSTANCE;
    }
}
