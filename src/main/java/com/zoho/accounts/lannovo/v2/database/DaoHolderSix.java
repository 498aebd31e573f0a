/*
 * Holds a database handle together with an InsertionAdapter built with 6. The holder runs no
 * queries itself.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import persistence.Database;

public final class DaoHolderSix {
    public final InsertionAdapter adapter;
    public final Database database;

    public DaoHolderSix(Database database) {
        this.database = database;
        this.adapter = new InsertionAdapter(6);
    }
}
