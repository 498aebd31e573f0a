package app.security;

import app.zennonix.stats.EntityInsertAdapter;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

/**
 * The vault database's DAO of the chamber_hierarchy_table rows (VaultDatabase.chamberHierarchyDao), built over the database by VaultDatabase_Impl.
 */
public final class ChamberHierarchyDao {
    public final Object database;
    public final Object insertAdapter;
    // The chamber purge's statements with this DAO (ChamberRepository): DaoFactory2 kinds 25 and 27,
    // MaintenanceStatement kind 30.
    public final Object hierarchyStatement;
    public final Object staleStatement;
    public final Object chamberStatement;

    public ChamberHierarchyDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        this.hierarchyStatement = new DaoFactory2(vaultDatabase_Impl, 25);
        this.staleStatement = new DaoFactory2(vaultDatabase_Impl, 27);
        this.chamberStatement = new app.zennonix.stats.MaintenanceStatement(vaultDatabase_Impl, 30);
        // Kind 9 replaces a row with the same chamber and parent; kind 10 (ignore) is not used here.
        this.insertAdapter = new EntityInsertAdapter(vaultDatabase_Impl, 9);
    }

    /**
     * Inserts the hierarchy rows in one transaction; a throw leaves it unmarked, so it is rolled
     * back.
     */
    public void insert(List hierarchies) {
        VaultDatabase_Impl db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertAdapter) this.insertAdapter).insert((Iterable) hierarchies);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
