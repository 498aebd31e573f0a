/*
 * Room insertion adapter for IAMOAuthTokens. createQuery gives an INSERT OR REPLACE over seven
 * columns, and bind copies a TokenTable's fields into placeholders 1 to 7 in the same order as the
 * column list.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;


class TokenDao_Impl$1 extends androidx.room.EntityInsertionAdapter {
  public TokenDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlstatement, Object entity) {
    // The cast throws ClassCastException if anything other than a TokenTable reaches bind.
    TokenTable tokenTable = (TokenTable) entity;
    if (tokenTable.zuid == null) {
      sqlstatement.bindNull(1);
    } else {
      sqlstatement.bindString(1, tokenTable.zuid);
    }
    if (tokenTable.token == null) {
      sqlstatement.bindNull(2);
    } else {
      sqlstatement.bindString(2, tokenTable.token);
    }
    if (tokenTable.scopes == null) {
      sqlstatement.bindNull(3);
    } else {
      sqlstatement.bindString(3, tokenTable.scopes);
    }
    // expiry is a primitive long, so it is the only field bound without a null check; each String
    // field binds SQL NULL when it is null.
    sqlstatement.bindLong(4, tokenTable.expiry);
    if (tokenTable.type == null) {
      sqlstatement.bindNull(5);
    } else {
      sqlstatement.bindString(5, tokenTable.type);
    }
    if (tokenTable.apiDomain == null) {
      sqlstatement.bindNull(6);
    } else {
      sqlstatement.bindString(6, tokenTable.apiDomain);
    }
    if (tokenTable.state == null) {
      sqlstatement.bindNull(7);
    } else {
      sqlstatement.bindString(7, tokenTable.state);
    }
  }
}
