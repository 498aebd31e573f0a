package vaultsync;

import app.dispatch5.ResponseHandler;
import app.security.VaultManager;

import errors.VaultError;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wearable.parcel.StageRunnable;

/**
 * The report of one load stage's task (ResponseHandler kind 10, built by StageRunnable.run):
 * invoked with null when the task succeeded or with the error that stopped it. The result goes to
 * the VaultManager that started the stage (finishTask), once; a second report throws.
 */
public final class VaultCallback implements Function1<VaultError, Unit> {
    public final ResponseHandler handler;

    public VaultCallback(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(VaultError error) {
        AtomicBoolean called = (AtomicBoolean) this.handler.secondary;
        if (!called.compareAndSet(false, true)) {
            throw new IllegalStateException("already called recordSuccess or recordFailure");
        }
        StageRunnable stage = (StageRunnable) this.handler.primary;
        ((VaultManager) stage.helper).finishTask(stage, error);
        return Unit.INSTANCE;
    }

    public void recordSuccess() {
        invoke(null);
    }

    public void recordFailure(VaultError error) {
        invoke(error);
    }
}
