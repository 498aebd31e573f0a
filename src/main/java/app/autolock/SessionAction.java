package app.autolock;

import app.auth.flow.AccountSessionHelper;

import kotlin.collections.CollectionsKt;

import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind picks the action: 0 always syncs, 1 syncs only when idle, 2 builds a screen receiver, 3
 * runs kill-time cleanup.
 */
public final class SessionAction extends Lambda implements Function0 {
    public final int kind;
    public final AutoLockManager sessionManager;

    public SessionAction(AutoLockManager sessionManager, int kind) {
        super(0);
        this.kind = kind;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.sessionManager.refreshVaultData();
                return Unit.INSTANCE;
            }
            case 1 -> {
                if (this.sessionManager.vaultSession.isIdleState()) {
                    this.sessionManager.refreshVaultData();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                return new SessionScreenReceiver(this.sessionManager);
            }
            case 3 -> {
                AutoLockManager manager = this.sessionManager;

                boolean noActivities = CollectionsKt.lastOrNull(((ActivityFinder) manager.screenManager.activityFinder).getActivities()) == null;
                boolean screenLockEnabled = manager.autoLockScreen.isScreenLockEnabled();

                // Cleanup runs only when no activity is left and screen lock is enabled.
                if (noActivities && screenLockEnabled) {
                    manager.lockOnKill();

                    long vaultId = manager.getSessionStore().id;

                    // Stops syncing for every other vault's components, leaving the current
                    // vault's. The stop happens only while an account is current.
                    for (VaultComponents component : (ArrayList<VaultComponents>) VaultComponents.listenerRegistry.getAll())  {
                        if (component.vaultId != vaultId)  {
                            ActivityFinder companion = VaultUtils.appCache;
                            VaultUtils.ensureInitialized();
                            // ensureInitialized runs first so the account lookup works.
                            if (AccountSessionHelper.getCurrentUser() != null) {
                                component.syncService.stop();
                            }
                        }
                    }

                    ActivityFinder companion = VaultUtils.appCache;
                    // Location tracking is restarted even after locking.
                    VaultUtils.getLocationFlowSource().start(VaultUtils.getApplication());
                }
                return Unit.INSTANCE;
            }
            default -> {
                return Unit.INSTANCE;
            }

        }
    }

}
