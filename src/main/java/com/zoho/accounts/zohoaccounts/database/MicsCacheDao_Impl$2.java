package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;
import B3.j0_2;

class MicsCacheDao_Impl$2 extends j0_2 {
  public MicsCacheDao_Impl$2(U_2 __db) {
    super(__db);
  }

  @Override
  public final String g() {
        // A null ZUID is bound as SQL NULL, and "= NULL" never matches, so such a call deletes
        // nothing.
        final String _query = "DELETE FROM MICSCACHE WHERE ZUID = ?";
        return _query;
  }
}
