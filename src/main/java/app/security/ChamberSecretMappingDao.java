package app.security;

import app.zennonix.stats.EntityInsertAdapter;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of the chamber_secret_mapping rows (VaultDatabase.chamberSecretMappingDao), built over the database by VaultDatabase_Impl.
 */
public final class ChamberSecretMappingDao {
    public final Object database;

    /** The insert adapter of the mapping rows (EntityInsertAdapter kind 11, replacing on conflict). */
    public final Object insertAdapter;

    public ChamberSecretMappingDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        this.insertAdapter = new EntityInsertAdapter(vaultDatabase_Impl, 11);
    }
}
