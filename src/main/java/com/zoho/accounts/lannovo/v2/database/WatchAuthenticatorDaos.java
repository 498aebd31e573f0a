package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import persistence.Database;

public final class WatchAuthenticatorDaos {
    public final InsertionAdapter insertAdapter;
    public final Database database;
    public final EntityStatementBinder updateAdapter;

    /**
     * Insertion adapter 4 and update binder 0 both target AuthenticatorForWatch rows.
     */
    public WatchAuthenticatorDaos(Database database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(4);
        this.updateAdapter = new EntityStatementBinder(0);
    }
}
