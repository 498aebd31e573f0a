/*
 * Continuation for a suspended call to e on the owning FlowEmitter. On resume it stores the value,
 * flags label's top bit, and re-enters e with this frame.
 */
package telemetry;

public final class SuspendFlowCContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendFlowCContinuation(FlowEmitter owner, kotlin.coroutines.Continuation c) {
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
