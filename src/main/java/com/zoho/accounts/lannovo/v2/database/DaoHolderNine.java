/*
 * Holds a Room database together with an InsertionAdapter built with 9. The holder runs no queries
 * itself.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.room.RoomDatabase;

public final class DaoHolderNine {
    public final InsertionAdapter adapter;
    public final RoomDatabase database;

    public DaoHolderNine(RoomDatabase database) {
        this.database = database;
        this.adapter = new InsertionAdapter(9);
    }
}
