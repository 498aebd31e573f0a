package com.zoho.accounts.zohoaccounts.database;

import room.SharedStatement;
import androidx.room.RoomDatabase;

class UserDaoImplClosure3 extends SharedStatement {

    public UserDaoImplClosure3(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // One parameter, the ZUID of the row to remove.
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }
}
