/*
 * Implements ActiveSessionDao on a Room database for the ActiveSessions table. Writes go through
 * one insertion adapter or one of two reusable delete statements, each wrapped in a transaction.
 * Reads run a SELECT and map every cursor row back into an ActiveSessions object. The session's
 * IpInfo is flattened into latitude and longitude columns on insert and rebuilt from them on read.
 * The nullable isCurrent flag is kept as NULL, 0 or 1. Every method runs synchronously on the
 * calling thread against the single RoomDatabase passed to the constructor.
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

import app.model2.IpInfo;
import com.zoho.accounts.lannovo.v2.model.ActiveSessions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveSessionDao_Impl implements ActiveSessionDao {
  // Database that every query, statement and transaction in this class runs against. It is set
  // once in the constructor.
  private final RoomDatabase __db;

  // Binds one ActiveSessions per execution of the INSERT OR REPLACE statement, and is shared by
  // insert and insertAll.
  private final EntityInsertionAdapter<ActiveSessions> __insertionAdapterOfActiveSessions;

  // Reusable compiled DELETE statement. Each acquire must be paired with a release so that later
  // calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticularActiveSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders. Each one compiles its SQL on first acquire, not here.
  public ActiveSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveSessions = new EntityInsertionAdapter<ActiveSessions>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a primary or
        // unique key deletes the old row and takes its place, instead of failing. The placeholder
        // order fixes the indexes that bind uses below.
        return "INSERT OR REPLACE INTO `ActiveSessions` (`createdTime`,`sessionId`,`clientId`,`appName`,`deviceName`,`os`,`location`,`date`,`type`,`isPrimary`,`isCurrent`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes 1 to 13 follow the column list in createQuery. Changing the list without the
      // binds, or the reverse, shifts later values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveSessions value) {
        // Each nullable String binds NULL when its getter returns null, because bindString does
        // not accept a null value.
        if (value.getCreatedTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatedTime());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getOs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOs());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        // type is a primitive int, so it is bound directly with no null case.
        stmt.bindLong(9, value.getType());
        // isPrimary is a primitive boolean stored as 1 or 0; for example, true binds 1.
        final int _tmpIsPrimary = value.isPrimary() ? 1 : 0;
        stmt.bindLong(10, _tmpIsPrimary);
        // isCurrent is a nullable Boolean, so all three states survive storage: null binds NULL,
        // TRUE binds 1 and FALSE binds 0.
        final Integer _tmpIsCurrent = value.isCurrent() == null ? null : (value.isCurrent() ? 1 : 0);
        if (_tmpIsCurrent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpIsCurrent);
        }
        // IpInfo is split into two double columns. getIpInfo() is dereferenced here, so every
        // inserted session must carry a non-null IpInfo, or bind throws NullPointerException.
        stmt.bindDouble(12, value.getIpInfo().getLatitude());
        stmt.bindDouble(13, value.getIpInfo().getLongitude());
      }
    };
    this.__preparedStmtOfDeleteParticularActiveSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActiveSessions WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, executing this statement empties the table.
        final String _query = "DELETE FROM ActiveSessions";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction. If any row fails, endTransaction runs without
  // setTransactionSuccessful, which rolls back every row already inserted by this call. An empty
  // list commits an empty transaction and changes nothing.
  @Override
  public void insertAll(final List<ActiveSessions> sessions) {
    // Room guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveSessions.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActiveSessions> getAll() {
    // No ORDER BY, so list order is whatever SQLite returns. An empty table gives an empty list,
    // not null.
    final String _sql = "SELECT * FROM ActiveSessions";
    // Borrowed from Room's shared query pool with zero bind arguments. It is released in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument is the cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. A column missing from the result
      // throws here instead of producing misread rows.
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // Presized to the row count, so adding rows never regrows the list.
      final List<ActiveSessions> _result = new ArrayList<ActiveSessions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveSessions _item;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsPrimary;
        // Any non-zero stored value reads as true, so 1 and also 2 give isPrimary true; only 0
        // gives false.
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final Boolean _tmpIsCurrent;
        final Integer _tmpIsCurrentInt;
        // The NULL check comes first, so a stored NULL yields a null Boolean rather than false.
        // For example, NULL gives null, 0 gives FALSE and 1 gives TRUE.
        if (_cursor.isNull(_cursorIndexOfIsCurrent)) {
          _tmpIsCurrentInt = null;
        } else {
          _tmpIsCurrentInt = _cursor.getInt(_cursorIndexOfIsCurrent);
        }
        _tmpIsCurrent = _tmpIsCurrentInt == null ? null : _tmpIsCurrentInt != 0;
        final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        // Rebuilds the IpInfo that bind split into latitude and longitude.
        final IpInfo _tmpIpInfo = new IpInfo(_tmpLatitude, _tmpLongitude);
        // The constructor's order differs from the column order: ipInfo comes before type,
        // isPrimary and isCurrent. Arguments must follow the constructor, not the SELECT.
        _item = new ActiveSessions(_tmpCreatedTime,_tmpSessionId,_tmpClientId,_tmpAppName,_tmpDeviceName,_tmpOs,_tmpLocation,_tmpDate,_tmpIpInfo,_tmpType,_tmpIsPrimary,_tmpIsCurrent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveSessions> getTypedActiveSessions(final int sessionType) {
    // Example: sessionType 4 binds 4 to the single placeholder and returns only rows whose type is
    // 4.
    final String _sql = "SELECT * FROM ActiveSessions WHERE type = ?";
    // Reserves exactly one bind argument, filled by the bindLong call on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<ActiveSessions> _result = new ArrayList<ActiveSessions>(_cursor.getCount());
      // Row mapping matches getAll step for step. A change to the entity or its columns must be
      // made in getAll, getTypedActiveSessions and getAllTypedActiveSessions alike.
      while(_cursor.moveToNext()) {
        final ActiveSessions _item;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final Boolean _tmpIsCurrent;
        final Integer _tmpIsCurrentInt;
        if (_cursor.isNull(_cursorIndexOfIsCurrent)) {
          _tmpIsCurrentInt = null;
        } else {
          _tmpIsCurrentInt = _cursor.getInt(_cursorIndexOfIsCurrent);
        }
        _tmpIsCurrent = _tmpIsCurrentInt == null ? null : _tmpIsCurrentInt != 0;
        final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final IpInfo _tmpIpInfo = new IpInfo(_tmpLatitude, _tmpLongitude);
        _item = new ActiveSessions(_tmpCreatedTime,_tmpSessionId,_tmpClientId,_tmpAppName,_tmpDeviceName,_tmpOs,_tmpLocation,_tmpDate,_tmpIpInfo,_tmpType,_tmpIsPrimary,_tmpIsCurrent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveSessions> getAllTypedActiveSessions() {
    // Takes no parameters. Only rows whose type matches 1 or 4 are returned, and the values are
    // fixed in the SQL text rather than bound.
    final String _sql = "SELECT * FROM ActiveSessions WHERE type = '1' OR type = '4'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<ActiveSessions> _result = new ArrayList<ActiveSessions>(_cursor.getCount());
      // Maps each row exactly as getAll does, including the NULL-aware isCurrent and the rebuilt
      // IpInfo.
      while(_cursor.moveToNext()) {
        final ActiveSessions _item;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsPrimary;
        final int _tmpIsPrimaryInt = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmpIsPrimaryInt != 0;
        final Boolean _tmpIsCurrent;
        final Integer _tmpIsCurrentInt;
        if (_cursor.isNull(_cursorIndexOfIsCurrent)) {
          _tmpIsCurrentInt = null;
        } else {
          _tmpIsCurrentInt = _cursor.getInt(_cursorIndexOfIsCurrent);
        }
        _tmpIsCurrent = _tmpIsCurrentInt == null ? null : _tmpIsCurrentInt != 0;
        final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final IpInfo _tmpIpInfo = new IpInfo(_tmpLatitude, _tmpLongitude);
        _item = new ActiveSessions(_tmpCreatedTime,_tmpSessionId,_tmpClientId,_tmpAppName,_tmpDeviceName,_tmpOs,_tmpLocation,_tmpDate,_tmpIpInfo,_tmpType,_tmpIsPrimary,_tmpIsCurrent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs in its own transaction, like insertAll. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final ActiveSessions sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveSessions.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticularActiveSession(final String session_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts. It is released in the finally
    // block after the transaction ends, so it is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticularActiveSession.acquire();
    // A null id binds NULL. Because sessionId = NULL is never true in SQL, such a call deletes
    // nothing.
    if (session_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, session_id);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not passed back; the method returns normally whether or not
      // any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParticularActiveSession.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every row with one statement inside a transaction. On an empty table it still commits
    // and changes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an empty list because every column maps directly to a String, int, boolean, Boolean or
  // double, so no Room type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
