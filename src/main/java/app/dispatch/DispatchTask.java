package app.dispatch;

import android.os.Looper;

import app.vault.Cancelable;

import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.Unit;

/**
 * A Cancelable that hands a task on, chosen by kind. Kind 1 (the vault's lock sequence, queued
 * behind the vault's pending script work by SecretActionRunner): the task runs on the main thread,
 * at once when already there, posted otherwise, whichever thread the queue completes it on.
 */
public final class DispatchTask implements Cancelable {
    public final int kind;
    public final Object owner;
    public final Cancelable task;

    public DispatchTask(int kind, Object owner, Cancelable task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 1: {
                Cancelable task = this.task;
                if (Looper.getMainLooper().isCurrentThread()) {
                    task.cancel();
                } else {
                    VaultUtils.postToMain(() -> {
                        task.cancel();
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            default:
                this.task.cancel();
        }
    }
}
