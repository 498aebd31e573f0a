package app.security;

import androidx.room.RoomDatabase;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

/**
 * The vault database's DAO of current_filter_fresh_chambers_entry
 * (VaultDatabase.currentFilterFreshChambersDao): the ids of the chambers the current filter
 * fetched. Its rows are inserted through EntityInsertAdapter kind 18 (a clashing row is kept) and
 * updated through MultiTableDeleteUpdateAdapter kind 20.
 */
public final class CurrentFilterFreshChambersDao implements SecretLoader {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final MultiTableDeleteUpdateAdapter updateAdapter;

    /**
     * The replacing insert (kind 17) and the delete (kind 19) are built as the other DAOs build
     * theirs but not kept.
     */
    public CurrentFilterFreshChambersDao(VaultDatabase_Impl database) {
        this.database = database;
        new EntityInsertAdapter(database, 17);
        this.insertAdapter = new EntityInsertAdapter(database, 18);
        new MultiTableDeleteUpdateAdapter(database, 19);
        this.updateAdapter = new MultiTableDeleteUpdateAdapter(database, 20);
    }

    /** Empties the table before the entries of a new filter are written. */
    public void clearActiveFilter() {
        database.assertNotSuspendingTransaction();
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `current_filter_fresh_chambers_entry`");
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
