package com.zoho.sdk.vault.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MaintenanceStatement;
import java.util.List;

/**
 * The vault database's DAO of chamber_fresh_secrets_entry (VaultDatabase.passwordDao(), as
 * CacheRefreshTask calls it): the secret ids a chamber's listing holds, replaced as a whole after
 * each fetch.
 */
public final class ChamberFreshSecretsDao {
    public final RoomDatabase database;
    // EntityInsertAdapter kind 7 replaces a row with the same secret id.
    public final EntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ChamberFreshSecretsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 7);
        this.deleteAllStatement = new MaintenanceStatement(database, 21);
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

    // Empties chamber_fresh_secrets_entry (CacheClearAction's search or chamber list).
    public void clear() {
        deleteAll();
    }
}
