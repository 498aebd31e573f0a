package com.zoho.accounts.zohoaccounts.database;

import room.SharedStatement;
import androidx.room.RoomDatabase;

class UserDaoImplClosure4 extends SharedStatement {

    public UserDaoImplClosure4(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Removes every row flagged with ONEAUTHLOGGEDIN = 1 and takes no parameters.
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
    }
}
