/*
 * Shared update statement that rewrites token, scopes, expiry and apiDomain for rows matching a
 * ZUID and type. Placeholders 1 to 4 take the new values, and 5 and 6 take the ZUID and type
 * filter.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


class TokenDao_Impl$3 extends SharedSQLiteStatement {
  public TokenDao_Impl$3(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?,apiDomain = ? WHERE ZUID = ? AND type = ?";
        return _query;
  }

  /** The DAO binds to the statement this class handed out. */
  @Override
  public void release(SupportSQLiteStatement statement) {
    super.release(statement);
  }
}
