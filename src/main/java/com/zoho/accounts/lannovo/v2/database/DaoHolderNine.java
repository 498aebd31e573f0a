package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import persistence.Database;

public final class DaoHolderNine {
    public final InsertionAdapter adapter;
    public final Database database;

    /**
     * Holds the database with insertion adapter 9; no queries are defined here.
     */
    public DaoHolderNine(Database database) {
        this.database = database;
        this.adapter = new InsertionAdapter(9);
    }
}
