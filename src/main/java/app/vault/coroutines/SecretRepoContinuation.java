/*
 * Resumable frame for LogsManager.performLocked that keeps a mutex, a source manager and the
 * resumed result between suspensions.
 */
package app.vault.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SecretRepoContinuation extends ContinuationImpl {
    public Mutex flow;
    public Object result;
    public LogsManager source;
    public int state;
    public final LogsManager owner;

    public SecretRepoContinuation(LogsManager logsManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = logsManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of state before re-entering performLocked with this frame, marking it
        // as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.performLocked(this);
    }
}
