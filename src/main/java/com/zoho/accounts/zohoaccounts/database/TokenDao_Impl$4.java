package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TokenDao_Impl$4 extends SharedSQLiteStatement {
  public TokenDao_Impl$4(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        // Removes every token type stored for the ZUID.
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
        return _query;
  }
}
