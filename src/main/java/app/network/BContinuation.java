/*
 * Continuation for SdkContext.buildUploadItem. Resuming it runs invokeSuspend, which stores the
 * result, sets the top bit of label without touching the lower bits, and calls buildUploadItem
 * again with null inputs and this object, so any state that call needs must already be in these
 * fields.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object L$3;
    public Object result;
    public final SdkContext this$0;

    public BContinuation(SdkContext zennonixAttachmentWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zennonixAttachmentWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SdkContext.buildUploadItem(this.this$0, null, null, null, null, this);
    }
}
