/*
 * Keeps the Room database passed to its constructor alongside its own insertion adapter, both
 * exposed as final fields.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.room.RoomDatabase;

public final class TpaSecretsDao {
    public final InsertionAdapter cache = new InsertionAdapter(15);
    public final RoomDatabase database;

    public TpaSecretsDao(RoomDatabase databaseRoot) {
        this.database = databaseRoot;
    }
}
