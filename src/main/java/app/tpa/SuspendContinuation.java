/*
 * Continuation object for GroupViewModel.insertIntoGroup. When resumed, it stores the result, sets
 * the sign bit of label and calls insertIntoGroup again with null arguments and itself as the
 * continuation.
 */
package app.tpa;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int savedFlags;
    public Object result;
    public int label;
    public final GroupViewModel this$0;

    public SuspendContinuation(GroupViewModel groupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = groupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.this$0.insertIntoGroup(null, null, this);
    }
}
