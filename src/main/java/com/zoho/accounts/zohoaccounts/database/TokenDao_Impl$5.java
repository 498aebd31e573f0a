/*
 * Shared statement that deletes IAMOAuthTokens rows matching both a ZUID at index 1 and a type at
 * index 2. Rows of other types for that ZUID are left in place.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


class TokenDao_Impl$5 extends SharedSQLiteStatement {
  public TokenDao_Impl$5(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
        return _query;
  }

  /** The DAO binds to the statement this class handed out. */
  @Override
  public void release(SupportSQLiteStatement statement) {
    super.release(statement);
  }
}
