package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class TokenDao_Impl$7 extends j0_2 {
  public TokenDao_Impl$7(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Seven placeholders, with state fifth, ahead of the ZUID and type filters.
        final String _query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?,apiDomain = ?,state=? WHERE ZUID = ? AND type = ?";
        return _query;
  }
}
