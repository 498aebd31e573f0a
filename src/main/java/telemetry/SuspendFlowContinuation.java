/*
 * Continuation used when a call to e on the owning FlowEmitter suspends. On resume it saves the
 * value, sets label's top bit, and calls e again with itself.
 */
package telemetry;

public final class SuspendFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendFlowContinuation(FlowEmitter owner, kotlin.coroutines.Continuation c) {
        super(c);
        this.owner = owner;
    }

    public final FlowEmitter owner;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= 0x80000000;
        return owner.e(null, this);
    }
}
