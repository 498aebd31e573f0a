/*
 * Reads and writes ZennonixJwtInfo token rows keyed by mappedDeviceId. Insert and update bind
 * through the one helper, bindJwtInfo, so the seven columns always go in the same order, and
 * update binds the key once more as its WHERE argument. On read, getJwtInfo rebuilds the object
 * from four constructor columns plus three set fields and turns the comma text back into a list. A
 * null mappedIdForRefresh is written as an empty string, so it reads back as "" and not null.
 */
package com.zoho.zennonix.core.jwt;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.zennonix.ZennonixJwtInfo;

import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ZennonixJwtInfo rows. The mapped user ids are kept in one column as text joined by
 * commas. Each write runs in its own transaction through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JwtDao_Impl implements JwtDao {
  // The database whose transactions wrap insert and update and whose queries getJwtInfo runs.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZennonixJwtInfo> __insertionAdapterOfZennonixJwtInfo;

  private final EntityDeletionOrUpdateAdapter<ZennonixJwtInfo> __updateAdapterOfZennonixJwtInfo;

  public JwtDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZennonixJwtInfo = new EntityInsertionAdapter<ZennonixJwtInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same key is deleted and the new one inserted, so insert also
        // serves to overwrite a stored token.
        return "INSERT OR REPLACE INTO `ZennonixJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixJwtInfo value) {
        bindJwtInfo(stmt, value);
      }
    };
    this.__updateAdapterOfZennonixJwtInfo = new EntityDeletionOrUpdateAdapter<ZennonixJwtInfo>(__db) {
      @Override
      public String createQuery() {
        // The key is set to its own value and matched in the WHERE; when no row has that key,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `ZennonixJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixJwtInfo value) {
        bindJwtInfo(stmt, value);
        // Position 8 is the WHERE argument, the row's current key.
        stmt.bindString(8, value.mappedDeviceId);
      }
    };
  }

  /**
   * Binds the row's columns in the order of the insert and update statements.
   */
  private static void bindJwtInfo(SupportSQLiteStatement stmt, ZennonixJwtInfo value) {
    stmt.bindString(1, value.mappedDeviceId);
    stmt.bindString(2, value.authToken);
    stmt.bindLong(3, value.fetchedTimeInMillis);
    stmt.bindLong(4, value.isAnonymous ? 1 : 0);
    stmt.bindLong(5, value.anonymousIdTime);
    // Null becomes "", so a later getJwtInfo returns "" for a row written with null.
    stmt.bindString(6, value.mappedIdForRefresh == null ? "" : value.mappedIdForRefresh);
    // Joins the ids, each written through its toString form, with a comma only between them:
    // ["u1", "u2"] gives "u1,u2", and a null or empty list gives "". An id that itself holds a
    // comma reads back as two ids.
    final StringBuilder userIds = new StringBuilder();
    if (value.mappedUserIds != null) {
      for (Object userId : value.mappedUserIds) {
        if (userIds.length() > 0) {
          userIds.append(',');
        }
        userIds.append(userId);
      }
    }
    stmt.bindString(7, userIds.toString());
  }

  // The write runs in its own transaction; a failure skips setTransactionSuccessful and is rolled
  // back.
  @Override
  public Object insert(final ZennonixJwtInfo jwtInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfZennonixJwtInfo.insert(jwtInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle runs the UPDATE for this one object; the count of rows changed is not returned.
  @Override
  public Object update(final ZennonixJwtInfo jwtInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfZennonixJwtInfo.handle(jwtInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row for mappedDeviceId, at most one because of LIMIT 1, or null when there is
  // none.
  @Override
  public Object getJwtInfo(final String mappedDeviceId, Continuation<? super ZennonixJwtInfo> continuation) {
    final String _sql = "SELECT * FROM ZennonixJwtInfo WHERE mappedDeviceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mappedDeviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixJwtInfo>() {
      @Override
      public ZennonixJwtInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Every column is looked up by name and getColumnIndexOrThrow throws if one is missing;
          // an isAnonymous value other than 0 reads as true.
          final ZennonixJwtInfo _result = new ZennonixJwtInfo(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mappedDeviceId")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "authToken")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedTimeInMillis")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous")) != 0);
          _result.anonymousIdTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousIdTime"));
          _result.mappedIdForRefresh = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mappedIdForRefresh"));
          final String userIds = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mappedUserIds"));
          final ArrayList mappedUserIds = new ArrayList();
          // An empty column is an empty list.
          if (userIds.length() > 0) {
            // String.split drops trailing empty strings, so "a,b," gives [a, b], while an inner
            // empty part stays: "a,,b" gives [a, "", b].
            Collections.addAll(mappedUserIds, (Object[]) userIds.split(","));
          }
          _result.mappedUserIds = mappedUserIds;
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // These rows need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
