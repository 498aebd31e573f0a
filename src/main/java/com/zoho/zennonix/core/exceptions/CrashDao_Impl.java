/*
 * Stores crash reports keyed by device and user row ids in the crash_stats table, and reads,
 * groups and prunes them, each call running as a suspending Room job through
 * CoroutinesRoom.execute. Inserts use a prepared insertion adapter. The two fixed deletes use
 * shared statements that are acquired, bound and released on each call. The id-list delete and
 * update build their SQL with one placeholder per id. Reads map columns by name onto CrashStats,
 * passing the device and user row ids to its constructor and setting the rest. Each write runs in
 * its own transaction, and each read takes a cancellation signal instead.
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
 * Room DAO for crash_stats rows. Each write runs in its own transaction through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrashDao_Impl implements CrashDao {
  // Every adapter and statement in this class is bound to this database.
  private final RoomDatabase __db;

  // Prepares the INSERT once and reuses it for each crash stored.
  private final EntityInsertionAdapter<CrashStats> __insertionAdapterOfCrashStats;

  // Shared by all calls to deleteCrashesWithSyncFailedThresold, so each call must release it after
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrashesWithSyncFailedThresold;

  // Shared by all calls to deleteOlderCrash, and released the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderCrash;

  public CrashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrashStats = new EntityInsertionAdapter<CrashStats>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL so SQLite assigns the id, and OR ABORT makes a
        // conflicting insert throw.
        return "INSERT OR ABORT INTO `crash_stats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrashStats value) {
        stmt.bindLong(1, value.getDeviceRowId());
        stmt.bindLong(2, value.getUserRowId());
        stmt.bindLong(3, value.getRowId());
        // crashJson is the only nullable column, and it is stored as SQL NULL. The other values
        // are primitives and are bound directly.
        if (value.getCrashJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCrashJson());
        }
        stmt.bindLong(5, value.getSyncFailedCounter());
        stmt.bindLong(6, value.getSessionStartTime());
      }
    };
    this.__preparedStmtOfDeleteCrashesWithSyncFailedThresold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose failed-send count has reached the threshold. For example, a threshold
        // of 3 removes rows with counters of 3, 4 and above, and keeps those at 2.
        final String _query = "delete from crash_stats where syncFailedCounter >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderCrash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is compared directly with sessionStartTime. A row whose sessionStartTime is 0
        // is below any positive cutoff and is deleted too.
        final String _query = "DELETE FROM crash_stats where sessionStartTime < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CrashStats crash, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the id of the new row, as SQLite assigned it when rowId was 0.
          final Long _result = __insertionAdapterOfCrashStats.insertAndReturnId(crash);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCrash(final int deviceRowId, final int userRowId, final int fromRowId, Continuation<? super CrashStats> continuation) {
    // Matches one device and user pair with rowId up to and including fromRowId. The query sets no
    // order, so the row mapped is whichever one SQLite returns first.
    final String _sql = "select * from crash_stats where deviceRowId = ? AND userRowId = ? AND rowId <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceRowId);
    _argIndex++;
    _statement.bindLong(_argIndex, userRowId);
    _argIndex++;
    _statement.bindLong(_argIndex, fromRowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CrashStats>() {
      @Override
      public CrashStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the cursor moves. A missing column
          // throws here.
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfCrashJson = CursorUtil.getColumnIndexOrThrow(_cursor, "crashJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final CrashStats _result;
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            // The constructor takes only the device and user row ids, and the other columns are
            // set on the object afterwards.
            _result = new CrashStats(_tmpDeviceRowId,_tmpUserRowId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpCrashJson;
            // A NULL crashJson stays null rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfCrashJson)) {
              _tmpCrashJson = null;
            } else {
              _tmpCrashJson = _cursor.getString(_cursorIndexOfCrashJson);
            }
            _result.setCrashJson(_tmpCrashJson);
            final int _tmpSyncFailedCounter;
            _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
            _result.setSyncFailedCounter(_tmpSyncFailedCounter);
            final long _tmpSessionStartTime;
            _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
            _result.setSessionStartTime(_tmpSessionStartTime);
          } else {
            // Gives null when no crash matches the device, user and row bound.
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

  @Override
  public Object count(Continuation<? super Integer> continuation) {
    // COUNT(*) always yields one row, so the result is the number of rows in crash_stats, and 0
    // when the table is empty.
    final String _sql = "select count(*) from crash_stats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Object deleteCrashes(final List<Integer> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list.
        // For example, ids [4, 7, 9] give "delete from crash_stats where rowId in (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from crash_stats where rowId in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as NULL, which matches no rowId inside IN.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins and only executed
        // inside it. A throw before setTransactionSuccessful rolls the delete back.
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

  @Override
  public Object updateSyncFailedCounter(final List<Integer> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Adds 1 to the failed-send counter of each listed row. Since UPDATE touches each row
        // once, ids [4, 4] raise row 4's counter from 0 to 1, not to 2.
        _stringBuilder.append("update crash_stats set syncFailedCounter = syncFailedCounter + 1 where rowId in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds each id in list order. As in deleteCrashes, a null id matches nothing.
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

  @Override
  public Object deleteCrashesWithSyncFailedThresold(final int threshold, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement and binds the threshold. The finally block releases it
        // after endTransaction so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrashesWithSyncFailedThresold.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, threshold);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCrashesWithSyncFailedThresold.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCrashGroups(Continuation<? super List<CrashStats>> continuation) {
    // Returns one row for each device and user pair, up to 10 pairs. For each group, SQLite
    // chooses which row's rowId, crashJson and other columns are returned.
    final String _sql = "select * from crash_stats group by deviceRowId,userRowId limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CrashStats>>() {
      @Override
      public List<CrashStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfCrashJson = CursorUtil.getColumnIndexOrThrow(_cursor, "crashJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          // The list is sized to the cursor's row count. With no rows, the result is an empty
          // list, never null.
          final List<CrashStats> _result = new ArrayList<CrashStats>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits every returned row
          // exactly once.
          while (_cursor.moveToNext()) {
            final CrashStats _item;
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            _item = new CrashStats(_tmpDeviceRowId,_tmpUserRowId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            final String _tmpCrashJson;
            if (_cursor.isNull(_cursorIndexOfCrashJson)) {
              _tmpCrashJson = null;
            } else {
              _tmpCrashJson = _cursor.getString(_cursorIndexOfCrashJson);
            }
            _item.setCrashJson(_tmpCrashJson);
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

  @Override
  public Object deleteOlderCrash(final long timeInMillisBefore, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderCrash.acquire();
        int _argIndex = 1;
        // Binds the cutoff, in milliseconds, that is compared against sessionStartTime.
        _stmt.bindLong(_argIndex, timeInMillisBefore);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the shared statement after the transaction ends, on success and on failure
          // alike.
          __preparedStmtOfDeleteOlderCrash.release(_stmt);
        }
      }
    }, continuation);
  }

  // Every mapped column is a plain integer or string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
