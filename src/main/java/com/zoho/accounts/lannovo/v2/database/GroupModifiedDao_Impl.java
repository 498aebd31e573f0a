/*
 * Manages rows of the GroupModified table in a Room database. Each row holds a groupId, a sync
 * text, three long values and a zuid. The constructor prepares one insert-or-ignore adapter and
 * five reusable update or delete statements. Each write method binds its arguments, runs its
 * statement in its own transaction and releases the statement in finally. The read methods return
 * one row, one groupId or a list of groupIds, giving null or an empty list when nothing matches.
 * Null string arguments are bound as SQL NULL, so equality filters given null match no rows.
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

import com.zoho.accounts.lannovo.v2.model.db.GroupModified;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupModifiedDao_Impl implements GroupModifiedDao {
  // Database every statement is created against and every transaction runs on.
  private final RoomDatabase __db;

  // Used only by insert; it binds the six columns in the order of its column list.
  private final EntityInsertionAdapter<GroupModified> __insertionAdapterOfGroupModified_1;

  // The statements from here down are compiled on first use and shared; each write method acquires
  // one and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  private final SharedSQLiteStatement __preparedStmtOfFlushAllGroupModified;

  private final SharedSQLiteStatement __preparedStmtOfFlushAllGroupModified_1;

  public GroupModifiedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupModified_1 = new EntityInsertionAdapter<GroupModified>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps an existing row when the new one conflicts with it on a unique or
        // primary key; the call then changes nothing and raises no error.
        return "INSERT OR IGNORE INTO `GroupModified` (`groupId`,`sync`,`created_time`,`group_name_time`,`next_id_time`,`zuid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupModified value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getSync() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSync());
        }
        // The three time columns are primitive longs, so they are always bound and never NULL.
        stmt.bindLong(3, value.getCreated_time());
        stmt.bindLong(4, value.getGroup_name_time());
        stmt.bindLong(5, value.getNext_id_time());
        if (value.getZuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZuid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupModified WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE GroupModified SET groupId = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // || is SQLite string concatenation, so the bound value is put in front of every row's
        // groupId: with 'u1', a groupId of 'g7' becomes 'u1g7'. With no WHERE clause, all rows
        // change, and binding NULL turns every groupId into NULL because concatenating with NULL
        // yields NULL.
        final String _query = "UPDATE GroupModified SET groupId = ? || groupId";
        return _query;
      }
    };
    this.__preparedStmtOfFlushAllGroupModified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupModified";
        return _query;
      }
    };
    this.__preparedStmtOfFlushAllGroupModified_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same delete as the statement above but limited to rows whose zuid equals the bound
        // value.
        final String _query = "DELETE FROM GroupModified WHERE zuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GroupModified tpaModified) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupModified_1.insert(tpaModified);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GroupModified getModifiedGroup(final String groupId) {
    final String _sql = "SELECT * FROM GroupModified WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final GroupModified _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpGroupNameTime;
        _tmpGroupNameTime = _cursor.getLong(_cursorIndexOfGroupNameTime);
        final long _tmpNextIdTime;
        _tmpNextIdTime = _cursor.getLong(_cursorIndexOfNextIdTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        // Arguments follow the GroupModified constructor's order, which is the same order as the
        // insert's column list.
        _result = new GroupModified(_tmpGroupId,_tmpSync,_tmpCreatedTime,_tmpGroupNameTime,_tmpNextIdTime,_tmpZuid);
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
  public int delete(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (groupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<String> getGroupId(final String deleted) {
    final String _sql = "SELECT groupId FROM GroupModified WHERE sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deleted);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only groupId is selected, so column 0 is read directly without a name lookup.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void changeGroupId(final String oldId, final String newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupId.acquire();
    if (newId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newId);
    }
    if (oldId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oldId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeGroupId.release(_stmt);
    }
  }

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

  @Override
  public void flushAllGroupModified() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlushAllGroupModified.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlushAllGroupModified.release(_stmt);
    }
  }

  @Override
  public void flushAllGroupModified(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlushAllGroupModified_1.acquire();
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
      __preparedStmtOfFlushAllGroupModified_1.release(_stmt);
    }
  }

  @Override
  public String getOnly1NotDeletedEntry(final String deleted, final String zuid) {
    final String _sql = "SELECT groupId FROM GroupModified WHERE sync = ? AND zuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deleted);
    }
    if (zuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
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
  public List<String> getGroupListForModifier(final String modifier) {
    // The argument is wrapped in % on both sides, which makes this a substring match: 'ab' finds
    // sync values 'ab' and 'xaby'. SQLite's LIKE ignores ASCII case by default, % and _ inside the
    // argument act as wildcards, and a null argument matches nothing.
    final String _sql = "SELECT groupId FROM GroupModified WHERE sync LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (modifier == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, modifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupModified getOnly1EntryForZuid(final String zuid) {
    final String _sql = "SELECT * FROM GroupModified WHERE zuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final GroupModified _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpGroupNameTime;
        _tmpGroupNameTime = _cursor.getLong(_cursorIndexOfGroupNameTime);
        final long _tmpNextIdTime;
        _tmpNextIdTime = _cursor.getLong(_cursorIndexOfNextIdTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new GroupModified(_tmpGroupId,_tmpSync,_tmpCreatedTime,_tmpGroupNameTime,_tmpNextIdTime,_tmpZuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because GroupModified's columns are plain text and integers and need no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
