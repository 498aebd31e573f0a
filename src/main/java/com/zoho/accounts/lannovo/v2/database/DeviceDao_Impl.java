/*
 * Stores Device records in a Room table and reads them back as Device objects. The constructor
 * prepares two things: an insert-or-replace adapter that maps the fifteen Device properties to
 * bind positions 1 to 15, and a shared delete-all statement; insertAll and deleteAll run these
 * inside a transaction. Each read method binds its arguments to a pooled query, walks the cursor,
 * rebuilds each Device by looking up columns by name, and closes the cursor and releases the query
 * in a finally block. Booleans are stored as 1 or 0, and the nullable active flag keeps SQL NULL
 * for null.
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

import com.zoho.accounts.lannovo.v2.model.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Database that owns the connection and transactions; every statement below is created against
  // it and every method runs on it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call; it binds and runs the
  // insert once per Device in the list.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // Reusable compiled DELETE statement; each acquire must be matched by a release, which deleteAll
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The SQL strings below are only returned from createQuery; they are compiled and run later,
  // when the statements are used, not during construction.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the per-row binding; the adapter itself
    // runs the statement for each Device it is given.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a Device conflicting with an existing row on a unique or primary
        // key deletes that row and inserts this one, so re-inserting a device overwrites it
        // instead of failing. The column order here fixes the bind positions used in bind().
        return "INSERT OR REPLACE INTO `Device` (`deviceToken`,`createdTime`,`deviceName`,`deviceInfo`,`appVersion`,`apnsMode`,`osVersion`,`isVerified`,`appId`,`isPrimary`,`mode`,`prefOption`,`isCurrentDevice`,`isActive`,`lastAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.getDeviceToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceToken());
        }
        // createdTime is a primitive double, so it is always bound and never stored as NULL.
        stmt.bindDouble(2, value.getCreatedTime());
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDeviceInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceInfo());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppVersion());
        }
        if (value.getApnsMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApnsMode());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOsVersion());
        }
        // Booleans become integers, with true stored as 1 and false as 0. The isPrimary filter in
        // the reads depends on this, because it compares the column with a bound 1 or 0.
        final int _tmpIsVerified = value.isVerified() ? 1 : 0;
        stmt.bindLong(8, _tmpIsVerified);
        if (value.getAppId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppId());
        }
        final int _tmpIsPrimary = value.isPrimary() ? 1 : 0;
        stmt.bindLong(10, _tmpIsPrimary);
        // mode and prefOption are primitive ints bound as they are, so these columns never receive
        // NULL from this adapter.
        stmt.bindLong(11, value.getMode());
        stmt.bindLong(12, value.getPrefOption());
        final int _tmpIsCurrentDevice = value.isCurrentDevice() ? 1 : 0;
        stmt.bindLong(13, _tmpIsCurrentDevice);
        // isActive is a nullable Boolean, so all three states survive the round trip: null stays
        // NULL, true becomes 1 and false becomes 0.
        final Integer _tmpIsActive = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmpIsActive == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpIsActive);
        }
        // lastAccessTime is a nullable Long; null is written as NULL, and the readers turn NULL
        // back into null.
        if (value.getLastAccessTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLastAccessTime());
        }
      }
    };
    // Has no placeholders, so the same compiled statement serves every deleteAll call without
    // binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Device";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Device> devices) {
    // Room's guard against calling this blocking method while a suspending transaction is open; it
    // throws instead of blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(devices);
      // Marking success before endTransaction is what makes endTransaction commit; without this
      // call the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Device> getAll(final boolean primary) {
    final String _sql = "SELECT * FROM Device WHERE isPrimary = ?";
    // acquire takes a query object from Room's pool, sized for one argument; it goes back to the
    // pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The flag is stored as 0 or 1, so the boolean is converted to the same integers before
    // binding; for example, true selects rows stored with 1.
    final int _tmpPrimary1 = primary ? 1 : 0;
    _statement.bindLong(1, _tmpPrimary1);
    __db.assertNotSuspendingTransaction();
    // false requests no cursor copy and null passes no cancellation signal; the cursor is read
    // directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop, so the mapping does not depend on the
      // column order of SELECT *; a missing column throws here.
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfApnsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apnsMode");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfPrefOption = CursorUtil.getColumnIndexOrThrow(_cursor, "prefOption");
      final int _cursorIndexOfIsCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
      // getCount sizes the list up front; the loop then appends exactly one Device per row.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpDeviceToken;
        // Nullable text columns are read only after an isNull check, so SQL NULL becomes Java
        // null.
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final double _tmpCreatedTime;
        // createdTime is primitive on both sides, so it is read without an isNull check.
        _tmpCreatedTime = _cursor.getDouble(_cursorIndexOfCreatedTime);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApnsMode;
        if (_cursor.isNull(_cursorIndexOfApnsMode)) {
          _tmpApnsMode = null;
        } else {
          _tmpApnsMode = _cursor.getString(_cursorIndexOfApnsMode);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final boolean _tmpIsVerified;
        final int _tmpIsVerifiedInt = _cursor.getInt(_cursorIndexOfIsVerified);
        // Any non-zero integer reads as true, so only a stored 0 maps to false.
        _tmpIsVerified = _tmpIsVerifiedInt != 0;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpPrefOption;
        _tmpPrefOption = _cursor.getInt(_cursorIndexOfPrefOption);
        final boolean _tmpIsCurrentDevice;
        final int _tmpIsCurrentDeviceInt = _cursor.getInt(_cursorIndexOfIsCurrentDevice);
        _tmpIsCurrentDevice = _tmpIsCurrentDeviceInt != 0;
        final Boolean _tmpIsActive;
        final Integer _tmpIsActiveInt;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActiveInt = null;
        } else {
          _tmpIsActiveInt = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // Checking the raw integer for null keeps all three states: NULL gives null, 0 gives false
        // and any other value gives true.
        _tmpIsActive = _tmpIsActiveInt == null ? null : _tmpIsActiveInt != 0;
        final Long _tmpLastAccessTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
          _tmpLastAccessTime = null;
        } else {
          _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        }
        // Arguments follow the Device constructor's order, which matches the column order of the
        // insert statement.
        _item = new Device(_tmpDeviceToken,_tmpCreatedTime,_tmpDeviceName,_tmpDeviceInfo,_tmpAppVersion,_tmpApnsMode,_tmpOsVersion,_tmpIsVerified,_tmpAppId,_tmpIsPrimary,_tmpMode,_tmpPrefOption,_tmpIsCurrentDevice,_tmpIsActive,_tmpLastAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Device getPrimaryDevice(final boolean primary) {
    final String _sql = "SELECT * FROM Device WHERE isPrimary = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _tmpPrimary1 = primary ? 1 : 0;
    _statement.bindLong(1, _tmpPrimary1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfApnsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apnsMode");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfPrefOption = CursorUtil.getColumnIndexOrThrow(_cursor, "prefOption");
      final int _cursorIndexOfIsCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
      final Device _result;
      // moveToFirst returns false on an empty result, which the else branch turns into null.
      if (_cursor.moveToFirst()) {
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final double _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getDouble(_cursorIndexOfCreatedTime);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApnsMode;
        if (_cursor.isNull(_cursorIndexOfApnsMode)) {
          _tmpApnsMode = null;
        } else {
          _tmpApnsMode = _cursor.getString(_cursorIndexOfApnsMode);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final boolean _tmpIsVerified;
        final int _tmpIsVerifiedInt = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmpIsVerifiedInt != 0;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpPrefOption;
        _tmpPrefOption = _cursor.getInt(_cursorIndexOfPrefOption);
        final boolean _tmpIsCurrentDevice;
        final int _tmpIsCurrentDeviceInt = _cursor.getInt(_cursorIndexOfIsCurrentDevice);
        _tmpIsCurrentDevice = _tmpIsCurrentDeviceInt != 0;
        final Boolean _tmpIsActive;
        final Integer _tmpIsActiveInt;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActiveInt = null;
        } else {
          _tmpIsActiveInt = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _tmpIsActiveInt == null ? null : _tmpIsActiveInt != 0;
        final Long _tmpLastAccessTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
          _tmpLastAccessTime = null;
        } else {
          _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        }
        _result = new Device(_tmpDeviceToken,_tmpCreatedTime,_tmpDeviceName,_tmpDeviceInfo,_tmpAppVersion,_tmpApnsMode,_tmpOsVersion,_tmpIsVerified,_tmpAppId,_tmpIsPrimary,_tmpMode,_tmpPrefOption,_tmpIsCurrentDevice,_tmpIsActive,_tmpLastAccessTime);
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
  public List<Device> getSecondaryDevice(final boolean primary) {
    final String _sql = "SELECT * FROM Device WHERE isPrimary = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _tmpPrimary1 = primary ? 1 : 0;
    _statement.bindLong(1, _tmpPrimary1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfApnsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apnsMode");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfPrefOption = CursorUtil.getColumnIndexOrThrow(_cursor, "prefOption");
      final int _cursorIndexOfIsCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final double _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getDouble(_cursorIndexOfCreatedTime);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApnsMode;
        if (_cursor.isNull(_cursorIndexOfApnsMode)) {
          _tmpApnsMode = null;
        } else {
          _tmpApnsMode = _cursor.getString(_cursorIndexOfApnsMode);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final boolean _tmpIsVerified;
        final int _tmpIsVerifiedInt = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmpIsVerifiedInt != 0;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpPrefOption;
        _tmpPrefOption = _cursor.getInt(_cursorIndexOfPrefOption);
        final boolean _tmpIsCurrentDevice;
        final int _tmpIsCurrentDeviceInt = _cursor.getInt(_cursorIndexOfIsCurrentDevice);
        _tmpIsCurrentDevice = _tmpIsCurrentDeviceInt != 0;
        final Boolean _tmpIsActive;
        final Integer _tmpIsActiveInt;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActiveInt = null;
        } else {
          _tmpIsActiveInt = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _tmpIsActiveInt == null ? null : _tmpIsActiveInt != 0;
        final Long _tmpLastAccessTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
          _tmpLastAccessTime = null;
        } else {
          _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        }
        _item = new Device(_tmpDeviceToken,_tmpCreatedTime,_tmpDeviceName,_tmpDeviceInfo,_tmpAppVersion,_tmpApnsMode,_tmpOsVersion,_tmpIsVerified,_tmpAppId,_tmpIsPrimary,_tmpMode,_tmpPrefOption,_tmpIsCurrentDevice,_tmpIsActive,_tmpLastAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDeviceCount() {
    final String _sql = "SELECT count(deviceToken) FROM Device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDeviceId() {
    // At most one row is read, and only rows with isCurrentDevice equal to 1 qualify. Without
    // ORDER BY, which one wins among several qualifying rows is not fixed.
    final String _sql = "SELECT deviceToken FROM Device WHERE isCurrentDevice = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null in two cases: when no device is flagged current, and when the flagged row's
      // token is NULL.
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
  public List<Device> getAll() {
    final String _sql = "SELECT * FROM Device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfApnsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apnsMode");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfPrefOption = CursorUtil.getColumnIndexOrThrow(_cursor, "prefOption");
      final int _cursorIndexOfIsCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentDevice");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Device _item;
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final double _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getDouble(_cursorIndexOfCreatedTime);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApnsMode;
        if (_cursor.isNull(_cursorIndexOfApnsMode)) {
          _tmpApnsMode = null;
        } else {
          _tmpApnsMode = _cursor.getString(_cursorIndexOfApnsMode);
        }
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final boolean _tmpIsVerified;
        final int _tmpIsVerifiedInt = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmpIsVerifiedInt != 0;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpPrefOption;
        _tmpPrefOption = _cursor.getInt(_cursorIndexOfPrefOption);
        final boolean _tmpIsCurrentDevice;
        final int _tmpIsCurrentDeviceInt = _cursor.getInt(_cursorIndexOfIsCurrentDevice);
        _tmpIsCurrentDevice = _tmpIsCurrentDeviceInt != 0;
        final Boolean _tmpIsActive;
        final Integer _tmpIsActiveInt;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActiveInt = null;
        } else {
          _tmpIsActiveInt = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _tmpIsActiveInt == null ? null : _tmpIsActiveInt != 0;
        final Long _tmpLastAccessTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
          _tmpLastAccessTime = null;
        } else {
          _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        }
        _item = new Device(_tmpDeviceToken,_tmpCreatedTime,_tmpDeviceName,_tmpDeviceInfo,_tmpAppVersion,_tmpApnsMode,_tmpOsVersion,_tmpIsVerified,_tmpAppId,_tmpIsPrimary,_tmpMode,_tmpPrefOption,_tmpIsCurrentDevice,_tmpIsActive,_tmpLastAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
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
      // The number of deleted rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an empty list because every Device column maps directly to text, integer or real
  // storage.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
