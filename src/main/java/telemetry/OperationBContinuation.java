/*
 * Resumption frame for ConfigRepository.readInt. It records the resume value, sets the top bit of
 * label, and re-enters readInt with itself and a null first argument.
 */
package telemetry;

public final class OperationBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OperationBContinuation(ConfigRepository repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repo = repo;
    }

    public final ConfigRepository repo;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return repo.readInt(null, this);
    }
}
