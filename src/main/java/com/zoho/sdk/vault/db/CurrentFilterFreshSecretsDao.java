package com.zoho.sdk.vault.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.zennonix.stats.EntityInsertAdapter;
import java.util.List;

/**
 * The vault database's DAO of current_filter_fresh_secrets_entry (VaultDatabase.staleEntryDao(), as
 * CacheRefreshTask calls it): the secret ids the listing with no search and no chamber holds,
 * replaced as a whole after each fetch.
 */
public final class CurrentFilterFreshSecretsDao {
    public final RoomDatabase database;
    // EntityInsertAdapter kind 19 replaces a row with the same secret id.
    public final EntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public CurrentFilterFreshSecretsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 19);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM current_filter_fresh_secrets_entry";
            }
        };
    }

    /**
     * Empties the table in its own transaction; the statement goes back to the pool even if the
     * delete throws.
     */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Inserts the rows in one transaction; a throw leaves it unmarked, so it is rolled back.
     */
    public void insertAll(List rows) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert((Iterable) rows);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
