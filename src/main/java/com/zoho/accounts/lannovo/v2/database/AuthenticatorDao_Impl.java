/*
 * Persists AuthenticatorExternal rows, each made of zuid, secret, issuer, email, displayName,
 * digits, period, sync, tpaCode and tpaCreatedTime, through a RoomDatabase. The constructor
 * prepares two insertion adapters that differ only in conflict handling (replace or ignore), one
 * deletion adapter that matches on zuid plus secret, and six shared statements for bulk updates
 * and deletes. Each read binds its arguments in placeholder order, copies every cursor row through
 * the same ten-column mapping into a new AuthenticatorExternal, and closes the cursor and releases
 * the query in finally. Each write wraps one statement or adapter call in a transaction that
 * commits only if the call returns normally. Many queries filter on the integer sync column using
 * codes supplied by the caller.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthenticatorDao_Impl implements AuthenticatorDao {
  // Database shared by every adapter, statement, query and transaction below.
  private final RoomDatabase __db;

  // Sets sync to a given code on every row of one zuid, whatever its current sync value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToNewlyAdded;

  // Sets sync for one zuid, but only on rows whose tpaCode equals 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToLocalOnlyAvailable;

  // Replaces one stored zuid value with another on every row that holds it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToZohoUser;

  // INSERT OR REPLACE adapter used by insert and insertAll. A row that conflicts with an existing
  // one overwrites it.
  private final EntityInsertionAdapter<AuthenticatorExternal> __insertionAdapterOfAuthenticatorExternal;

  // Deletes every row of one zuid, whatever its sync value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthenticatorOfUser;

  // Deletes the rows of one zuid whose sync equals one code.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedAuthenticatorOfUser;

  // Used by delete. It removes rows whose zuid and secret both equal the passed object's.
  private final EntityDeletionOrUpdateAdapter<AuthenticatorExternal> __deletionAdapterOfAuthenticatorExternal;

  // INSERT OR IGNORE adapter used by insertOnly. On a conflict the existing row stays and the new
  // one is dropped.
  private final EntityInsertionAdapter<AuthenticatorExternal> __insertionAdapterOfAuthenticatorExternal_1;

  // Empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AuthenticatorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateToNewlyAdded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AuthenticatorExternal SET sync = ? WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToLocalOnlyAvailable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // tpaCode = 0 is a literal, not a placeholder, so only two values are bound: the new sync
        // value first, then zuid.
        final String _query = "UPDATE AuthenticatorExternal SET sync = ? WHERE zuid = ? AND tpaCode = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToZohoUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the value written and the second is the zuid being matched.
        // updateToZohoUser fills them in that order.
        final String _query = "UPDATE AuthenticatorExternal SET zuid = ? WHERE zuid = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfAuthenticatorExternal = new EntityInsertionAdapter<AuthenticatorExternal>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column order listed here. The bind method below must use the
        // same positions 1 to 10.
        return "INSERT OR REPLACE INTO `AuthenticatorExternal` (`zuid`,`secret`,`issuer`,`email`,`displayName`,`digits`,`period`,`sync`,`tpaCode`,`tpaCreatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticatorExternal value) {
        // Each string field is bound as SQL NULL when null, so string columns accept missing
        // values.
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getSecret() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecret());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIssuer());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        // digits, period, sync and tpaCreatedTime are primitives bound as longs, so they are never
        // NULL in a written row.
        stmt.bindLong(6, value.getDigits());
        stmt.bindLong(7, value.getPeriod());
        stmt.bindLong(8, value.getSync());
        if (value.getTpaCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTpaCode());
        }
        stmt.bindLong(10, value.getTpaCreatedTime());
      }
    };
    this.__preparedStmtOfDeleteAuthenticatorOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuthenticatorExternal WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedAuthenticatorOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuthenticatorExternal WHERE zuid = ? AND sync = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfAuthenticatorExternal = new EntityDeletionOrUpdateAdapter<AuthenticatorExternal>(__db) {
      @Override
      public String createQuery() {
        // Both zuid and secret must match. If either is null it binds NULL, and since NULL = NULL
        // is not true in SQL, such an object deletes nothing.
        return "DELETE FROM `AuthenticatorExternal` WHERE `zuid` = ? AND `secret` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticatorExternal value) {
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getSecret() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecret());
        }
      }
    };
    this.__insertionAdapterOfAuthenticatorExternal_1 = new EntityInsertionAdapter<AuthenticatorExternal>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the replace adapter above. Only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `AuthenticatorExternal` (`zuid`,`secret`,`issuer`,`email`,`displayName`,`digits`,`period`,`sync`,`tpaCode`,`tpaCreatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthenticatorExternal value) {
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getSecret() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecret());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIssuer());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        stmt.bindLong(6, value.getDigits());
        stmt.bindLong(7, value.getPeriod());
        stmt.bindLong(8, value.getSync());
        if (value.getTpaCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTpaCode());
        }
        stmt.bindLong(10, value.getTpaCreatedTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuthenticatorExternal";
        return _query;
      }
    };
  }

  @Override
  public List<AuthenticatorExternal> getDisplayAuthenticator(final int deleted) {
    // Spans every zuid. Only rows whose sync differs from the code are kept; for example, with
    // deleted = 3, rows with sync 0, 1 or 2 come back and rows with 3 do not.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE sync != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, deleted);
    // Checked after binding and before querying. It fails fast when this blocking read is made
    // while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop. A missing column throws instead
      // of reading the wrong slot.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      // Sized to the row count. No matches give an empty list, not null.
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        // The integer columns are read with getInt. A NULL stored there would come back as 0,
        // since no isNull check guards these reads.
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        // Read with getLong rather than getInt, so values above the int range are kept whole.
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        // Constructor arguments follow the same order as the insert column list, from zuid to
        // tpaCreatedTime.
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuthenticatorExternal> getDisplayAuthenticator(final String zuid, final int deleted, final String email) {
    // Same sync exclusion as the one-argument overload, narrowed to a single zuid. Only these two
    // placeholders exist and get bound.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE sync != ? AND zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, deleted);
    // A null zuid binds NULL, which matches no row, so the list comes back empty.
    if (zuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuthenticatorExternal> getDisplayAuthenticator(final int deleted, final String email) {
    // Narrows the sync exclusion to rows whose email equals the argument, across every zuid.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE sync != ? AND email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, deleted);
    // A null email matches no row, because NULL = NULL is not true in SQL.
    if (email == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuthenticatorExternal getDefaultAuthenticator(final String zuid, final String issuer, final String email, final String availability) {
    // All three of zuid, issuer and email must match exactly. LIMIT 1 keeps at most one row, and
    // the database picks which one if several match.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND issuer = ? AND email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    if (issuer == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, issuer);
    }
    if (email == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final AuthenticatorExternal _result;
      // With no matching row, moveToFirst is false and the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _result = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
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
  public void updateToNewlyAdded(final String zuid, final int added) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToNewlyAdded.acquire();
    // The new sync code goes in the first placeholder and zuid in the second, following the SQL
    // text rather than the parameter order.
    _stmt.bindLong(1, added);
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    __db.beginTransaction();
    try {
      // Changes every row of the zuid in one statement. A null zuid matches nothing, so no row
      // changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToNewlyAdded.release(_stmt);
    }
  }

  @Override
  public void updateToLocalOnlyAvailable(final String zuid, final String newCode) {
    __db.assertNotSuspendingTransaction();
    // newCode fills the sync placeholder at position 1 and zuid fills position 2, so the argument
    // order is reversed compared with the method signature.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToLocalOnlyAvailable.acquire();
    if (newCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newCode);
    }
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToLocalOnlyAvailable.release(_stmt);
    }
  }

  @Override
  public void updateToZohoUser(final String zuid, final String oldZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToZohoUser.acquire();
    // oldZuid is bound as the value written and zuid as the value matched. For example, zuid "A"
    // and oldZuid "B" turn every row holding "A" into a row holding "B".
    if (oldZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, oldZuid);
    }
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    __db.beginTransaction();
    try {
      // If no row holds the matched zuid, nothing changes and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToZohoUser.release(_stmt);
    }
  }

  @Override
  public void insert(final AuthenticatorExternal authenticators) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace semantics apply: a conflicting existing row is removed and this object's values
      // take its place.
      __insertionAdapterOfAuthenticatorExternal.insert(authenticators);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AuthenticatorExternal> authenticatorList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row throws, none of them stay; an
      // empty list just commits an empty transaction.
      __insertionAdapterOfAuthenticatorExternal.insert(authenticatorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAuthenticatorOfUser(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthenticatorOfUser.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the count of changed rows, which becomes the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally. endTransaction then commits, because the
      // transaction was already marked successful.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuthenticatorOfUser.release(_stmt);
    }
  }

  @Override
  public int deleteDeletedAuthenticatorOfUser(final String userZuid, final int deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedAuthenticatorOfUser.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    // The code is bound after zuid to match the placeholder order: zuid = ? first, sync = ?
    // second.
    _stmt.bindLong(2, deleted);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedAuthenticatorOfUser.release(_stmt);
    }
  }

  @Override
  public List<AuthenticatorExternal> getAuthenticatorList(final String zuid) {
    // All rows of one zuid, whatever their sync value. A null zuid yields an empty list.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuthenticatorExternal> getAll() {
    // Every row of every zuid with no filtering, including rows whose sync marks them in any
    // state.
    final String _sql = "SELECT * FROM AuthenticatorExternal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuthenticatorExternal getAuthenticator(final String zuid, final String secret) {
    // Looks up one row by exact zuid and secret. LIMIT 1 caps the result, and a miss or a null
    // argument gives null.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND secret = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    if (secret == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, secret);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final AuthenticatorExternal _result;
      if (_cursor.moveToFirst()) {
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _result = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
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
  public List<AuthenticatorExternal> getAuthenticatorModified(final String zuid, final int added, final int modified, final int deleted) {
    // Keeps rows of the zuid whose sync equals any of the three codes. For example, with arguments
    // 1, 2 and 3, a row with sync 2 is returned and a row with sync 0 is not.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND (sync = ? OR sync = ? OR sync = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    // The three codes fill placeholders 2 to 4 in the order added, modified, deleted. Passing the
    // same code twice just narrows the set.
    _statement.bindLong(2, added);
    _statement.bindLong(3, modified);
    _statement.bindLong(4, deleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final AuthenticatorExternal authenticators) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes rows matching the object's zuid and secret. The deleted-row count from handle is
      // dropped, so the caller cannot tell whether anything matched.
      __deletionAdapterOfAuthenticatorExternal.handle(authenticators);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AuthenticatorExternal getSingleAuthenticator(final String zuid) {
    // sync = 0 is a literal in the SQL. The method returns the first row of the zuid with sync 0,
    // or null if there is none.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND sync = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final AuthenticatorExternal _result;
      if (_cursor.moveToFirst()) {
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _result = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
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
  public long insertOnly(final AuthenticatorExternal authenticators) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row's id. When OR IGNORE skips the row because of a
      // conflict, no row is inserted and the result is -1.
      final long _result = __insertionAdapterOfAuthenticatorExternal_1.insertAndReturnId(authenticators);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AuthenticatorExternal> getAuthenticatorBySync(final String zuid, final int syncType) {
    // Rows of one zuid whose sync equals exactly one code. Either a null zuid or no rows with that
    // code yields an empty list.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    _statement.bindLong(2, syncType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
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
    // Acquired before the transaction begins and released in finally after it ends, the same order
    // the other writes use.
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
  public List<AuthenticatorExternal> getAuthenticatorByLocalAvailability(final String zuid, final String tpaCode) {
    // tpaCode is bound as a string, so the comparison uses the string value given. A null tpaCode
    // matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid = ? AND tpaCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    if (tpaCode == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, tpaCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfTpaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCode");
      final int _cursorIndexOfTpaCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaCreatedTime");
      final List<AuthenticatorExternal> _result = new ArrayList<AuthenticatorExternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthenticatorExternal _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpIssuer;
        if (_cursor.isNull(_cursorIndexOfIssuer)) {
          _tmpIssuer = null;
        } else {
          _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final String _tmpTpaCode;
        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
          _tmpTpaCode = null;
        } else {
          _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
        }
        final long _tmpTpaCreatedTime;
        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
        _item = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All columns are plain strings and integers, so no type converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
