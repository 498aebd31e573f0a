package app.status;

import androidx.room.RoomDatabase;

import app.security.SecretLoader;
import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

/**
 * The vault database's DAO of chambers_expand_status_entry (VaultDatabase.expandStatusDao), which
 * VaultDatabase_Impl also names in its map of required type converters (it needs none). Its rows
 * are inserted through EntityInsertAdapter kind 14 (a clashing row is kept) and updated through
 * MultiTableDeleteUpdateAdapter kind 16.
 */
public final class ExpandStatusDao implements SecretLoader {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final MultiTableDeleteUpdateAdapter updateAdapter;

    /**
     * The replacing insert (kind 13) and the delete (kind 15) are built as the other DAOs build
     * theirs but not kept.
     */
    public ExpandStatusDao(VaultDatabase_Impl database) {
        this.database = database;
        new EntityInsertAdapter(database, 13);
        this.insertAdapter = new EntityInsertAdapter(database, 14);
        new MultiTableDeleteUpdateAdapter(database, 15);
        this.updateAdapter = new MultiTableDeleteUpdateAdapter(database, 16);
    }

    /** Inserts the entries in one transaction; the ids come back in input order, -1 for a clash. */
    @Override
    public List fetchItems(List entries) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List ids = insertAdapter.insertAndReturnIdsList(entries);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /** Updates the entries in one transaction. */
    @Override
    public void clearItems(List entries) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
