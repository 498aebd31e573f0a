/*
 * Carries the suspended state of ExceptionManager.sendStats, with json and isFatal held as fields
 * on this object. Each resume stores the result, sets the sign bit of labelBits and calls
 * sendStats with null, false and this object.
 */
package app.zennonix.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class CrashStatsSubmitContinuation extends ContinuationImpl {
    public ExceptionManager repository;
    public JSONObject json;
    public boolean isFatal;
    public Object result;
    public int labelBits;
    public final ExceptionManager repository2;

    public CrashStatsSubmitContinuation(ExceptionManager repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository2.sendStats(null, false, this);
    }
}
