package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class TokenDao_Impl$5 extends j0_2 {
  public TokenDao_Impl$5(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // Removes only the rows of one type for the ZUID.
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
        return _query;
  }
}
