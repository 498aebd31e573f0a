package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import storage.DatabaseRoot;

public final class TpaSecretsDao {
    public final InsertionAdapter cache = new InsertionAdapter(15);
    public final DatabaseRoot database;

    public TpaSecretsDao(DatabaseRoot databaseRoot) {
        // Keeps the database root; its cache adapter uses tag 15.
        this.database = databaseRoot;
    }
}
