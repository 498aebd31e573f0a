package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import B3.k_2;

import P3.j;

class TokenDao_Impl$2 extends k_2 {
  public TokenDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Matches on token alone, so all rows sharing a token are deleted together.
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
  }

  @Override
  public final void w(j sqlstatement, Object entity) {
    TokenTable tokenTable = (TokenTable) entity;
    if (tokenTable.token == null) {
      sqlstatement.n(1);
    } else {
      sqlstatement.y(1, tokenTable.token);
    }
  }
}
