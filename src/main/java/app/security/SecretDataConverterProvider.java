package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.secretDataConverterProvider), built over the database by VaultDatabase_Impl.
 */
public final class SecretDataConverterProvider {
    public final Object database;

    public SecretDataConverterProvider(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
