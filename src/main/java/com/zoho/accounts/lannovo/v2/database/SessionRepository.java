package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import room.DatabaseRoot;

public final class SessionRepository {
    public final DatabaseRoot database;

    public final InsertionAdapter lock;

    public SessionRepository(DatabaseRoot database) {
        this.database = database;
        // The adapter is built with the value 1 and created once per repository.
        this.lock = new InsertionAdapter(1);
    }
}
