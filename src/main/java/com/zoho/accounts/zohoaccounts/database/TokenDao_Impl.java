/*
 * Room DAO for the IAMOAuthTokens table that implements TokenDao with statement objects built once
 * in the constructor. Writes acquire their shared statement, bind parameters in placeholder order,
 * and run executeUpdateDelete between __db.c() and __db.z(), with __db.t() and the statement
 * release in a finally block. Reads take a pooled RoomSQLiteQuery, run it through DBUtil.query and
 * copy each cursor row column by column into a new TokenTable, then close the cursor and release
 * the query.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;



import android.database.Cursor;

import java.util.ArrayList;
import java.util.TreeMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TokenDao_Impl implements TokenDao {
  /**
   * Database that all statements and queries here are built on; every method calls its b() before
   * running SQL, and writes also surround execution with c(), z() and t().
   */
  public final AppDatabase_Impl __db;

  /**
   * Writes a full TokenTable through INSERT OR REPLACE, so a row that clashes with an existing one
   * on a unique constraint replaces it instead of failing.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfTokenTable;

  public final SharedSQLiteStatement __updateTokenStatement;

  public final SharedSQLiteStatement __deleteByZuidStatement;

  public final SharedSQLiteStatement __deleteByZuidAndTypeStatement;

  public final SharedSQLiteStatement __updateZuidStatement;

  public final SharedSQLiteStatement __updateWithStateStatement;

  /**
   * Each statement object is built once here against the same database, so the DAO methods only
   * acquire, bind and release them.
   */
  public TokenDao_Impl(AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenTable = new TokenDao_Impl$1(__db);
    // The delete-by-token statement is created but not kept
    new TokenDao_Impl$2(__db);
    this.__updateTokenStatement = new TokenDao_Impl$3(__db);
    this.__deleteByZuidStatement = new TokenDao_Impl$4(__db);
    this.__deleteByZuidAndTypeStatement = new TokenDao_Impl$5(__db);
    this.__updateZuidStatement = new TokenDao_Impl$6(__db);
    this.__updateWithStateStatement = new TokenDao_Impl$7(__db);
  }

  @Override
  public final void insert(final TokenTable tokenTable) {
    __db.b();
    __db.c();
    try {
      // EntityInsertionAdapter.insert binds the entity through TokenDao_Impl$1 and executes it.
      // z() is reached only if that call returns without throwing, while t() in finally runs
      // either way.
      __insertionAdapterOfTokenTable.insert(tokenTable);
      __db.z();
    } finally {
      __db.t();
    }
  }

  @Override
  public final void updateToken(final long expiry, final String ZUID, final String scopes,
      final String type, final String token, final String apiDomain) {
    __db.b();
    final SupportSQLiteStatement _stmt = __updateTokenStatement.acquire();
    // Parameters arrive as expiry, ZUID, scopes, type, token, apiDomain but bind in placeholder
    // order token, scopes, expiry, apiDomain, ZUID, type. For example, updateToken(100, "u1", "s",
    // "t1", "k", "d") binds k, s, 100, d, u1, t1.
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (scopes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scopes);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expiry);
    _argIndex = 4;
    if (apiDomain == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apiDomain);
    }
    _argIndex = 5;
    if (ZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ZUID);
    }
    _argIndex = 6;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.c();
    try {
      // An UPDATE that matches no row changes nothing and inserts nothing. A null ZUID or type
      // binds NULL, and because = NULL is never true in SQL, such a call changes no rows.
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      // Releasing after t() in finally leaves the shared statement free for the next acquire even
      // when execution throws.
      __updateTokenStatement.release(_stmt);
    }
  }

  /**
   * Returns every row matching both ZUID and type, in no fixed order because the SELECT has no
   * ORDER BY. With no match the list is empty, never null.
   */
  @Override
  public final ArrayList<TokenTable> getTokens(final String ZUID, final String type) {
    // Static read that loads e0_2 before a statement is acquired
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
    // Takes a pooled query sized for two bind arguments; the finally block gives it back through
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ZUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.b();
    // The false argument tells DBUtil.query not to copy the cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved once by name before the loop, and getColumnIndexOrThrow
      // throws if any of the seven columns is missing, so a schema mismatch fails before any row
      // is read.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfApiDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "apiDomain");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ArrayList<TokenTable> _result = new ArrayList<TokenTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TokenTable _item;
        _item = new TokenTable();
        final String _tmpZuid;
        // SQL NULL stays null in each String field, replacing the initial values TokenTable gives
        // apiDomain and state.
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.zuid = _tmpZuid;
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.token = _tmpToken;
        final String _tmpScopes;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmpScopes = null;
        } else {
          _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
        }
        _item.scopes = _tmpScopes;
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        _item.expiry = _tmpExpiry;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpApiDomain;
        if (_cursor.isNull(_cursorIndexOfApiDomain)) {
          _tmpApiDomain = null;
        } else {
          _tmpApiDomain = _cursor.getString(_cursorIndexOfApiDomain);
        }
        _item.apiDomain = _tmpApiDomain;
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.state = _tmpState;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, which returns the
      // query to the shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void deleteByZuidAndType(final String ZUID, final String type) {
    __db.b();
    // Deletes only rows matching both ZUID and type, so that ZUID's rows of other types stay. A
    // null argument binds NULL and matches nothing.
    final SupportSQLiteStatement _stmt = __deleteByZuidAndTypeStatement.acquire();
    int _argIndex = 1;
    if (ZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      __deleteByZuidAndTypeStatement.release(_stmt);
    }
  }

  @Override
  public final void deleteByZuid(final String ZUID) {
    __db.b();
    // Deletes every row for the ZUID whatever its type; for example, a ZUID with rows of two types
    // loses both.
    final SupportSQLiteStatement _stmt = __deleteByZuidStatement.acquire();
    int _argIndex = 1;
    if (ZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ZUID);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      __deleteByZuidStatement.release(_stmt);
    }
  }

  /**
   * Runs the same SELECT as getTokens but maps only the first row. When several rows match, which
   * one comes first is not fixed, since there is no ORDER BY.
   */
  @Override
  public final TokenTable getToken(final String ZUID, final String type) {
    // Static read that loads e0_2 before a statement is acquired
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ZUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ZUID);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfApiDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "apiDomain");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final TokenTable _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new TokenTable();
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.zuid = _tmpZuid;
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.token = _tmpToken;
        final String _tmpScopes;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmpScopes = null;
        } else {
          _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
        }
        _result.scopes = _tmpScopes;
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.expiry = _tmpExpiry;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final String _tmpApiDomain;
        if (_cursor.isNull(_cursorIndexOfApiDomain)) {
          _tmpApiDomain = null;
        } else {
          _tmpApiDomain = _cursor.getString(_cursorIndexOfApiDomain);
        }
        _result.apiDomain = _tmpApiDomain;
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.state = _tmpState;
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
  public final void updateZuid(final String oldZUID, final String newZUID) {
    __db.b();
    // Binding reverses the parameter order: newZUID fills SET placeholder 1 and oldZUID fills
    // WHERE placeholder 2. So updateZuid("a", "b") moves all rows of ZUID a to b, whatever their
    // type.
    final SupportSQLiteStatement _stmt = __updateZuidStatement.acquire();
    int _argIndex = 1;
    if (newZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newZUID);
    }
    _argIndex = 2;
    if (oldZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldZUID);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      __updateZuidStatement.release(_stmt);
    }
  }

  @Override
  public final void updateTokenWithState(final long expiry, final String ZUID, final String token,
      final String state) {
    // Rewrites token, scopes, expiry, apiDomain and state only for rows whose ZUID matches and
    // whose type equals the literal bound at index 7; rows of other types are untouched.
    __db.b();
    final SupportSQLiteStatement _stmt = __updateWithStateStatement.acquire();
    // Placeholders follow the SQL text. For example, expiry 500, ZUID u1, token k and state s bind
    // k, -1, 500, the fixed apiDomain literal, s, u1 and TT at indexes 1 to 7.
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    // Scopes, apiDomain and type are bound to fixed values
    _argIndex = 2;
    _stmt.bindString(_argIndex, "-1");
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expiry);
    _argIndex = 4;
    _stmt.bindString(_argIndex, "");
    _argIndex = 5;
    _stmt.bindString(_argIndex, state);
    _argIndex = 6;
    if (ZUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ZUID);
    }
    _argIndex = 7;
    _stmt.bindString(_argIndex, "TT");
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.z();
    } finally {
      __db.t();
      __updateWithStateStatement.release(_stmt);
    }
  }
}
