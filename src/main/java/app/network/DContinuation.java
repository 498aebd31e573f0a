/*
 * Continuation for SdkContext.uploadFeedback. On resume it stores the result, sets label's top bit
 * and re-enters uploadFeedback with 0 and this object, leaving L$0 and the FeedbackData slot L$1
 * to carry state.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DContinuation extends ContinuationImpl {
    public Object L$0;
    public FeedbackData L$1;
    public Object result;
    public int label;
    public final SdkContext worker;

    public DContinuation(SdkContext zennonixFeedbackWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = zennonixFeedbackWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.uploadFeedback(0, this);
    }
}
