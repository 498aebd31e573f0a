package engagement;

/**
 * Saves the repository and the lock held across the suspension points of uploadStats.
 */
public final class StatsUploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecretDraftSource repository;
    public Oe.a_2 lock;
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsUploadContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the saved lock lets the resumed call continue holding
        // it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.uploadStats(this);
    }
}
