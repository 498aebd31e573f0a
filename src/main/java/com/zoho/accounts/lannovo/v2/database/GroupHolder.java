/*
 * Pairs the Room database given at construction with a separately created insertion adapter, both
 * exposed as final fields.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.room.RoomDatabase;

public final class GroupHolder {
    public final InsertionAdapter cache = new InsertionAdapter(13);
    public final RoomDatabase database;

    public GroupHolder(RoomDatabase databaseRoot) {
        this.database = databaseRoot;
    }
}
