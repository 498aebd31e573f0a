/*
 * Coroutine body that deletes the database named crazy_db through the stored DataMigration's
 * Context and returns, as a Boolean, whether deletion succeeded. It contains no suspension point,
 * so the deletion runs as soon as the body is resumed.
 */
package app.database;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DatabaseReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataMigration store;

    public DatabaseReset(DataMigration store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each invocation gets a fresh instance bound to the same
        // store.
        return new DatabaseReset(this.store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DatabaseReset) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before anything is deleted.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.store.context.deleteDatabase("crazy_db"));
    }
}
