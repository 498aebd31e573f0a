package app.autolock;

/** Kinds of SessionAction that no code in the app builds: vault SDK internals the commit lacks (AutoLockScreen.isScreenLockEnabled, VaultComponents.syncService, VaultUtils.getLocationFlowSource). They stay
 * out of the build (README). */
final class SessionActionUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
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
        } // end of switch
        return null;
    }
}

/*
 * More first-commit lines that were taken out of SessionAction with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// SessionAction.java, first-commit line 9
import com.zoho.sdk.vault.util.VaultComponentsCompanion;
// SessionAction.java, first-commit lines 49-52
            case 3 -> {
                SessionManager manager = this.sessionManager;

                boolean noActivities = CollectionUtils.lastOrNull(((ActivityFinder) manager.screenManager.activityFinder).getActivities()) == null;
// SessionAction.java, first-commit lines 59-60
                    VaultComponentsCompanion componentsCompanion = VaultComponents.Companion;
                    long vaultId = manager.getSessionStore().vaultId;
// SessionAction.java, first-commit lines 66-69
                            ActivityFinder companion = VaultUtils.Companion;
                            VaultUtils.ensureInitialized();
                            // ensureInitialized runs first so the account lookup works.
                            if (AccountState.current() != null) {
// SessionAction.java, first-commit line 75
                    ActivityFinder companion = VaultUtils.Companion;
// SessionAction.java, first-commit lines 82-84
                SessionFieldRead: {
                    SecretFieldSource source = (SecretFieldSource) this.sessionManager.autoLockScreen.itemsSource.getValue();
                }
