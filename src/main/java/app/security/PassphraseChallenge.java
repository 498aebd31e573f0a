package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.passphraseChallenge), built over the database by VaultDatabase_Impl.
 */
public final class PassphraseChallenge {
    public final Object database;

    public PassphraseChallenge(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
