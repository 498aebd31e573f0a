/*
 * Supplies the shared Room statement that sets lastTokenRefreshTime for the row matching a ZUID
 * and refresh reason; parameters bind as time, ZUID, reason.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateLastRefreshTimeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE TokenRefreshInfo SET lastTokenRefreshTime=? Where ZUID =? AND tokenRefreshReason=?";
    }

    public UpdateLastRefreshTimeStatement(RoomDatabase s_2) {
        super(s_2);
    }
}
