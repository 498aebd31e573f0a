/*
 * Holds a database handle together with an InsertionAdapter built with 7. The holder runs no
 * queries itself.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import persistence.Database;

public final class DaoHolderSeven {
    public final InsertionAdapter adapter;
    public final Database database;

    public DaoHolderSeven(Database database) {
        this.database = database;
        this.adapter = new InsertionAdapter(7);
    }
}
