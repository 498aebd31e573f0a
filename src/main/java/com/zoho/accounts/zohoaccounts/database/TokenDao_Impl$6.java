/*
 * Shared statement that moves rows from one ZUID to another, with the new value at index 1 and the
 * old one at index 2. SQLite compares column names case-insensitively, so zuid and ZUID name the
 * same column.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


class TokenDao_Impl$6 extends SharedSQLiteStatement {
  public TokenDao_Impl$6(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "UPDATE IAMOAuthTokens SET zuid = ? WHERE ZUID = ?";
        return _query;
  }

  /** The DAO binds to the statement this class handed out. */
  @Override
  public void release(SupportSQLiteStatement statement) {
    super.release(statement);
  }
}
