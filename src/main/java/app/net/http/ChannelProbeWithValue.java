/*
 * Two-argument suspend lambda that never suspends and answers only whether its first argument was
 * non-null.
 */
package app.net.http;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChannelProbeWithValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public ChannelProbeWithValue(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy always gets arity 2, whatever arity this instance was built with.
        ChannelProbeWithValue probe = new ChannelProbeWithValue(2, completion);
        probe.value = value;
        return probe;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke runs on a fresh copy, so value from one call does not carry into the next.
        return ((ChannelProbeWithValue) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown; otherwise null gives false and anything else true.
        ResultKt.throwOnFailure(result);
        return value != null;
    }
}
