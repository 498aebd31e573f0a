package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TokenDao_Impl$5 extends SharedSQLiteStatement {
  public TokenDao_Impl$5(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        // Removes only the rows of one type for the ZUID.
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
        return _query;
  }
}
