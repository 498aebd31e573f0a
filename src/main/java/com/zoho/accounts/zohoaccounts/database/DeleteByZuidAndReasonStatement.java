/*
 * Supplies the shared Room statement that deletes TokenRefreshInfo rows matching both a ZUID and a
 * refresh reason, bound as parameters 1 and 2.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByZuidAndReasonStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?";
    }

    public DeleteByZuidAndReasonStatement(RoomDatabase s_2) {
        super(s_2);
    }
}
