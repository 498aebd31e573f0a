/*
 * Maps UserDao's suspend calls onto SQL against ZennonixUserInfo. The writes are two inserts that
 * differ only in conflict handling, an update keyed by rowId, and a statement that clears the
 * isCurrent flag. Each runs inside its own transaction that CoroutinesRoom executes with
 * inTransaction true, and is marked successful only after the statement has run. Each read binds
 * its arguments into a pooled RoomSQLiteQuery before suspending. It then maps the first cursor row
 * into a UserInfo, or returns null, and releases the query. Both insert adapters fill their ten
 * placeholders through bindUserInfo, so the two column lists must stay in the same order.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.sync.UserInfo;

import java.lang.Class;
import java.lang.Long;
import java.lang.String;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the SDK's UserInfo rows (table ZennonixUserInfo, the columns the SDK's own insert and
 * update statements name). Each write runs in its own transaction through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every adapter and statement below is bound to, and on which each write's
  // transaction is opened.
  private final RoomDatabase __db;

  // insertAndGetRowId's adapter. With OR ABORT, a row that conflicts with a stored one makes the
  // insert throw instead of overwriting it.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /** insertUserInfo's: a row written back under its row id replaces the stored one. */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo_1;

  // updateUserInfo's adapter, which finds the row by rowId.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentUserInfo;

  // All four statements are built once here and reused by every call on this instance.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL rather than 0 when the bound rowId is 0, for example for a
        // UserInfo that has never been saved. Any other rowId, such as 12, is written as given.
        return "INSERT OR ABORT INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Both insert adapters share bindUserInfo, so this column list must keep the order of its
        // indexes.
        bindUserInfo(stmt, value);
      }
    };
    this.__insertionAdapterOfUserInfo_1 = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a stored row that conflicts with this one is removed and this one is
        // inserted in its place, so no conflict error is raised.
        return "INSERT OR REPLACE INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        bindUserInfo(stmt, value);
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by rowId (placeholder 11) and rowId is set to the same value, so the
        // key stays the same. If no row has that rowId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`zennonixUserId` = ?,`orgId` = ?,`zennonixOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Indexes 1 to 10 mirror bindUserInfo, with the same handling of nulls: a null String
        // field binds SQL NULL.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.appVersionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appVersionId);
        }
        // Booleans are stored as 1 or 0, and the readers below turn any non-zero value back into
        // true.
        stmt.bindLong(3, value.isCurrent ? 1 : 0);
        stmt.bindLong(4, value.rowId);
        if (value.zennonixUserId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.zennonixUserId);
        }
        if (value.orgId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orgId);
        }
        if (value.zennonixOrgId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.zennonixOrgId);
        }
        stmt.bindLong(8, value.fromOldSdk ? 1 : 0);
        stmt.bindLong(9, value.isCustomerTracked ? 1 : 0);
        if (value.userProperties == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userProperties);
        }
        // The WHERE argument repeats the rowId that was bound at 4.
        stmt.bindLong(11, value.rowId);
      }
    };
    // A shared, reusable statement: acquire hands it out and release returns it for the next
    // clearCurrentUserInfo.
    this.__preparedStmtOfClearCurrentUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row's isCurrent becomes 0. After that, findCurrentUserInfo
        // returns null until a row is written with isCurrent true.
        return "UPDATE ZennonixUserInfo SET isCurrent = 0";
      }
    };
  }

  @Override
  public Object insertUserInfo(final UserInfo userInfo, Continuation<? super Long> continuation) {
    // Passing true runs the callable as a transaction on Room's transaction executor. The returned
    // Object is either the suspend call's result or Kotlin's suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The REPLACE adapter; the returned value is the SQLite row id of the row just written.
          final Long _result = __insertionAdapterOfUserInfo_1.insertAndReturnId(userInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAndGetRowId(final UserInfo userInfo, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The ABORT adapter. On a conflict, insertAndReturnId throws and
          // setTransactionSuccessful is skipped, so endTransaction rolls back and the suspended
          // caller receives the exception.
          final Long _result = __insertionAdapterOfUserInfo.insertAndReturnId(userInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserInfo(final UserInfo userInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle updates the stored row that has the same rowId. Its changed-row count is
          // discarded, so a missing row goes unreported.
          __updateAdapterOfUserInfo.handle(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findCurrentUserInfo(Continuation<? super UserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1";
    // The query has no arguments, so it is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this read runs outside a transaction. The signal goes to CoroutinesRoom
    // rather than to the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // The cursor is neither copied nor given a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a renamed or missing column throws
          // IllegalArgumentException instead of reading the wrong one.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfZennonixOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final UserInfo _result;
          // LIMIT 1 leaves at most one row, and an empty result returns null.
          if (_cursor.moveToFirst()) {
            // userId, appVersionId and isCurrent are the constructor's arguments. isCurrent reads
            // as true for any non-zero value, such as 1.
            _result = new UserInfo(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfAppVersionId), _cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // null field.
            _result.zennonixUserId = _cursor.isNull(_cursorIndexOfZennonixUserId) ? null : _cursor.getString(_cursorIndexOfZennonixUserId);
            _result.orgId = _cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getString(_cursorIndexOfOrgId);
            _result.zennonixOrgId = _cursor.isNull(_cursorIndexOfZennonixOrgId) ? null : _cursor.getString(_cursorIndexOfZennonixOrgId);
            _result.fromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSDK) != 0;
            _result.isCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
            _result.userProperties = _cursor.isNull(_cursorIndexOfUserProperties) ? null : _cursor.getString(_cursorIndexOfUserProperties);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, even if mapping throws,
          // so the bound statement serves only this one run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByRowId(final int rowId, Continuation<? super UserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE rowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The Kotlin Int rowId is bound as a long into the single slot before the coroutine suspends.
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfZennonixOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final UserInfo _result;
          // When no row has that rowId, the result is null.
          if (_cursor.moveToFirst()) {
            _result = new UserInfo(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfAppVersionId), _cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.zennonixUserId = _cursor.isNull(_cursorIndexOfZennonixUserId) ? null : _cursor.getString(_cursorIndexOfZennonixUserId);
            _result.orgId = _cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getString(_cursorIndexOfOrgId);
            _result.zennonixOrgId = _cursor.isNull(_cursorIndexOfZennonixOrgId) ? null : _cursor.getString(_cursorIndexOfZennonixOrgId);
            _result.fromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSDK) != 0;
            _result.isCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
            _result.userProperties = _cursor.isNull(_cursorIndexOfUserProperties) ? null : _cursor.getString(_cursorIndexOfUserProperties);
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
  public Object findByZennonixUserId(final String zennonixUserId, Continuation<? super UserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // zennonixUserId is bound as text into the single slot.
    _statement.bindString(_argIndex, zennonixUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfZennonixOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final UserInfo _result;
          // If several rows share the zennonixUserId, only the first one the cursor yields is
          // returned, and the SQL sets no order.
          if (_cursor.moveToFirst()) {
            _result = new UserInfo(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfAppVersionId), _cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.zennonixUserId = _cursor.isNull(_cursorIndexOfZennonixUserId) ? null : _cursor.getString(_cursorIndexOfZennonixUserId);
            _result.orgId = _cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getString(_cursorIndexOfOrgId);
            _result.zennonixOrgId = _cursor.isNull(_cursorIndexOfZennonixOrgId) ? null : _cursor.getString(_cursorIndexOfZennonixOrgId);
            _result.fromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSDK) != 0;
            _result.isCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
            _result.userProperties = _cursor.isNull(_cursorIndexOfUserProperties) ? null : _cursor.getString(_cursorIndexOfUserProperties);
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
  public Object findByUserIdAndOrgId(final String userId, final String orgId, Continuation<? super UserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE userId = ? and orgId = ?";
    // Two slots are filled in order, userId at 1 and orgId at 2, to match the two ? of the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, orgId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfZennonixOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final UserInfo _result;
          // A row matches only when both values match; a row with the same userId under another
          // orgId is not returned.
          if (_cursor.moveToFirst()) {
            _result = new UserInfo(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfAppVersionId), _cursor.getInt(_cursorIndexOfIsCurrent) != 0);
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.zennonixUserId = _cursor.isNull(_cursorIndexOfZennonixUserId) ? null : _cursor.getString(_cursorIndexOfZennonixUserId);
            _result.orgId = _cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getString(_cursorIndexOfOrgId);
            _result.zennonixOrgId = _cursor.isNull(_cursorIndexOfZennonixOrgId) ? null : _cursor.getString(_cursorIndexOfZennonixOrgId);
            _result.fromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSDK) != 0;
            _result.isCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
            _result.userProperties = _cursor.isNull(_cursorIndexOfUserProperties) ? null : _cursor.getString(_cursorIndexOfUserProperties);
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
  public Object clearCurrentUserInfo(Continuation<? super Unit> continuation) {
    // The clear runs as a transaction, like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins, and released in finally after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentUserInfo.acquire();
        __db.beginTransaction();
        try {
          // Updates every row, however many are current; on an empty table this changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCurrentUserInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  // No type converters are needed: each field binds directly as a String, long or NULL.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** The row's columns, in the order of the insert statements. */
  private static void bindUserInfo(SupportSQLiteStatement stmt, UserInfo value) {
    // Placeholder numbers follow the column list that both insert statements share, from userId at
    // 1 to userProperties at 10.
    if (value.userId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.userId);
    }
    if (value.appVersionId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.appVersionId);
    }
    stmt.bindLong(3, value.isCurrent ? 1 : 0);
    // The value bound at 4 is the one the inserts test with nullif(?, 0): a rowId of 0 is bound as
    // 0 and stored as NULL.
    stmt.bindLong(4, value.rowId);
    if (value.zennonixUserId == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.zennonixUserId);
    }
    if (value.orgId == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.orgId);
    }
    if (value.zennonixOrgId == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.zennonixOrgId);
    }
    // Booleans are bound as 1 for true and 0 for false, which the readers map back with != 0.
    stmt.bindLong(8, value.fromOldSdk ? 1 : 0);
    stmt.bindLong(9, value.isCustomerTracked ? 1 : 0);
    if (value.userProperties == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.userProperties);
    }
  }
}
