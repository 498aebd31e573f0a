/*
 * Coroutine body that passes the current success and failure counts and a timestamp to a
 * three-argument listener. It has no suspension point and no wait of its own. It reads both shared
 * counters when it runs, so changes made to them before launch are included.
 */
package app.export;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ReportCountsWithDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 listener;
    public final Ref.IntRef failureCount;
    public final Ref.IntRef successCount;
    public final long timestamp;

    /**
     * The constructor takes successCount before failureCount, and the listener receives them in
     * that same order.
     */
    public ReportCountsWithDelay(Function3 listener, Ref.IntRef successCount, Ref.IntRef failureCount, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.successCount = successCount;
        this.failureCount = failureCount;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ReportCountsWithDelay(this.listener, this.successCount, this.failureCount, this.timestamp, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportCountsWithDelay)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: 5 successes and 2 failures give listener.invoke(5, 2, timestamp); a counter
        // that was never incremented is passed as 0.
        Integer successes = new Integer(this.successCount.element);
        Integer failures = new Integer(this.failureCount.element);
        Long time = new Long(this.timestamp);
        this.listener.invoke(successes, failures, time);
        return Unit.INSTANCE;
    }
}
