/*
 * Keeps the state of owner.loadStats across suspensions, with repository holding the
 * SecretDraftSource the function keeps between steps.
 */
package engagement;

public final class StatsRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecretDraftSource repository;
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsRepositoryContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume by setting the sign bit of state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadStats(this);
    }
}
