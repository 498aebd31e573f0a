/*
 * Implements NetworkDao's four calls on the FeedbackEntity table through two entity adapters and
 * one reusable delete statement, all built once in the constructor against the same RoomDatabase.
 * Each write opens a transaction, marks it successful only after its statement has run, and ends
 * it in a finally block, so an exception rolls the change back. The read binds rowId into a pooled
 * query and maps at most the first matching row into a FeedbackData, or returns null. Pooled
 * statements and cursors are handed back in finally blocks, whether the call succeeds or throws.
 */
package data;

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

import app.network.FeedbackData;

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
 * Room DAO for FeedbackData rows; the calls block and run in their own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkDao_Impl implements NetworkDao {
  // The database that every adapter and statement below is bound to, and whose transactions each
  // write opens and closes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedbackData> __insertionAdapterOfFeedbackData;

  private final EntityDeletionOrUpdateAdapter<FeedbackData> __updateAdapterOfFeedbackData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedback;

  public NetworkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused: Room prepares the statement from createQuery and fills it through
    // bind on each insert.
    this.__insertionAdapterOfFeedbackData = new EntityInsertionAdapter<FeedbackData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which leaves insertFeedback's transaction
        // unmarked so it rolls back. nullif(?, 0) writes NULL when the bound rowId is still 0; a
        // rowId of 7 is written as 7.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`rowId`,`syncFailedCounter`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackData value) {
        // Indexes 1 to 7 follow the column list of createQuery, so a change to that list must be
        // matched here.
        stmt.bindLong(1, value.deviceRowId);
        stmt.bindLong(2, value.userRowId);
        stmt.bindLong(3, value.feedbackId);
        // Only the two String fields can bind SQL NULL; the int and long fields always bind a
        // number.
        if (value.feedInfoJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.feedInfoJson);
        }
        if (value.guestMam == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.guestMam);
        }
        // This sixth value is the one that nullif(?, 0) tests.
        stmt.bindLong(6, value.rowId);
        stmt.bindLong(7, value.syncFailedCounter);
      }
    };
    this.__updateAdapterOfFeedbackData = new EntityDeletionOrUpdateAdapter<FeedbackData>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by its rowId and rowId is set to that same value, so the key never
        // changes. When no row has that rowId, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`rowId` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackData value) {
        stmt.bindLong(1, value.deviceRowId);
        stmt.bindLong(2, value.userRowId);
        stmt.bindLong(3, value.feedbackId);
        if (value.feedInfoJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.feedInfoJson);
        }
        if (value.guestMam == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.guestMam);
        }
        stmt.bindLong(6, value.rowId);
        stmt.bindLong(7, value.syncFailedCounter);
        // The eighth placeholder, the WHERE argument, repeats the rowId already bound at 6.
        stmt.bindLong(8, value.rowId);
      }
    };
    // One statement object shared by every deleteFeedback call: acquire hands it out and release
    // returns it.
    this.__preparedStmtOfDeleteFeedback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FeedbackEntity WHERE rowId = ?";
      }
    };
  }

  @Override
  public void deleteFeedback(final int rowId) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction starts, and released in finally even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedback.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      // A rowId that matches no row deletes nothing and is not an error.
      _stmt.executeUpdateDelete();
      // endTransaction commits only once this has run; an exception skips it, so the delete is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeedback.release(_stmt);
    }
  }

  @Override
  public long insertFeedback(final FeedbackData feedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row. A conflict throws here before the
      // transaction is marked successful.
      final long _result = __insertionAdapterOfFeedbackData.insertAndReturnId(feedback);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeedback(final FeedbackData feedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one object. Its count of changed rows is dropped, so a
      // missing row goes unreported.
      __updateAdapterOfFeedbackData.handle(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FeedbackData getFeedback(final int rowId) {
    final String _sql = "SELECT * FROM FeedbackEntity WHERE rowId = ?";
    // Taken from Room's query pool with one argument slot, and given back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor given a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
      final int _cursorIndexOfFeedbackId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackId");
      final int _cursorIndexOfFeedInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedInfoJson");
      final int _cursorIndexOfGuestMam = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMam");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
      final FeedbackData _result;
      // Only the first row is read and any further match is ignored; no match gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpDeviceRowId;
        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
        final int _tmpUserRowId;
        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
        // deviceRowId and userRowId go through the constructor, and the other columns are then set
        // as fields.
        _result = new FeedbackData(_tmpDeviceRowId,_tmpUserRowId);
        final long _tmpFeedbackId;
        _tmpFeedbackId = _cursor.getLong(_cursorIndexOfFeedbackId);
        _result.feedbackId = _tmpFeedbackId;
        final String _tmpFeedInfoJson;
        // isNull is checked first, so a stored NULL in a text column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfFeedInfoJson)) {
          _tmpFeedInfoJson = null;
        } else {
          _tmpFeedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson);
        }
        _result.feedInfoJson = _tmpFeedInfoJson;
        final String _tmpGuestMam;
        if (_cursor.isNull(_cursorIndexOfGuestMam)) {
          _tmpGuestMam = null;
        } else {
          _tmpGuestMam = _cursor.getString(_cursorIndexOfGuestMam);
        }
        _result.guestMam = _tmpGuestMam;
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.rowId = _tmpRowId;
        final int _tmpSyncFailedCounter;
        _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
        _result.syncFailedCounter = _tmpSyncFailedCounter;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters: every field binds and reads directly as an int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
