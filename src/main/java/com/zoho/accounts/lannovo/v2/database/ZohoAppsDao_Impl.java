/*
 * Keeps a table of ZohoApps records in a Room-managed SQLite database and maps each record's nine
 * string fields to columns by fixed position. Writes use a reusable insert-or-replace adapter and
 * a shared delete statement, and each runs inside its own transaction. Reads build a one-off
 * query, turn each cursor row back into a ZohoApps through its nine-argument constructor, and free
 * the cursor and query in a finally block. Every DAO method uses the single RoomDatabase given to
 * the constructor and first asserts that it is not running inside a suspending transaction.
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

import com.zoho.accounts.lannovo.v2.model.ZohoApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZohoAppsDao_Impl implements ZohoAppsDao {
  /**
   * Every query and transaction in this class runs against this database, which is fixed for the
   * object's lifetime.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAll call, so the INSERT text is
   * written in one place only.
   */
  private final EntityInsertionAdapter<ZohoApps> __insertionAdapterOfZohoApps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZohoAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZohoApps = new EntityInsertionAdapter<ZohoApps>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing row on a primary or unique
        // key replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ZohoApps` (`logoUrlPath`,`appName`,`appType`,`appSchema`,`appDisplayName`,`description`,`shortTitle`,`longTitle`,`packageName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZohoApps value) {
        // A null field is bound explicitly as SQL NULL rather than passed to bindString, and the
        // same pattern repeats for all nine fields.
        if (value.getLogoUrlPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogoUrlPath());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        if (value.getAppSchema() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppSchema());
        }
        if (value.getAppDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShortTitle());
        }
        if (value.getLongTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongTitle());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageName());
        }
      }
    };
    // The statement is compiled once and lent out through acquire and release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZohoApps";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ZohoApps> ZohoAppsList) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole list atomic: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already inserted. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZohoApps.insert(ZohoAppsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released last in the finally block, so
    // it goes back for reuse even if the delete throws.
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

  @Override
  public List<ZohoApps> getAll() {
    final String _sql = "SELECT * FROM ZohoApps";
    // The query has no placeholders, so it is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If any named column is missing
      // from the result, getColumnIndexOrThrow throws here instead of letting the code read the
      // wrong column.
      final int _cursorIndexOfLogoUrlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrlPath");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "appSchema");
      final int _cursorIndexOfAppDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDisplayName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // The list is sized to the row count, so an empty table returns an empty list, never null.
      final List<ZohoApps> _result = new ArrayList<ZohoApps>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZohoApps _item;
        final String _tmpLogoUrlPath;
        // Checking isNull first keeps a SQL NULL as a Java null instead of reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfLogoUrlPath)) {
          _tmpLogoUrlPath = null;
        } else {
          _tmpLogoUrlPath = _cursor.getString(_cursorIndexOfLogoUrlPath);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final String _tmpAppSchema;
        if (_cursor.isNull(_cursorIndexOfAppSchema)) {
          _tmpAppSchema = null;
        } else {
          _tmpAppSchema = _cursor.getString(_cursorIndexOfAppSchema);
        }
        final String _tmpAppDisplayName;
        if (_cursor.isNull(_cursorIndexOfAppDisplayName)) {
          _tmpAppDisplayName = null;
        } else {
          _tmpAppDisplayName = _cursor.getString(_cursorIndexOfAppDisplayName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpShortTitle;
        if (_cursor.isNull(_cursorIndexOfShortTitle)) {
          _tmpShortTitle = null;
        } else {
          _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        }
        final String _tmpLongTitle;
        if (_cursor.isNull(_cursorIndexOfLongTitle)) {
          _tmpLongTitle = null;
        } else {
          _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        // The arguments must match the ZohoApps constructor's parameter order. Swapping two here
        // would silently exchange fields, because all nine are strings.
        _item = new ZohoApps(_tmpLogoUrlPath,_tmpAppName,_tmpAppType,_tmpAppSchema,_tmpAppDisplayName,_tmpDescription,_tmpShortTitle,_tmpLongTitle,_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZohoApps getZohApp(final String app) {
    // A null app is bound as NULL, and appName = NULL is never true in SQL, so a null argument
    // always returns null.
    final String _sql = "SELECT * from ZohoApps where appName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (app == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogoUrlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrlPath");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "appSchema");
      final int _cursorIndexOfAppDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDisplayName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final ZohoApps _result;
      // Only the first matching row is read. Without ORDER BY, which row comes first among several
      // with the same appName is not fixed, and no match yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpLogoUrlPath;
        if (_cursor.isNull(_cursorIndexOfLogoUrlPath)) {
          _tmpLogoUrlPath = null;
        } else {
          _tmpLogoUrlPath = _cursor.getString(_cursorIndexOfLogoUrlPath);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final String _tmpAppSchema;
        if (_cursor.isNull(_cursorIndexOfAppSchema)) {
          _tmpAppSchema = null;
        } else {
          _tmpAppSchema = _cursor.getString(_cursorIndexOfAppSchema);
        }
        final String _tmpAppDisplayName;
        if (_cursor.isNull(_cursorIndexOfAppDisplayName)) {
          _tmpAppDisplayName = null;
        } else {
          _tmpAppDisplayName = _cursor.getString(_cursorIndexOfAppDisplayName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpShortTitle;
        if (_cursor.isNull(_cursorIndexOfShortTitle)) {
          _tmpShortTitle = null;
        } else {
          _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        }
        final String _tmpLongTitle;
        if (_cursor.isNull(_cursorIndexOfLongTitle)) {
          _tmpLongTitle = null;
        } else {
          _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result = new ZohoApps(_tmpLogoUrlPath,_tmpAppName,_tmpAppType,_tmpAppSchema,_tmpAppDisplayName,_tmpDescription,_tmpShortTitle,_tmpLongTitle,_tmpPackageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is a plain string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
