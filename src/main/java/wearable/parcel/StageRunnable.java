package wearable.parcel;

import app.dispatch5.ResponseHandler;
import app.security.VaultManager;
import com.zoho.sdk.vault.util.LoadPhase;
import com.zoho.sdk.vault.util.ResultCallback;
import com.zoho.sdk.vault.util.VaultHelper;

/**
 * One load stage's task with the VaultManager that tracks it (VaultManager.startTask builds it,
 * kind 1): running it runs the task with a fresh callback, and the task's reported result comes
 * back to the manager's finishTask with this runnable, whose stageType names the stage. A failed
 * one is kept in the stage's state to run again.
 */
public final class StageRunnable implements VaultHelper {
    public final int kind;
    public final Object task;
    public final Object helper;
    public final Object stageType;

    public StageRunnable(ResultCallback task, VaultManager helper, LoadPhase stageType, int kind) {
        this.task = task;
        this.helper = helper;
        this.stageType = stageType;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ResultCallback) this.task).onResult(new ResponseHandler(this));
    }
}
