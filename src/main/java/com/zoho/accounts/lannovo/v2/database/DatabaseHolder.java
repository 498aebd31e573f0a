/*
 * Pairs a Room database with an InsertionAdapter created alongside it; both are set once at
 * construction and exposed as final fields.
 */
package com.zoho.accounts.lannovo.v2.database;

import androidx.room.RoomDatabase;

import app.db.InsertionAdapter;

public final class DatabaseHolder {
    public final RoomDatabase database;
    public final InsertionAdapter cache;

    public DatabaseHolder(RoomDatabase database) {
        super();
        this.database = database;
        this.cache = new InsertionAdapter(2);
    }
}
