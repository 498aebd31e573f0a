/*
 * Coroutine body that, when run, passes a new ListStateCollector built from the captured list
 * state to Ee.E_2.z along with the captured scope. Unlike the banner collector, it does this every
 * time with no condition. create makes a fresh instance for each completion, and invoke runs that
 * instance at once.
 */
package app.auth;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LaunchLoaderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $coroutineScope;
    public final g0.t_2 $listState;

    public LaunchLoaderLambda(CoroutineScope coroutineScope, g0.t_2 listState, Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same scope and list state and is bound to the new completion.
        LaunchLoaderLambda launchLoaderLambda = new LaunchLoaderLambda(this.$coroutineScope, this.$listState, completion);
        return launchLoaderLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchLoaderLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before anything is handed to the scope.
        ResultKt.throwOnFailure(result);
        Ee.E_2.z(this.$coroutineScope, null, null, new ListStateCollector(this.$listState, null), 3);
        // Nothing suspends, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
