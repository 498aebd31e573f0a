/*
 * Keeps the state of owner.syncStats across suspensions, with json holding a JSONObject and
 * repository a SecretDraftSource kept across the suspension.
 */
package engagement;

import org.json.JSONObject;

public final class StatsSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecretDraftSource repository;
    public JSONObject json;
    public Object result;
    public int state;
    public final SecretDraftSource owner;

    public StatsSyncContinuation(SecretDraftSource secretDraftSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = secretDraftSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this entry as a resume so syncStats continues from its saved state label.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncStats(null, this);
    }
}
