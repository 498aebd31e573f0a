package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import B3.k_2;

import P3.j;

/**
 * Insert-or-replace adapter for MICSCache; a row with an existing key is overwritten rather than
 * failing.
 */
class MicsCacheDao_Impl$1 extends k_2 {
  public MicsCacheDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String g() {
    return "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)";
  }

  @Override
  public final void w(j sqlstatement, Object micsTable) {
    // MicsTable carries no column values, so the row binds null, null and 0
    sqlstatement.n(1);
    sqlstatement.n(2);
    sqlstatement.h(3, 0L);
  }
}
