/*
 * Stores and reads nonfatal_stats rows, each a JSON payload tagged with a device row id, a user
 * row id, a session id, a session start time and a count of failed syncs. Reads build
 * NonFatalStats objects from the cursor by column name, while writes either reuse a statement held
 * in a field or compile an IN (...) statement sized to the id list they get. Every method is
 * suspending: it hands a Callable to CoroutinesRoom.execute, which runs it off the caller's thread
 * and resumes the continuation with the result. The row ids that getNonFatal, getNonFatalGroups
 * and getNonFatalRowIdsForSessionId return are what the id-list writes take.
 */
package com.zoho.zennonix.core.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.lang.Integer;
import java.lang.Long;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for nonfatal_stats rows. Each write runs in its own transaction through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NonFatalDao_Impl implements NonFatalDao {
  // The database that every statement here compiles against and whose transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Built once in the constructor; its INSERT is compiled when first used and reused on later
  // inserts.
  private final EntityInsertionAdapter<NonFatalStats> __insertionAdapterOfNonFatalStats;

  // The fixed-text deletes are shared statements: each call acquires one, binds it, and releases
  // it in a finally block so later calls can reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonFatalsWithSyncFailedThresold;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderNonFatals;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Builds the insert adapter and the three shared deletes; none of their SQL is compiled until a
  // method first acquires it.
  public NonFatalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNonFatalStats = new EntityInsertionAdapter<NonFatalStats>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a rowId of 0 as NULL rather than 0; any other rowId is stored as
        // given.
        return "INSERT OR ABORT INTO `nonfatal_stats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonFatalStats value) {
        stmt.bindLong(1, value.getDeviceRowId());
        stmt.bindLong(2, value.getUserRowId());
        stmt.bindLong(3, value.getSessionId());
        stmt.bindLong(4, value.getRowId());
        if (value.getNonFatalJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNonFatalJson());
        }
        stmt.bindLong(6, value.getSyncFailedCounter());
        stmt.bindLong(7, value.getSessionStartTime());
      }
    };
    this.__preparedStmtOfDeleteNonFatalsWithSyncFailedThresold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from nonfatal_stats where syncFailedCounter >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderNonFatals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nonfatal_stats where sessionStartTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nonfatal_stats";
        return _query;
      }
    };
  }

  // With OR ABORT, a constraint conflict throws from insert, skipping setTransactionSuccessful, so
  // endTransaction rolls the transaction back and the exception reaches the caller.
  @Override
  public Object insert(final NonFatalStats nonFatalStats, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNonFatalStats.insert(nonFatalStats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns one row for the device and user whose rowId is at most fromRowId, or null when none
  // matches; the query has no ORDER BY, so SQLite decides which matching row comes first.
  @Override
  public Object getNonFatal(final int deviceRowId, final int userRowId, final int fromRowId, Continuation<? super NonFatalStats> continuation) {
    final String _sql = "select * from nonfatal_stats where deviceRowId = ? AND userRowId = ? AND rowId <= ?";
    // Taken from Room's pool of query objects with three argument slots; it is released in the
    // finally block, so it must not be used after the call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceRowId);
    _argIndex++;
    _statement.bindLong(_argIndex, userRowId);
    _argIndex++;
    _statement.bindLong(_argIndex, fromRowId);
    // Passed to CoroutinesRoom.execute so that cancelling the coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NonFatalStats>() {
      @Override
      public NonFatalStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfNonFatalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFatalJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final NonFatalStats _result;
          // Only the first row is read; any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            // The constructor takes only the three key columns; rowId, JSON, counter and start
            // time are set afterwards.
            _result = new NonFatalStats(_tmpDeviceRowId,_tmpUserRowId,_tmpSessionId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpNonFatalJson;
            if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
              _tmpNonFatalJson = null;
            } else {
              _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson);
            }
            _result.setNonFatalJson(_tmpNonFatalJson);
            final int _tmpSyncFailedCounter;
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
            _result.setSyncFailedCounter(_tmpSyncFailedCounter);
            final long _tmpSessionStartTime;
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
            _result.setSessionStartTime(_tmpSessionStartTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the rowIds of every row in one session, in cursor order; the list is empty when the
  // session has no rows.
  @Override
  public Object getNonFatalRowIdsForSessionId(final long sessionId, Continuation<? super List<Integer>> continuation) {
    final String _sql = "select rowId from nonfatal_stats where sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front, so the list never grows while being filled.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // An element is null only when a stored rowId is NULL.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The SQL is built for each call to fit the list: ids [3, 5, 8] give "delete from nonfatal_stats
  // where rowId in (?,?,?)" bound to 3, 5 and 8, and an empty list gives "in ()", which SQLite
  // reads as an empty set, so nothing is deleted.
  @Override
  public Object deleteNonFatals(final List<Integer> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from nonfatal_stats where rowId in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on every call and never cached, since the number of placeholders changes
        // with the list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The ids are bound before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Adds one to syncFailedCounter of each listed row, so a row at 2 goes to 3; an id listed twice
  // still raises its row once, because IN only tests membership.
  @Override
  public Object updateSyncFailedCounter(final List<Integer> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update nonfatal_stats set syncFailedCounter = syncFailedCounter + 1 where rowId in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the rows whose failure count has reached threshold: with threshold 3, rows at 2, 3 and
  // 5 lose the 3 and the 5 and keep the 2.
  @Override
  public Object deleteNonFatalsWithSyncFailedThresold(final int threshold, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonFatalsWithSyncFailedThresold.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, threshold);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the finally block, so the shared statement is handed
          // back even when the delete throws.
          __preparedStmtOfDeleteNonFatalsWithSyncFailedThresold.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns one row per distinct (deviceRowId, userRowId) pair, at most 10 pairs, the same cap as
  // DEFAULT_GROUP_COUNT; rows for (1,1), (1,1) and (1,2) give two items. SQLite takes the columns
  // that are not grouped from a row of its choosing within each group, and with no ORDER BY, which
  // 10 pairs are returned is not fixed.
  @Override
  public Object getNonFatalGroups(Continuation<? super List<NonFatalStats>> continuation) {
    final String _sql = "select * from nonfatal_stats group by deviceRowId,userRowId limit 10";
    // The query has no arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NonFatalStats>>() {
      @Override
      public List<NonFatalStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfNonFatalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFatalJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          // Each cursor row becomes one NonFatalStats in the same way as in getNonFatal.
          final List<NonFatalStats> _result = new ArrayList<NonFatalStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NonFatalStats _item;
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            _item = new NonFatalStats(_tmpDeviceRowId,_tmpUserRowId,_tmpSessionId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            final String _tmpNonFatalJson;
            if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
              _tmpNonFatalJson = null;
            } else {
              _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson);
            }
            _item.setNonFatalJson(_tmpNonFatalJson);
            final int _tmpSyncFailedCounter;
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
            _item.setSyncFailedCounter(_tmpSyncFailedCounter);
            final long _tmpSessionStartTime;
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
            _item.setSessionStartTime(_tmpSessionStartTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The comparison is strict: a row whose sessionStartTime equals timeInMillisBefore is kept.
  @Override
  public Object deleteOlderNonFatals(final long timeInMillisBefore, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderNonFatals.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeInMillisBefore);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOlderNonFatals.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes by rowId list in the same way as deleteNonFatals; the rows' age is never checked, so
  // only the ids decide what goes.
  @Override
  public Object deleteOlderNonFatal(final List<Integer> rowIds, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM nonfatal_stats where rowId in (");
        final int _inputSize = rowIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : rowIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties nonfatal_stats with one statement inside a transaction; other tables are left alone.
  @Override
  public Object clearAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // These rows need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
