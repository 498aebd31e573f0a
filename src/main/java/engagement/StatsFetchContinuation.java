/*
 * Carries the resume result and state label for owner.fetchStats, which is re-entered with this
 * continuation each time it resumes.
 */
package engagement;

public final class StatsFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsFetchContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this entry as a resume, not a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchStats(this);
    }
}
