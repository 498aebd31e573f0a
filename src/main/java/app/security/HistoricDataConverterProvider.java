package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of the historic secret data (VaultDatabase.historicDataConverterProvider), built over the database by VaultDatabase_Impl.
 */
public final class HistoricDataConverterProvider {
    public final Object database;

    public HistoricDataConverterProvider(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
