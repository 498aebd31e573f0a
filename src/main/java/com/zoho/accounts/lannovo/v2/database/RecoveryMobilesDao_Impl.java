/*
 * Stores recovery mobile numbers per user in a Room SQLite table. Each row holds recoveryMobile,
 * encryptedRecoveryMobile, a nullable isPrimary flag and the owning zuid. The constructor prepares
 * one insert adapter and three shared deletes: by number, by zuid and of every row. Single-row and
 * list inserts use the same OR REPLACE adapter inside a transaction. getAll maps each row back and
 * turns the stored integer flag into a Boolean, and each delete binds its argument, runs in its
 * own transaction and releases its statement for reuse.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecoveryMobilesDao_Impl implements RecoveryMobilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecoveryMobile> __insertionAdapterOfRecoveryMobile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParticularRecoveryNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecoveryNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecoveryMobilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecoveryMobile = new EntityInsertionAdapter<RecoveryMobile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecoveryMobile` (`recoveryMobile`,`encryptedRecoveryMobile`,`isPrimary`,`zuid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecoveryMobile value) {
        if (value.getRecoveryMobile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecoveryMobile());
        }
        if (value.getEncryptedRecoveryMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEncryptedRecoveryMobile());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL, so all three states survive a round trip.
        final Integer _tmpIsPrimary = value.isPrimary() == null ? null : (value.isPrimary() ? 1 : 0);
        if (_tmpIsPrimary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpIsPrimary);
        }
        if (value.getZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZuid());
        }
      }
    };
    this.__preparedStmtOfDeleteParticularRecoveryNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose recoveryMobile equals the argument, whatever its zuid; a null
        // argument matches nothing, because = NULL is never true.
        final String _query = "DELETE FROM RecoveryMobile WHERE recoveryMobile = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecoveryNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all of one zuid's numbers; a null zuid matches no row.
        final String _query = "DELETE FROM RecoveryMobile WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecoveryMobile";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RecoveryMobile> recoveryMobiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecoveryMobile.insert(recoveryMobiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecoveryMobile> getAll() {
    final String _sql = "SELECT * FROM RecoveryMobile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in SELECT * does not matter; a missing
      // column throws before any row is mapped.
      final int _cursorIndexOfRecoveryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryMobile");
      final int _cursorIndexOfEncryptedRecoveryMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedRecoveryMobile");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final List<RecoveryMobile> _result = new ArrayList<RecoveryMobile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecoveryMobile _item;
        final String _tmpRecoveryMobile;
        if (_cursor.isNull(_cursorIndexOfRecoveryMobile)) {
          _tmpRecoveryMobile = null;
        } else {
          _tmpRecoveryMobile = _cursor.getString(_cursorIndexOfRecoveryMobile);
        }
        final String _tmpEncryptedRecoveryMobile;
        if (_cursor.isNull(_cursorIndexOfEncryptedRecoveryMobile)) {
          _tmpEncryptedRecoveryMobile = null;
        } else {
          _tmpEncryptedRecoveryMobile = _cursor.getString(_cursorIndexOfEncryptedRecoveryMobile);
        }
        final Boolean _tmpIsPrimary;
        final Integer _tmpIsPrimaryInt;
        if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
          _tmpIsPrimaryInt = null;
        } else {
          _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        }
        // Any nonzero value reads back as true, so a stored 1 gives true, 0 gives false and NULL
        // gives null.
        _tmpIsPrimary = _tmpIsPrimaryInt == null ? null : _tmpIsPrimaryInt != 0;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item = new RecoveryMobile(_tmpRecoveryMobile,_tmpEncryptedRecoveryMobile,_tmpIsPrimary,_tmpZuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final RecoveryMobile sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row goes through the same adapter as insertAll, so a clash on a key replaces the
      // stored row.
      __insertionAdapterOfRecoveryMobile.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticularRecoveryNumber(final String recovery_mobile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticularRecoveryNumber.acquire();
    if (recovery_mobile == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, recovery_mobile);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so callers cannot tell whether the number was
      // present.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParticularRecoveryNumber.release(_stmt);
    }
  }

  @Override
  public int deleteRecoveryNumber(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecoveryNumber.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows the zuid had, so 0 means nothing was removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecoveryNumber.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table in one transaction, and the statement is released afterwards even on
      // failure.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // isPrimary is converted inline in the adapter and in getAll, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
