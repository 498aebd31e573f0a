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

import com.zoho.zennonix.core.user.ZennonixUserInfo;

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
 * Room DAO for ZennonixUserInfo rows. Each write runs in its own transaction through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZennonixUserInfo> __insertionAdapterOfZennonixUserInfo;

  private final EntityDeletionOrUpdateAdapter<ZennonixUserInfo> __updateAdapterOfZennonixUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserState;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZennonixUserInfo = new EntityInsertionAdapter<ZennonixUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`fromOldSDK`,`rowId`,`zennonixUserId`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixUserInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAppVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersionId());
        }
        final int _tmp3 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp3);
        final int _tmp4 = value.getFromOldSDK() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        stmt.bindLong(5, value.getRowId());
        if (value.getZennonixUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZennonixUserId());
        }
      }
    };
    this.__updateAdapterOfZennonixUserInfo = new EntityDeletionOrUpdateAdapter<ZennonixUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`fromOldSDK` = ?,`rowId` = ?,`zennonixUserId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixUserInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAppVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersionId());
        }
        final int _tmp3 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp3);
        final int _tmp4 = value.getFromOldSDK() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        stmt.bindLong(5, value.getRowId());
        if (value.getZennonixUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZennonixUserId());
        }
        stmt.bindLong(7, value.getRowId());
      }
    };
    this.__preparedStmtOfUpdateCurrentUserState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ZennonixUserInfo SET isCurrent = (userId = ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ZennonixUserInfo zennonixUserInfo, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfZennonixUserInfo.insertAndReturnId(zennonixUserInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ZennonixUserInfo zennonixUserInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfZennonixUserInfo.handle(zennonixUserInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentUser(Continuation<? super ZennonixUserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixUserInfo>() {
      @Override
      public ZennonixUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final ZennonixUserInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmpIsCurrent_1;
            _tmpIsCurrent_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmpIsCurrent_1 != 0;
            _result = new ZennonixUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final boolean _tmpFromOldSDK;
            final int _tmpFromOldSDK_1;
            _tmpFromOldSDK_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmpFromOldSDK_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpZennonixUserId;
            if (_cursor.isNull(_cursorIndexOfZennonixUserId)) {
              _tmpZennonixUserId = null;
            } else {
              _tmpZennonixUserId = _cursor.getString(_cursorIndexOfZennonixUserId);
            }
            _result.setZennonixUserId(_tmpZennonixUserId);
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
  public Object getUserWithId(final String userId, Continuation<? super ZennonixUserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixUserInfo>() {
      @Override
      public ZennonixUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final ZennonixUserInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmpIsCurrent_1;
            _tmpIsCurrent_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmpIsCurrent_1 != 0;
            _result = new ZennonixUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final boolean _tmpFromOldSDK;
            final int _tmpFromOldSDK_1;
            _tmpFromOldSDK_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmpFromOldSDK_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpZennonixUserId;
            if (_cursor.isNull(_cursorIndexOfZennonixUserId)) {
              _tmpZennonixUserId = null;
            } else {
              _tmpZennonixUserId = _cursor.getString(_cursorIndexOfZennonixUserId);
            }
            _result.setZennonixUserId(_tmpZennonixUserId);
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
  public Object getUserWithZennonixId(final String zennonixUserId, Continuation<? super ZennonixUserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, zennonixUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixUserInfo>() {
      @Override
      public ZennonixUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final ZennonixUserInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmpIsCurrent_1;
            _tmpIsCurrent_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmpIsCurrent_1 != 0;
            _result = new ZennonixUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final boolean _tmpFromOldSDK;
            final int _tmpFromOldSDK_1;
            _tmpFromOldSDK_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmpFromOldSDK_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpZennonixUserId;
            if (_cursor.isNull(_cursorIndexOfZennonixUserId)) {
              _tmpZennonixUserId = null;
            } else {
              _tmpZennonixUserId = _cursor.getString(_cursorIndexOfZennonixUserId);
            }
            _result.setZennonixUserId(_tmpZennonixUserId);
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
  public Object getUserWithRowId(final int rowId, Continuation<? super ZennonixUserInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixUserInfo WHERE rowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixUserInfo>() {
      @Override
      public ZennonixUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfZennonixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixUserId");
          final ZennonixUserInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmpIsCurrent_1;
            _tmpIsCurrent_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmpIsCurrent_1 != 0;
            _result = new ZennonixUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final boolean _tmpFromOldSDK;
            final int _tmpFromOldSDK_1;
            _tmpFromOldSDK_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmpFromOldSDK_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpZennonixUserId;
            if (_cursor.isNull(_cursorIndexOfZennonixUserId)) {
              _tmpZennonixUserId = null;
            } else {
              _tmpZennonixUserId = _cursor.getString(_cursorIndexOfZennonixUserId);
            }
            _result.setZennonixUserId(_tmpZennonixUserId);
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
  public Object updateCurrentUserState(final String userId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserState.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCurrentUserState.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
