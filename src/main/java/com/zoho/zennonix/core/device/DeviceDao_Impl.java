/*
 * Stores and reads ZennonixDeviceInfo rows through Room, turning each DeviceDao call into a
 * suspending database job with CoroutinesRoom.execute. Writes go through two prepared adapters
 * that share one binder, bindDeviceInfo, so the insert and the update get the same 31 column
 * values in the same order. The update then adds the row id once more as its WHERE argument. Most
 * reads bind their arguments into a RoomSQLiteQuery and pass it to querySingle, which maps the
 * first row with readDeviceInfo. Writes run inside their own transaction, while reads run outside
 * one and can be cancelled.
 */
package com.zoho.zennonix.core.device;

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

import java.lang.Long;
import java.lang.String;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ZennonixDeviceInfo rows. Each write runs in its own transaction through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Every adapter and query in this class runs against this database, and the adapters are bound
  // to it when they are built.
  private final RoomDatabase __db;

  // Prepares the INSERT once and binds each entity into it, so insert does not compile SQL on
  // every call.
  private final EntityInsertionAdapter<ZennonixDeviceInfo> __insertionAdapterOfZennonixDeviceInfo;

  // Prepares the UPDATE by row id that update uses.
  private final EntityDeletionOrUpdateAdapter<ZennonixDeviceInfo> __updateAdapterOfZennonixDeviceInfo;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZennonixDeviceInfo = new EntityInsertionAdapter<ZennonixDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement and throws. nullif(?, 0)
        // turns a rowId of 0 into NULL so SQLite assigns the next id, while a nonzero rowId is
        // stored as given. For example, a fresh snapshot with rowId 0 is stored under the next
        // free id, such as 5.
        return "INSERT OR ABORT INTO `ZennonixDeviceInfo` (`uuid`,`deviceModel`,`deviceType`,`appVersionCode`,`appVersionName`,`serviceProviderName`,`timezoneDisplayId`,`totalRam`,`totalRom`,`height`,`width`,`zennonixVersionId`,`zennonixReleaseId`,`aaId`,`apId`,`zennonixMapId`,`rsaKey`,`pid`,`frameworkId`,`osVersion`,`rowId`,`deviceId`,`anonymousId`,`zennonixAppVersionId`,`osVersionId`,`isDirty`,`isAnonDirty`,`isValid`,`deviceTypeId`,`timeZoneId`,`modelId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixDeviceInfo value) {
        // Shares the binder with the update adapter, so placeholders 1 to 31 mean the same columns
        // in both statements.
        bindDeviceInfo(stmt, value);
      }
    };
    this.__updateAdapterOfZennonixDeviceInfo = new EntityDeletionOrUpdateAdapter<ZennonixDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets all 31 columns, including rowId itself, and then matches the row by rowId through a
        // 32nd placeholder.
        return "UPDATE OR ABORT `ZennonixDeviceInfo` SET `uuid` = ?,`deviceModel` = ?,`deviceType` = ?,`appVersionCode` = ?,`appVersionName` = ?,`serviceProviderName` = ?,`timezoneDisplayId` = ?,`totalRam` = ?,`totalRom` = ?,`height` = ?,`width` = ?,`zennonixVersionId` = ?,`zennonixReleaseId` = ?,`aaId` = ?,`apId` = ?,`zennonixMapId` = ?,`rsaKey` = ?,`pid` = ?,`frameworkId` = ?,`osVersion` = ?,`rowId` = ?,`deviceId` = ?,`anonymousId` = ?,`zennonixAppVersionId` = ?,`osVersionId` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZennonixDeviceInfo value) {
        bindDeviceInfo(stmt, value);
        // Binds the WHERE rowId argument. Placeholder 21 gets the same value, so the row keeps its
        // id. If no row has this id, nothing changes.
        stmt.bindLong(32, value.getRowId());
      }
    };
  }

  /**
   * Binds the row's columns in the order of the insert and update statements.
   */
  private static void bindDeviceInfo(SupportSQLiteStatement stmt, ZennonixDeviceInfo value) {
    // Indexes 1 to 31 must follow the column order of both SQL strings. A new column has to be
    // added to both statements and here, at the same position.
    stmt.bindString(1, value.getUuid());
    stmt.bindString(2, value.getDeviceModel());
    stmt.bindLong(3, value.getDeviceType());
    stmt.bindString(4, value.getAppVersionCode());
    stmt.bindString(5, value.getAppVersionName());
    stmt.bindString(6, value.getServiceProviderName());
    stmt.bindString(7, value.getTimezoneDisplayId());
    stmt.bindString(8, value.getTotalRam());
    stmt.bindString(9, value.getTotalRom());
    stmt.bindString(10, value.getHeight());
    stmt.bindString(11, value.getWidth());
    stmt.bindString(12, value.getZennonixVersionId());
    stmt.bindString(13, value.getZennonixReleaseId());
    stmt.bindString(14, value.getAaId());
    stmt.bindString(15, value.getApId());
    stmt.bindString(16, value.getZennonixMapId());
    stmt.bindString(17, value.getRsaKey());
    stmt.bindString(18, value.getPid());
    stmt.bindString(19, value.getFrameworkId());
    stmt.bindString(20, value.getOsVersion());
    // For the insert, this value passes through nullif, so 0 asks SQLite to assign an id.
    stmt.bindLong(21, value.getRowId());
    stmt.bindString(22, value.getDeviceId());
    stmt.bindString(23, value.getAnonymousId());
    stmt.bindString(24, value.getZennonixAppVersionId());
    stmt.bindLong(25, value.getOsVersionId());
    // Booleans are stored as 1 or 0. readDeviceInfo reads any nonzero value back as true.
    stmt.bindLong(26, value.isDirty() ? 1 : 0);
    stmt.bindLong(27, value.isAnonDirty() ? 1 : 0);
    stmt.bindLong(28, value.isValid() ? 1 : 0);
    stmt.bindLong(29, value.getDeviceTypeId());
    stmt.bindLong(30, value.getTimeZoneId());
    stmt.bindLong(31, value.getModelId());
  }

  /**
   * Reads the row under the cursor.
   */
  private static ZennonixDeviceInfo readDeviceInfo(Cursor _cursor) {
    // Looks up each column by name rather than by position, so the column order of SELECT * does
    // not matter. A missing column makes getColumnIndexOrThrow throw.
    final String _tmpUuid = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uuid"));
    final String _tmpDeviceModel = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel"));
    final int _tmpDeviceType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType"));
    final String _tmpAppVersionCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode"));
    final String _tmpAppVersionName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName"));
    final String _tmpServiceProviderName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderName"));
    final String _tmpTimezoneDisplayId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneDisplayId"));
    final String _tmpTotalRam = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "totalRam"));
    final String _tmpTotalRom = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "totalRom"));
    final String _tmpHeight = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "height"));
    final String _tmpWidth = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "width"));
    final String _tmpZennonixVersionId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixVersionId"));
    final String _tmpZennonixReleaseId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixReleaseId"));
    final String _tmpAaId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "aaId"));
    final String _tmpApId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apId"));
    final String _tmpZennonixMapId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixMapId"));
    final String _tmpRsaKey = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rsaKey"));
    final String _tmpPid = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pid"));
    final String _tmpFrameworkId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "frameworkId"));
    final String _tmpOsVersion = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion"));
    // The twenty snapshot values go through the constructor. The row id, server ids and flags are
    // properties outside it and are set afterwards.
    final ZennonixDeviceInfo _result = new ZennonixDeviceInfo(_tmpUuid, _tmpDeviceModel, _tmpDeviceType, _tmpAppVersionCode, _tmpAppVersionName, _tmpServiceProviderName, _tmpTimezoneDisplayId, _tmpTotalRam, _tmpTotalRom, _tmpHeight, _tmpWidth, _tmpZennonixVersionId, _tmpZennonixReleaseId, _tmpAaId, _tmpApId, _tmpZennonixMapId, _tmpRsaKey, _tmpPid, _tmpFrameworkId, _tmpOsVersion);
    _result.setRowId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rowId")));
    _result.setDeviceId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId")));
    _result.setAnonymousId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId")));
    _result.setZennonixAppVersionId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppVersionId")));
    _result.setOsVersionId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId")));
    _result.setDeviceTypeId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId")));
    _result.setTimeZoneId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId")));
    _result.setModelId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "modelId")));
    // Any nonzero integer reads as true, matching the 1 or 0 that bindDeviceInfo writes.
    _result.setDirty(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty")) != 0);
    _result.setAnonDirty(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty")) != 0);
    _result.setValid(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isValid")) != 0);
    return _result;
  }

  @Override
  public Object insert(final ZennonixDeviceInfo deviceInfo, Continuation<? super Long> continuation) {
    // Passing true runs the callable as a transactional job, which suits the explicit transaction
    // inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          // Returns the id of the new row. When rowId was 0, this is the id SQLite assigned.
          final Long _result = __insertionAdapterOfZennonixDeviceInfo.insertAndReturnId(deviceInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ZennonixDeviceInfo deviceInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE for this entity's rowId. The count of changed rows is not passed on.
          __updateAdapterOfZennonixDeviceInfo.handle(deviceInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentDeviceInfo(Continuation<? super ZennonixDeviceInfo> continuation) {
    // The current device is the valid row with the highest rowId. The result is null when no row
    // has isValid = 1.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo WHERE isValid = 1 ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // querySingle closes the cursor and releases this statement once it has read the result.
    return querySingle(_statement, continuation);
  }

  @Override
  public Object getDeviceInfoWithRowId(final int rowId, Continuation<? super ZennonixDeviceInfo> continuation) {
    // rowId is the primary key, so at most one row matches.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo WHERE rowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    return querySingle(_statement, continuation);
  }

  @Override
  public Object getDeviceInfoWithZennonixDeviceId(final String deviceId, Continuation<? super ZennonixDeviceInfo> continuation) {
    // Several rows may carry the same server device id, and the newest of them is returned.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    return querySingle(_statement, continuation);
  }

  @Override
  public Object getUuidForLastSyncedDevice(Continuation<? super String> continuation) {
    // Picks the newest row that has a server device id, that is, one that has been registered, and
    // returns only its uuid.
    final String _sql = "SELECT uuid FROM ZennonixDeviceInfo WHERE deviceId != '' ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Gives null both when no row matches and when the uuid column is NULL.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getString(0);
          }
          return null;
        } finally {
          // The cursor is closed and the statement returned to Room's pool in every case, so
          // neither may be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs a query for at most one row; null when it finds none.
   */
  private Object querySingle(final RoomSQLiteQuery _statement, Continuation<? super ZennonixDeviceInfo> continuation) {
    // Passing false to execute means no transaction. The signal ties the query to the caller's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZennonixDeviceInfo>() {
      @Override
      public ZennonixDeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is mapped, and any further rows are ignored. The result is null
          // when the cursor is empty.
          if (_cursor.moveToFirst()) {
            return readDeviceInfo(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The mapped columns are plain strings and integers, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
