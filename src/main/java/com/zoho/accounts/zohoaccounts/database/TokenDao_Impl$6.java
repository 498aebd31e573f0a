package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class TokenDao_Impl$6 extends j0_2 {
  public TokenDao_Impl$6(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Both sides name the same column, so rows keep their tokens under the new ZUID.
        final String _query = "UPDATE IAMOAuthTokens SET zuid = ? WHERE ZUID = ?";
        return _query;
  }
}
