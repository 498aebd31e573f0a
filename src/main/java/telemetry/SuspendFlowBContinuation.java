/*
 * Resumption frame for a suspending call to FlowEmitter's e. It keeps the resume value, sets the
 * sign bit of label, and calls e again with itself.
 */
package telemetry;

public final class SuspendFlowBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendFlowBContinuation(FlowEmitter owner, kotlin.coroutines.Continuation c) {
        super(c);
        this.owner = owner;
    }

    public final FlowEmitter owner;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.e(null, this);
    }
}
