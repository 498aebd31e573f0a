/*
 * Shared Room statement that deletes MICSCACHE rows whose ZUID equals its one parameter. Callers
 * acquire it, bind index 1, execute it and hand it back through release.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


class MicsCacheDao_Impl$2 extends SharedSQLiteStatement {
  public MicsCacheDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
        final String _query = "DELETE FROM MICSCACHE WHERE ZUID = ?";
        return _query;
  }

  /** The DAO binds to the statement this class handed out. */
  @Override
  public void release(SupportSQLiteStatement statement) {
    super.release(statement);
  }
}
