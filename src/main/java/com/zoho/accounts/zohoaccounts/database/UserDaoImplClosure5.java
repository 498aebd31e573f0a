/*
 * Shared statement that sets PROFILE_UPDATED_TIME for one user: placeholder 1 takes the new time
 * and placeholder 2 the zuid.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UserDaoImplClosure5 extends SharedSQLiteStatement {

    public UserDaoImplClosure5(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?";
    }
}
