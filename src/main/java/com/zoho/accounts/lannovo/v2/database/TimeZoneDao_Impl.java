/*
 * Stores and reads TimeZone rows in a Room-managed SQLite table through three operations: a batch
 * insert that replaces conflicting rows, a full-table read and a full-table delete. The
 * constructor builds an insertion adapter and a shared delete statement for the given database,
 * and every later call reuses them. Writes run inside a transaction, so a batch insert that throws
 * partway is rolled back and no rows are committed.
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

import com.zoho.accounts.lannovo.v2.model.TimeZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeZoneDao_Impl implements TimeZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeZone> __insertionAdapterOfTimeZone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL must match bind indices 1 to 4 (name, timestamp, ID, offset).
    // "OR REPLACE" overwrites a row whose key conflicts instead of failing the batch.
    this.__insertionAdapterOfTimeZone = new EntityInsertionAdapter<TimeZone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TimeZone` (`DISPLAY_NAME`,`GMT_TIME_STAMP`,`ID`,`OFFSET`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeZone value) {
        // Each nullable field is bound as SQL NULL when absent, so a missing value is stored as
        // NULL rather than as text.
        if (value.getDISPLAY_NAME() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDISPLAY_NAME());
        }
        if (value.getGMT_TIME_STAMP() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGMT_TIME_STAMP());
        }
        if (value.getID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getID());
        }
        if (value.getOFFSET() == null) {
          stmt.bindNull(4);
        } else {
          // OFFSET is a boxed Integer that is widened to long for bindLong, so a value of 330 is
          // stored as the integer 330.
          stmt.bindLong(4, value.getOFFSET());
        }
      }
    };
    // The delete SQL is compiled once and handed out through acquire and release, so each acquire
    // must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TimeZone";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TimeZone> timeZones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per list element. An empty list inserts nothing, but the empty
      // transaction still commits.
      __insertionAdapterOfTimeZone.insert(timeZones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimeZone> getAll() {
    final String _sql = "SELECT * FROM TimeZone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor directly without copying it, so it must be closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order returned by SELECT * does not matter. A
      // missing column throws an exception.
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfGMTTIMESTAMP = CursorUtil.getColumnIndexOrThrow(_cursor, "GMT_TIME_STAMP");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfOFFSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OFFSET");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<TimeZone> _result = new ArrayList<TimeZone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeZone _item;
        final String _tmpDISPLAYNAME;
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null;
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        final String _tmpGMTTIMESTAMP;
        if (_cursor.isNull(_cursorIndexOfGMTTIMESTAMP)) {
          _tmpGMTTIMESTAMP = null;
        } else {
          _tmpGMTTIMESTAMP = _cursor.getString(_cursorIndexOfGMTTIMESTAMP);
        }
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final Integer _tmpOFFSET;
        // NULL is checked before getInt so that a missing offset stays null instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfOFFSET)) {
          _tmpOFFSET = null;
        } else {
          _tmpOFFSET = _cursor.getInt(_cursorIndexOfOFFSET);
        }
        _item = new TimeZone(_tmpDISPLAYNAME,_tmpGMTTIMESTAMP,_tmpID,_tmpOFFSET);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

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
      // The statement is released after the transaction ends so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // No type converters are needed because all four columns map directly to string or integer
  // types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
