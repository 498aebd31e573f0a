/*
 * Continuation for SdkContext.syncAttachments, with slots for a second worker, the FeedbackData,
 * the current AttachmentEntity and an Iterator. Resuming it stores the result, sets label's top
 * bit and calls syncAttachments(null, this).
 */
package app.network;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SdkContext worker;
    public SdkContext worker2;
    public FeedbackData param;
    public AttachmentEntity attachment;
    public Iterator iterator;

    public EContinuation(SdkContext zennonixFeedbackWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = zennonixFeedbackWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.syncAttachments(null, this);
    }
}
