package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import B3.k_2;

import P3.j;

class TokenDao_Impl$1 extends k_2 {
  public TokenDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String g() {
    // Seven placeholders in this column order; w() binds 1 to 7 in the same order, and a row with
    // the same key is replaced.
    return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void w(j sqlstatement, Object entity) {
    TokenTable tokenTable = (TokenTable) entity;
    if (tokenTable.zuid == null) {
      sqlstatement.n(1);
    } else {
      sqlstatement.y(1, tokenTable.zuid);
    }
    if (tokenTable.token == null) {
      sqlstatement.n(2);
    } else {
      sqlstatement.y(2, tokenTable.token);
    }
    if (tokenTable.scopes == null) {
      sqlstatement.n(3);
    } else {
      sqlstatement.y(3, tokenTable.scopes);
    }
    // expiry is a primitive long, so it is always bound as a value and never as NULL.
    sqlstatement.h(4, tokenTable.expiry);
    if (tokenTable.type == null) {
      sqlstatement.n(5);
    } else {
      sqlstatement.y(5, tokenTable.type);
    }
    if (tokenTable.apiDomain == null) {
      sqlstatement.n(6);
    } else {
      sqlstatement.y(6, tokenTable.apiDomain);
    }
    if (tokenTable.state == null) {
      sqlstatement.n(7);
    } else {
      sqlstatement.y(7, tokenTable.state);
    }
  }
}
