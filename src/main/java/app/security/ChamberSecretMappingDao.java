package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of the chamber_secret_mapping rows (VaultDatabase.chamberSecretMappingDao), built over the database by VaultDatabase_Impl.
 */
public final class ChamberSecretMappingDao {
    public final Object database;

    public ChamberSecretMappingDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
