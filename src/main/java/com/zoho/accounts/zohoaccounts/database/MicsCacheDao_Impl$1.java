/*
 * Room insertion adapter for the MICSCache table. createQuery supplies an INSERT OR REPLACE with
 * three placeholders, and bind fills them in the order ZUID, PAYLOAD_DATA, EXPIRY for each entity
 * passed to insert.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;


class MicsCacheDao_Impl$1 extends androidx.room.EntityInsertionAdapter {
  public MicsCacheDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlstatement, Object micsTable) {
    // MicsTable carries no column values, so the row binds null, null and 0
    sqlstatement.bindNull(1);
    sqlstatement.bindNull(2);
    sqlstatement.bindLong(3, 0L);
  }
}
