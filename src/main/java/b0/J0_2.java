/*
 * A suspend lambda that moves a drag by a fixed delta. create makes a fresh copy bound to the
 * given DragScopeHolder. invokeSuspend then applies the delta to that holder's state ref without
 * ever suspending, so a single invoke completes the whole move.
 */
package b0;

import kotlin.ResultKt;

public final class J0_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final long delta;

    public J0_2(long offset, kotlin.coroutines.Continuation completion) {
        delta = offset;
        super(2, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        J0_2 lambda = new J0_2(delta, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call works on a new instance, so one J0_2 can be invoked again and again. The
        // result of invokeSuspend is dropped and Unit is returned.
        J0_2 lambda = (J0_2) create((DragScopeHolder) o, (kotlin.coroutines.Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any delta is applied.
        ResultKt.throwOnFailure(o);
        MutableStateRef ref = ((DragScopeHolder) scope).ref;
        MutableStateRef.applyDelta(ref, ref.dragScope, delta, 1);
        return kotlin.Unit.INSTANCE;
    }
}
