/*
 * A coroutine continuation that records the resumed value and hands itself back to
 * `DeviceTrackingState.process` to carry on.
 */
package zennonix.device;

// Continuation wrapper class for process method
public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object savedArg;
    public int stateLabel;
    public Object result;
    public final DeviceTrackingState repository;

    public RepositoryContinuation(DeviceTrackingState repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of `stateLabel` before re-entering `process`, leaving the lower bits
        // unchanged.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.repository.process(this);
    }
}
