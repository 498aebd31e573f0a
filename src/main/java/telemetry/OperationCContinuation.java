/*
 * Continuation for a suspended ConfigRepository.readLong call. On resume it keeps the value, flags
 * label's sign bit, and calls readLong again with this frame.
 */
package telemetry;

public final class OperationCContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OperationCContinuation(ConfigRepository repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repo = repo;
    }

    public final ConfigRepository repo;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= 0x80000000;
        return repo.readLong(null, this);
    }
}
