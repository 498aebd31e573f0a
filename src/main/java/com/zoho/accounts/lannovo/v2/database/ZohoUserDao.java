/*
 * Holds a DatabaseRoot, not a RoomDatabase, alongside its own insertion adapter, both exposed as
 * final fields.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import storage.DatabaseRoot;

public final class ZohoUserDao {
    public final InsertionAdapter cache = new InsertionAdapter(11);
    public final DatabaseRoot database;

    public ZohoUserDao(DatabaseRoot databaseRoot) {
        this.database = databaseRoot;
    }
}
