/*
 * Coroutine body that calls onSwipe with the suffix "_swipe_down" when enabledState is true, and
 * does nothing otherwise. create copies the callback and the state into a fresh instance, and
 * invoke runs it once and returns Unit. enabledState is read when the body runs rather than when
 * the instance is created, so the body sees the state's value at run time.
 */
package app.wrapped;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;


public final class SwipeDownNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onSwipe;
    public final MutableState enabledState;

    public SwipeDownNotifier(Function1 onSwipe, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.onSwipe = onSwipe;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SwipeDownNotifier(this.onSwipe, this.enabledState, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        SwipeDownNotifier notifier = (SwipeDownNotifier) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // enabledState must hold a non-null Boolean; unboxing a null value would throw.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.onSwipe.invoke("_swipe_down");
        }
        return Unit.INSTANCE;
    }
}
