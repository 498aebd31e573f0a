/*
 * Keeps the suspended state of SecretDraftSource.clearStats between resumptions; savedArgument and
 * savedCount hold values that must survive a suspension.
 */
package engagement;

public final class StatsClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedArgument;
    public int savedCount;
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsClearContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells clearStats it is being resumed with this continuation rather
        // than called fresh.
        this.state |= Integer.MIN_VALUE;
        return SecretDraftSource.clearStats(this.owner, 0, this);
    }
}
