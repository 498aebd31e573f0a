package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import storage.DatabaseRoot;

public final class ModifiedTimeDao {
    public final InsertionAdapter cache = new InsertionAdapter(16);
    public final DatabaseRoot database;

    public ModifiedTimeDao(DatabaseRoot databaseRoot) {
        // Keeps the database root; its cache adapter uses tag 16, the same tag UserDaoAction gets
        // from TpaModifiedDao.
        this.database = databaseRoot;
    }
}
