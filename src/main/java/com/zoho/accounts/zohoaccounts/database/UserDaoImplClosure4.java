/*
 * Shared statement that removes every APPUSER row with ONEAUTHLOGGEDIN = 1; it has no
 * placeholders, so callers bind nothing.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UserDaoImplClosure4 extends SharedSQLiteStatement {

    public UserDaoImplClosure4(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
    }
}
