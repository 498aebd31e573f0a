package app.sync;

import app.ui.callbacks.SecretActionRunner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The last stage of SecretSyncer.syncSecrets under the name it gives it: the loaded secrets are
 * re-encrypted with the org key into the caller's list, the latch counting each one down. The work
 * is SecretActionRunner's (its default kind, with the same four values).
 */
public final class SyncCompletionTask extends Lambda implements Function0 {
    public final SecretActionRunner runner;

    public SyncCompletionTask(Object secrets, Object syncer, Object results, Object latch, int kind) {
        super(0);
        this.runner = new SecretActionRunner(secrets, syncer, results, latch, kind);
    }

    @Override
    public final Object invoke() {
        return this.runner.invoke();
    }
}
