/*
 * Room DAO for the MICS cache with one operation: deleting rows by ZUID. It uses a shared delete
 * statement that is built once in the constructor and reused on every call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class MicsCacheDao_Impl implements MicsCacheDao {
  public final AppDatabase_Impl __db;

  public final SharedSQLiteStatement __deleteStatement;

  public MicsCacheDao_Impl(AppDatabase_Impl __db) {
    this.__db = __db;
    // The MICSCache insert statement is created but not kept
    new MicsCacheDao_Impl$1(__db);
    this.__deleteStatement = new MicsCacheDao_Impl$2(__db);
  }

  @Override
  public final void deleteCache(final String zuid) {
    __db.b();
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    // Binding happens before c(). The t() call in finally runs whether the delete succeeds or
    // throws, and release follows it so the next acquire can reuse the cached statement.
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      __deleteStatement.release(_stmt);
    }
  }
}
