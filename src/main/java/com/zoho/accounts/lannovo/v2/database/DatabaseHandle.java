package com.zoho.accounts.lannovo.v2.database;

import room.DatabaseRoot;

public final class DatabaseHandle {
    public final DatabaseRoot database;

    public DatabaseHandle(DatabaseRoot databaseRoot) {
        // Only holds the database root; it has no cache adapter.
        this.database = databaseRoot;
    }
}
