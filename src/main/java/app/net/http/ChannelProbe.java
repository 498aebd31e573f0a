/*
 * Two-argument suspend lambda whose body never suspends: it answers whether a value was given or
 * the wrapped channel's h() returns true.
 */
package app.net.http;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChannelProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ByteReadChannel channel;

    public ChannelProbe(ByteReadChannel channel, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create makes a fresh probe on the same channel, so the argument stored in value is
        // not shared between runs.
        ChannelProbe probe = new ChannelProbe(channel, continuation);
        probe.value = value;
        return probe;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ChannelProbe) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before the check; the answer is a boxed Boolean, for
        // example a null value with h() false gives false.
        ResultKt.throwOnFailure(result);
        return value != null || channel.h();
    }
}
