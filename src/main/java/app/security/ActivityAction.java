package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.activityAction), built over the database by VaultDatabase_Impl.
 */
public final class ActivityAction {
    public final Object database;

    public ActivityAction(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
