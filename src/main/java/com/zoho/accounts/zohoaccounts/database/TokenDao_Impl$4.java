package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class TokenDao_Impl$4 extends j0_2 {
  public TokenDao_Impl$4(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Removes every token type stored for the ZUID.
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
        return _query;
  }
}
