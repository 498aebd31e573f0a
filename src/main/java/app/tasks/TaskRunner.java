package app.tasks;

import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.Unit;

/**
 * Where the vault's auto-lock manager reports to callbacks (AutoLockManager.taskRunner): each
 * submitted task runs on the vault's serial queue, in the order submitted.
 */
public final class TaskRunner {
    public final void submit(Runnable task) {
        VaultUtils.runOnSerialQueue(() -> {
            task.run();
            return Unit.INSTANCE;
        });
    }
}
