/*
 * Lazy initializers for VaultBaseActivity's two vault properties. Kind 0 forwards the resolved
 * vault and requires it to be non-null. Other kinds resolve the current user's vault with one
 * retry. On the first failure they log an analytics event, empty the internal and external cache
 * directories, report a non-fatal and try again. On a second failure they log again, disable the
 * vault for allowed data centres, set the vault_unstable_0 preference and return null.
 */
package app.vault.ui;

import app.auth.flow.AnalyticsLogger;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.util.VaultComponents;

import app.analytics.AnalyticsEventLogger;

import java.io.File;

import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class VaultInitAction implements kotlin.jvm.functions.Function0 {
    public final VaultBaseActivity owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reading vaultInstance runs the kind 1 initializer first if needed. A null result
            // throws a NullPointerException, which surfaces from getCurrentVault.
            case 0 /* currentVault */: {
                VaultBaseActivity vaultBaseActivity = this.owner;
                VaultComponents vault = (VaultComponents) vaultBaseActivity.vaultInstance.getValue();
                Intrinsics.checkNotNull(vault);
                return vault;
            }
            default /* vaultInstance */: {
                VaultBaseActivity vaultBaseActivity = this.owner;
                VaultComponents vaultComponents = null;
                try {
                    // An unreadable zuid arrives here as -1 and is passed on unchanged.
                    vaultComponents = VaultComponents.companion.getOrCreateVault(VaultBaseActivity.currentUserZuid());
                } catch (Exception primaryException) {
                    // Logging is guarded so an analytics failure is itself reported and cannot
                    // stop the retry below.
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("VAULT_INIT_CRASH_1-VAULT_LANNOVO", null);
                        AnalyticsLogger.shared.logEventProtocol("VAULT_INIT_CRASH_1-VAULT_LANNOVO");
                    } catch (Exception logException) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(logException, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                        String message = logException.getMessage();
                        logException.printStackTrace();
                        AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", message, 3);
                    }
                    // Clear the caches and retry once before marking the vault as unstable
                    try {
                        File cacheDir = vaultBaseActivity.getCacheDir();
                        // listFiles returns null when the directory is absent or unreadable. Only
                        // its top-level entries are visited, with subdirectories deleted
                        // recursively; delete results are ignored.
                        File[] files = cacheDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.isDirectory()) {
                                    kotlin.io.FilesKt.deleteRecursively(file);
                                } else {
                                    file.delete();
                                }
                            }
                        }
                        // The external cache directory can be null when shared storage is
                        // unavailable, so it is skipped.
                        File externalCacheDir = vaultBaseActivity.getExternalCacheDir();
                        if (externalCacheDir != null) {
                            File[] files2 = externalCacheDir.listFiles();
                            if (files2 != null) {
                                for (File file2 : files2) {
                                    if (file2.isDirectory()) {
                                        kotlin.io.FilesKt.deleteRecursively(file2);
                                    } else {
                                        file2.delete();
                                    }
                                }
                            }
                        }
                        // The first failure is reported as the cause of a new Throwable before the
                        // retry.
                        Throwable cleanupCrashException = new Throwable(primaryException);
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(cleanupCrashException, null);
                        // The second attempt uses the same zuid lookup. A failure here, or
                        // anywhere in the cache cleanup above, goes to the handler below.
                        vaultComponents = VaultComponents.companion.getOrCreateVault(VaultBaseActivity.currentUserZuid());
                    } catch (Exception secondaryException) {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("VAULT_INIT_CRASH_2-VAULT_LANNOVO", null);
                            AnalyticsLogger.shared.logEventProtocol("VAULT_INIT_CRASH_2-VAULT_LANNOVO");
                        } catch (Exception logException) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(logException, null);
                            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                            String message = logException.getMessage();
                            logException.printStackTrace();
                            AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", message, 3);
                        }
                        // After two failures the vault is turned off and the unstable flag is
                        // written, so other code can see that init failed.
                        LannoVoDbHelper.INSTANCE.updateVaultForAllowedDcs(false);
                        PrefsHelper.put(PrefsHelper.getPreferences(vaultBaseActivity), "vault_unstable_0", Boolean.TRUE);
                        vaultComponents = null;
                    }
                }
                // Lazy caches this value, null included, so a failed init is not retried for this
                // activity instance.
                return vaultComponents;
            }
        }
    }

    /**
     * The kind selects the branch in invoke: 0 for currentVault, any other value for
     * vaultInstance.
     */
    public VaultInitAction(VaultBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
