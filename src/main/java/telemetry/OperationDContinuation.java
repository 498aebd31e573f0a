/*
 * Resumption frame for ConfigRepository.readString. It saves the resume value, sets label's top
 * bit, and re-enters readString with null and itself.
 */
package telemetry;

public final class OperationDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OperationDContinuation(ConfigRepository repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repo = repo;
    }

    public final ConfigRepository repo;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return repo.readString(null, this);
    }
}
