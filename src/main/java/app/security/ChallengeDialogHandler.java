package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.challengeDialogHandler), built over the database by VaultDatabase_Impl.
 */
public final class ChallengeDialogHandler {
    public final Object database;

    public ChallengeDialogHandler(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
