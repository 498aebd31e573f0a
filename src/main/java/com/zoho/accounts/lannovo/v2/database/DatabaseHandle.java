/*
 * Wraps the given Room database in one final field for other code to use.
 */
package com.zoho.accounts.lannovo.v2.database;

import androidx.room.RoomDatabase;

public final class DatabaseHandle {
    public final RoomDatabase database;

    public DatabaseHandle(RoomDatabase databaseRoot) {
        this.database = databaseRoot;
    }
}
