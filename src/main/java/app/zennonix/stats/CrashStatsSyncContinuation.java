/*
 * Carries the suspended state of ExceptionManager.syncCrashStats. Each resume stores the result,
 * sets the sign bit of labelBits and calls that static method with the repository, two nulls and
 * this object.
 */
package app.zennonix.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CrashStatsSyncContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ExceptionManager repository;

    public CrashStatsSyncContinuation(ExceptionManager repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ExceptionManager.syncCrashStats(this.repository, null, null, this);
    }
}
