/*
 * Shared statement that deletes the APPUSER rows whose ZUID equals the single bound placeholder.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UserDaoImplClosure3 extends SharedSQLiteStatement {

    public UserDaoImplClosure3(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }
}
