package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of the chamber_hierarchy_table rows (VaultDatabase.chamberHierarchyDao), built over the database by VaultDatabase_Impl.
 */
public final class ChamberHierarchyDao {
    public final Object database;

    public ChamberHierarchyDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
