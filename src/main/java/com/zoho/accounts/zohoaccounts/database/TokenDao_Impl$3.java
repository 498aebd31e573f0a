package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class TokenDao_Impl$3 extends j0_2 {
  public TokenDao_Impl$3(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Six placeholders; the last two select the rows by ZUID and type.
        final String _query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?,apiDomain = ? WHERE ZUID = ? AND type = ?";
        return _query;
  }
}
