/*
 * Holds the suspended state of SecretDraftSource.resetStats, including savedArgument and
 * savedCount, and resumes it by calling resetStats again with this continuation.
 */
package engagement;

public final class StatsResetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedArgument;
    public int savedCount;
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsResetContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here tells resetStats to continue from the saved label.
        this.state |= Integer.MIN_VALUE;
        return SecretDraftSource.resetStats(this.owner, 0, 0, 0, null, this);
    }
}
