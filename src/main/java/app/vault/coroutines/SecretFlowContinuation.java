/*
 * Resumable frame for LogsManager.performGuarded that carries a mutex, a source manager, an index
 * and a value across suspensions.
 */
package app.vault.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SecretFlowContinuation extends ContinuationImpl {
    public Mutex flow;
    public int flags;
    public Object result;
    public LogsManager source;
    public int index;
    public Object value;
    public final LogsManager owner;

    public SecretFlowContinuation(LogsManager logsManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = logsManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags so that re-entering performGuarded with this frame is treated
        // as a resumption, not a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.performGuarded(this);
    }
}
