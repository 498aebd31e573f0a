package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.walletDao), built over the database by VaultDatabase_Impl.
 */
public final class WalletDao {
    public final Object database;

    public WalletDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
