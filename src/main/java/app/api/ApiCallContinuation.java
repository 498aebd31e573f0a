/*
 * Coroutine continuation for ApiData.fetchData that keeps the resumed result and a state label,
 * and on resumption calls back into its owner.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public ApiData apiData;
    public Object result;
    public int label;
    public final ApiData owner;

    public ApiCallContinuation(ApiData apiData, ContinuationImpl completion) {
        super(completion);
        this.owner = apiData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower state bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchData(null, 0, null, this);
    }
}
