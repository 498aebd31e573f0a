package app.tpa;

import coroutines.ContinuationTask;

/**
 * Continuation state for insertIntoGroup, holding the resumed result and the label.
 */
public final class SuspendContinuation extends ContinuationTask {
    public int savedFlags;
    public Object result;
    public int label;
    public final GroupViewModel this$0;

    public SuspendContinuation(GroupViewModel groupViewModel, ContinuationTask continuation) {
        super(continuation);
        this.this$0 = groupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved first so the resumed call can read it from this object.
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.this$0.insertIntoGroup(null, null, this);
    }
}
