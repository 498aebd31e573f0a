/*
 * Carries the suspended state of ExceptionManager.syncNonFatalStats; each resume stores the
 * incoming result, sets the sign bit of labelBits and re-enters that method with this same object.
 */
package app.zennonix.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrashStatsFlushContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ExceptionManager repository;

    public CrashStatsFlushContinuation(ExceptionManager repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.syncNonFatalStats(this);
    }
}
