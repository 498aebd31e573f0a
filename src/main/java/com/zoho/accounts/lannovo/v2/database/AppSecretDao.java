package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import storage.DatabaseRoot;

public final class AppSecretDao {
    public final InsertionAdapter cache = new InsertionAdapter(10);
    public final DatabaseRoot database;

    public AppSecretDao(DatabaseRoot databaseRoot) {
        // Keeps the database root it is given; the cache adapter is built with tag 10, distinct
        // from the other DAOs here.
        this.database = databaseRoot;
    }
}
