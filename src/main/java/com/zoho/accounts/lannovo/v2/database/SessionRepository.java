/*
 * Holds a RoomDatabase together with an InsertionAdapter built with argument 1, both set once in
 * the constructor.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.room.RoomDatabase;

public final class SessionRepository {
    public final RoomDatabase database;

    public final InsertionAdapter lock;

    public SessionRepository(RoomDatabase database) {
        this.database = database;
        this.lock = new InsertionAdapter(1);
    }
}
