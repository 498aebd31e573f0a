/*
 * Supplies the shared Room statement that deletes every TokenRefreshInfo row for one ZUID,
 * whatever its refresh reason.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByZuidStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM TokenRefreshInfo WHERE ZUID = ?";
    }

    public DeleteByZuidStatement(RoomDatabase s_2) {
        super(s_2);
    }
}
