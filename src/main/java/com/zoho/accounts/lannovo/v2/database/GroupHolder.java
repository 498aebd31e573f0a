package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import storage.DatabaseRoot;

public final class GroupHolder {
    public final InsertionAdapter cache = new InsertionAdapter(13);
    public final DatabaseRoot database;

    public GroupHolder(DatabaseRoot databaseRoot) {
        // Keeps the database root; its cache adapter uses tag 13.
        this.database = databaseRoot;
    }
}
