package com.zoho.sdk.vault.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.security.EntryDao;

/**
 * The vault database's DAO of search_fresh_secrets_entry (VaultDatabase.apiRetrofitHolder; its
 * metadataDao() as CacheRefreshTask calls it): the secret ids a search listing holds, replaced as a
 * whole after each search fetch. It stands beside the database because app.security's
 * ApiRetrofitHolder is the password-policy requests' holder, a different class.
 */
public final class ApiRetrofitHolder {
    // The database; CacheRefreshTask runs the insert in a transaction on it.
    public final Object store;
    // The insert adapter (EntryDao kind 11: replace a row with the same secret id).
    public final Object entryDao;
    public final SharedSQLiteStatement deleteAllStatement;

    public ApiRetrofitHolder(RoomDatabase database) {
        this.store = database;
        this.entryDao = new EntryDao(database, 11);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_fresh_secrets_entry";
            }
        };
    }

    /**
     * Empties the table in its own transaction; the statement goes back to the pool even if the
     * delete throws.
     */
    public void deleteAll() {
        RoomDatabase db = (RoomDatabase) this.store;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    // Empties search_fresh_secrets_entry (CacheClearAction's search or chamber list).
    public void clear() {
        deleteAll();
    }
}
