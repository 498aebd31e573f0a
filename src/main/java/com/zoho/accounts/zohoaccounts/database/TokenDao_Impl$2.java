/*
 * Room deletion adapter that removes IAMOAuthTokens rows by token value. bind casts the entity to
 * TokenTable and binds its token, or NULL when the token is null, to the single placeholder.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;


class TokenDao_Impl$2 extends androidx.room.EntityDeletionOrUpdateAdapter {
  public TokenDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlstatement, Object entity) {
    TokenTable tokenTable = (TokenTable) entity;
    if (tokenTable.token == null) {
      sqlstatement.bindNull(1);
    } else {
      sqlstatement.bindString(1, tokenTable.token);
    }
  }
}
