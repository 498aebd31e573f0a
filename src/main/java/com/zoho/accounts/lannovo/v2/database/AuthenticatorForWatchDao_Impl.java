/*
 * Keeps a local table of authenticator rows for the watch side in SQLite through Room, using a
 * soft-delete scheme on the integer state column: -1 marks a row as deleted, 0 marks it as synced,
 * and any other value shows up only in the per-zuid query. Writes either insert or replace whole
 * rows, update a row matched by id, or run fixed UPDATE/DELETE statements. Each write runs in its
 * own Room transaction, and reads map cursor rows back into AuthenticatorForWatch objects. A sync
 * pass can read the state -1 rows with getAuthenticatorModifiedList, remove them with
 * clearDeletedFromDb, and then move the rest to 0 with markAllAsSynced.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthenticatorForWatchDao_Impl implements AuthenticatorForWatchDao {
  // The single database handle that every adapter and shared statement below is built on, so all
  // of them run on the same connection and transactions.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so an incoming row that hits a uniqueness
  // conflict overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<AuthenticatorForWatch> __insertionAdapterOfAuthenticatorForWatch;

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement object
  // through acquire/release, so callers must release it before it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsDeleted;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsDeletedForZuid;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsSynced;

  private final SharedSQLiteStatement __preparedStmtOfClearDeletedFromDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites every column of the stored row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<AuthenticatorForWatch> __updateAdapterOfAuthenticatorForWatch;

  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  private final SharedSQLiteStatement __preparedStmtOfSignOutUser;

  // Only builds the adapters and statement holders here; no SQL is compiled or run until a DAO
  // method first acquires a statement.
  public AuthenticatorForWatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthenticatorForWatch = new EntityInsertionAdapter<AuthenticatorForWatch>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow this column order, and bind below must use the same
        // 1-based positions, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `AuthenticatorForWatch` (`secret`,`appName`,`label`,`period`,`digits`,`logo`,`zuid`,`iconPath`,`state`,`algorithm`,`index`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable string fields are bound as SQL NULL when absent, while the int fields (period,
      // digits, logo, state, index) are bound directly as longs because they can never be null.
      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticatorForWatch value) {
        if (value.getSecret() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSecret());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindLong(4, value.getPeriod());
        stmt.bindLong(5, value.getDigits());
        stmt.bindLong(6, value.getLogo());
        if (value.getZuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZuid());
        }
        if (value.getIconPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconPath());
        }
        stmt.bindLong(9, value.getState());
        if (value.getAlgorithm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlgorithm());
        }
        stmt.bindLong(11, value.getIndex());
        // id is the last column here and is also the key that the update adapter matches on.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfMarkAllAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of every zuid moves to the deleted state -1, but no
        // row is removed yet.
        final String _query = "UPDATE AuthenticatorForWatch SET state = -1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsDeletedForZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null zuid the test becomes zuid = NULL, which is never true in SQL, so no row
        // changes.
        final String _query = "UPDATE AuthenticatorForWatch SET state = -1 WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves deleted rows at -1 so clearDeletedFromDb can still find them; for example, states
        // {-1, 0, 2} become {-1, 0, 0}.
        final String _query = "UPDATE AuthenticatorForWatch SET state = 0 WHERE state != -1";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeletedFromDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Physically removes only soft-deleted rows, so rows at 0 or any other state survive.
        final String _query = "DELETE FROM AuthenticatorForWatch WHERE state = -1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row no matter its state, unlike clearDeletedFromDb.
        final String _query = "DELETE FROM AuthenticatorForWatch";
        return _query;
      }
    };
    this.__updateAdapterOfAuthenticatorForWatch = new EntityDeletionOrUpdateAdapter<AuthenticatorForWatch>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw; a row whose id
        // matches nothing updates zero rows with no error.
        return "UPDATE OR ABORT `AuthenticatorForWatch` SET `secret` = ?,`appName` = ?,`label` = ?,`period` = ?,`digits` = ?,`logo` = ?,`zuid` = ?,`iconPath` = ?,`state` = ?,`algorithm` = ?,`index` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticatorForWatch value) {
        if (value.getSecret() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSecret());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindLong(4, value.getPeriod());
        stmt.bindLong(5, value.getDigits());
        stmt.bindLong(6, value.getLogo());
        if (value.getZuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZuid());
        }
        if (value.getIconPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconPath());
        }
        stmt.bindLong(9, value.getState());
        if (value.getAlgorithm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlgorithm());
        }
        stmt.bindLong(11, value.getIndex());
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        // The 13th placeholder is the WHERE id value, bound from the same getter as column 12, so
        // the id itself is written back unchanged. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row, including deleted ones, gets the new zuid.
        final String _query = "UPDATE AuthenticatorForWatch SET zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSignOutUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Runs the same soft-delete SQL as the per-zuid mark-as-deleted statement, so a signed-out
        // user's rows stay in the table at -1 until they are cleared.
        final String _query = "UPDATE AuthenticatorForWatch SET state = -1 WHERE zuid = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so if any insert throws, none of the rows in the
  // list are kept.
  @Override
  public void insertAll(final List<AuthenticatorForWatch> authenticatorList) {
    __db.assertNotSuspendingTransaction();
    // Room's rule: without setTransactionSuccessful before endTransaction, endTransaction rolls
    // back, so an exception in the try block undoes the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthenticatorForWatch.insert(authenticatorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same replace-on-conflict write as insertAll, for one entity in its own transaction.
  @Override
  public void insert(final AuthenticatorForWatch authenticatorForWatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthenticatorForWatch.insert(authenticatorForWatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns only rows at state 0; deleted rows (-1) and rows at any other state are left out. An
  // empty table gives an empty list, never null.
  @Override
  public List<AuthenticatorForWatch> getAuthenticatorList() {
    final String _sql = "SELECT * FROM AuthenticatorForWatch WHERE state = 0";
    // Acquires a pooled query with no bind arguments; it must be returned with release once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction with no cancellation signal, so the read sees whatever has been
    // committed at that moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column position once by name before the loop, and throws if the SELECT *
      // result lacks any expected column.
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the cursor's row count so the list does not have to grow while rows are added.
      final List<AuthenticatorForWatch> _result = new ArrayList<AuthenticatorForWatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorForWatch _item;
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        // Int columns are read without a null check because the entity stores them as primitives.
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpAlgorithm;
        if (_cursor.isNull(_cursorIndexOfAlgorithm)) {
          _tmpAlgorithm = null;
        } else {
          _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Constructor arguments must follow the entity's parameter order, which matches the column
        // order used in the bind methods.
        _item = new AuthenticatorForWatch(_tmpSecret,_tmpAppName,_tmpLabel,_tmpPeriod,_tmpDigits,_tmpLogo,_tmpZuid,_tmpIconPath,_tmpState,_tmpAlgorithm,_tmpIndex,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only soft-deleted rows (state -1), using the same column mapping as
  // getAuthenticatorList.
  @Override
  public List<AuthenticatorForWatch> getAuthenticatorModifiedList() {
    final String _sql = "SELECT * FROM AuthenticatorForWatch WHERE state = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AuthenticatorForWatch> _result = new ArrayList<AuthenticatorForWatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorForWatch _item;
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpAlgorithm;
        if (_cursor.isNull(_cursorIndexOfAlgorithm)) {
          _tmpAlgorithm = null;
        } else {
          _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new AuthenticatorForWatch(_tmpSecret,_tmpAppName,_tmpLabel,_tmpPeriod,_tmpDigits,_tmpLogo,_tmpZuid,_tmpIconPath,_tmpState,_tmpAlgorithm,_tmpIndex,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Soft-deletes everything in one UPDATE inside its own transaction and returns no count of
  // changed rows.
  @Override
  public void markAllAsDeleted() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, after
    // endTransaction, so it is given back even if the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsDeleted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsDeleted.release(_stmt);
    }
  }

  // Limits the soft delete to one zuid; rows of other zuids keep their state.
  @Override
  public void markAllAsDeletedForZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsDeletedForZuid.acquire();
    // The argument is bound before the transaction begins; null binds SQL NULL, which matches no
    // rows.
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsDeletedForZuid.release(_stmt);
    }
  }

  // Call this after deleted rows have been read or cleared; rows already at -1 are not revived.
  @Override
  public void markAllAsSynced() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsSynced.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsSynced.release(_stmt);
    }
  }

  // Usually follows getAuthenticatorModifiedList, since the rows it returns are the ones this
  // removes.
  @Override
  public void clearDeletedFromDb() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeletedFromDb.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDeletedFromDb.release(_stmt);
    }
  }

  // Clears the table in one transaction; a failure leaves all rows in place.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The row to change is found by the entity's current id; the changed-row count from handle is
  // discarded, so a missing row goes unreported.
  @Override
  public void updateTpa(final AuthenticatorForWatch authenticatorForWatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter's bind and runs the UPDATE OR ABORT.
      __updateAdapterOfAuthenticatorForWatch.handle(authenticatorForWatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reassigns zuid on every row at once, so per-zuid separation in the table is lost after this
  // call.
  @Override
  public void updateZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateZuid.acquire();
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateZuid.release(_stmt);
    }
  }

  // Returns every row for the given zuid whose state is not -1, so unlike the no-argument overload
  // it also includes states other than 0.
  @Override
  public List<AuthenticatorForWatch> getAuthenticatorList(final String zuid) {
    // For example, rows (zuid A, state 0), (A, 2), (A, -1) and (B, 0) queried with A give the
    // first two rows.
    final String _sql = "SELECT * FROM AuthenticatorForWatch WHERE state != -1 AND zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null zuid binds NULL, and zuid = NULL is never true, so the result is an empty list.
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AuthenticatorForWatch> _result = new ArrayList<AuthenticatorForWatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorForWatch _item;
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpAlgorithm;
        if (_cursor.isNull(_cursorIndexOfAlgorithm)) {
          _tmpAlgorithm = null;
        } else {
          _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new AuthenticatorForWatch(_tmpSecret,_tmpAppName,_tmpLabel,_tmpPeriod,_tmpDigits,_tmpLogo,_tmpZuid,_tmpIconPath,_tmpState,_tmpAlgorithm,_tmpIndex,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Soft-deletes the given zuid's rows in its own transaction; the rows stay until
  // clearDeletedFromDb or deleteAll removes them.
  @Override
  public void signOutUser(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSignOutUser.acquire();
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSignOutUser.release(_stmt);
    }
  }

  // Empty because every column maps to a String or an int that Room stores without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
