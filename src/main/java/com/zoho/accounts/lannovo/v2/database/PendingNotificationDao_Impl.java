/*
 * Keeps pending push messages in a Room SQLite table, one row per message with a zuid, the message
 * text, a type and a numeric id. The constructor prepares one insert adapter and two shared delete
 * statements, and later calls reuse them. Callers can read every row, only the rows of one zuid,
 * or the single row with the smallest id; they can delete one zuid's rows or all rows. Each write
 * runs in its own transaction. Each read closes its cursor and returns its pooled query before it
 * returns.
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

import com.zoho.accounts.lannovo.v2.model.db.PendingNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingNotificationDao_Impl implements PendingNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingNotification> __insertionAdapterOfPendingNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PendingNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingNotification = new EntityInsertionAdapter<PendingNotification>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif, so an id of 0 is written as NULL. For example,
        // a PendingNotification whose id is still 0 does not land on id 0, and if id is an integer
        // primary key the table picks the id. Any other id replaces the row that already has it,
        // because the insert is OR REPLACE.
        return "INSERT OR REPLACE INTO `PendingNotification` (`zuid`,`pushMsg`,`type`,`id`) VALUES (?,?,?,nullif(?,0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingNotification value) {
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getPushMsg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPushMsg());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // id is bound as a plain long without a null check; the 0 case is turned into NULL by the
        // SQL itself.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A zuid bound as NULL matches no row, because zuid = NULL is never true in SQL, so
        // deleteNotification(null) removes nothing.
        final String _query = "DELETE FROM PendingNotification WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingNotification";
        return _query;
      }
    };
  }

  @Override
  public List<PendingNotification> getAll() {
    final String _sql = "SELECT * FROM PendingNotification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in SELECT * does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsg");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<PendingNotification> _result = new ArrayList<PendingNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingNotification _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The constructor takes only the three text fields, so the id read from the row is set
        // afterwards; without setId every returned item would keep its default id.
        _item = new PendingNotification(_tmpZuid,_tmpPushMsg,_tmpType);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PendingNotification> getPendingNotification(final String userZuid) {
    final String _sql = "SELECT * FROM PendingNotification WHERE zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userZuid is bound as NULL, which matches nothing, so the result is an empty list, not
    // the rows whose zuid is null.
    if (userZuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userZuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsg");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<PendingNotification> _result = new ArrayList<PendingNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingNotification _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new PendingNotification(_tmpZuid,_tmpPushMsg,_tmpType);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PendingNotification getPendingNotification() {
    // The subquery selects the smallest id. With ids 4, 7 and 9 stored, only the row with id 4
    // comes back. On an empty table min(id) is NULL, id = NULL matches nothing, and the method
    // returns null.
    final String _sql = "SELECT * FROM PendingNotification WHERE id = (SELECT min(id) FROM PendingNotification)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsg");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final PendingNotification _result;
      // Only the first row is read; any further rows sharing the smallest id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new PendingNotification(_tmpZuid,_tmpPushMsg,_tmpType);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final PendingNotification... pendingNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given notifications go into one transaction, so either all are stored or none are;
      // a call with no arguments commits nothing.
      __insertionAdapterOfPendingNotification.insert(pendingNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNotification(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is taken before the commit and returned, and it is 0 when the
      // zuid had no rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released even if the delete throws; otherwise the next acquire
      // could not reuse it.
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded here, unlike in deleteNotification.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Every column maps straight to a String or a long, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
