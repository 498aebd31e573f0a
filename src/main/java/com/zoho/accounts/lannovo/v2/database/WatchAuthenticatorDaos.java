/*
 * Holds the Room database with the two adapters that AuthenticatorForWatchWriter uses.
 * insertAdapter is an InsertionAdapter built with 4, and updateAdapter is the kind 0
 * EntityStatementBinder that updates AuthenticatorForWatch rows.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.room.RoomDatabase;

public final class WatchAuthenticatorDaos {
    public final InsertionAdapter insertAdapter;
    public final RoomDatabase database;
    public final EntityStatementBinder updateAdapter;

    public WatchAuthenticatorDaos(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(4);
        this.updateAdapter = new EntityStatementBinder(0);
    }
}
