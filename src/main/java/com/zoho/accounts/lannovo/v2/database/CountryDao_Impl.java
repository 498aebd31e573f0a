/*
 * Implements CountryDao on top of a RoomDatabase, mapping the Country table to Country objects
 * with four columns: display name, ISO2 code, dialing code and ISO3 code. insertAll upserts a
 * batch in one transaction through an insertion adapter. deleteAll empties the table through a
 * shared prepared statement that is acquired and released around each call. getAll reads every row
 * back, turning SQL NULLs into null fields. Each operation first asserts that it is not running
 * inside a suspending transaction.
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

import app.model2.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  // Single database handle used by all three operations for transactions and queries.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that collides with an existing key replaces the stored row
  // instead of raising a constraint error.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  // Reusable DELETE statement; callers must acquire it before use and release it afterwards so it
  // can be shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Country` (`DISPLAY_NAME`,`ISO2_CODE`,`DIALING_CODE`,`ISO3_CODE`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Each field is bound as SQL NULL when absent, otherwise through the binder for its type.
        if (value.getDISPLAY_NAME() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDISPLAY_NAME());
        }
        if (value.getISO2_CODE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getISO2_CODE());
        }
        if (value.getDIALING_CODE() == null) {
          stmt.bindNull(3);
        } else {
          // The dialing code is stored as an INTEGER column, so a value of 91 is written as the
          // number 91, not the text "91".
          stmt.bindLong(3, value.getDIALING_CODE());
        }
        if (value.getISO3_CODE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getISO3_CODE());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Country> countries) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row. An empty list simply commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete fails.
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
  public List<Country> getAll() {
    final String _sql = "SELECT * FROM Country";
    // The query has no placeholders, so it is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing, so the order
      // of columns in SELECT * does not matter.
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfISO2CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISO2_CODE");
      final int _cursorIndexOfDIALINGCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DIALING_CODE");
      final int _cursorIndexOfISO3CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISO3_CODE");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Country _item;
        final String _tmpDISPLAY_NAME;
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAY_NAME = null;
        } else {
          _tmpDISPLAY_NAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        final String _tmpISO2_CODE;
        if (_cursor.isNull(_cursorIndexOfISO2CODE)) {
          _tmpISO2_CODE = null;
        } else {
          _tmpISO2_CODE = _cursor.getString(_cursorIndexOfISO2CODE);
        }
        final Integer _tmpDIALING_CODE;
        // Checked first so that a NULL dialing code stays null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfDIALINGCODE)) {
          _tmpDIALING_CODE = null;
        } else {
          _tmpDIALING_CODE = _cursor.getInt(_cursorIndexOfDIALINGCODE);
        }
        final String _tmpISO3_CODE;
        if (_cursor.isNull(_cursorIndexOfISO3CODE)) {
          _tmpISO3_CODE = null;
        } else {
          _tmpISO3_CODE = _cursor.getString(_cursorIndexOfISO3CODE);
        }
        // Constructor argument order is display name, ISO2, dialing code, ISO3.
        _item = new Country(_tmpDISPLAY_NAME,_tmpISO2_CODE,_tmpDIALING_CODE,_tmpISO3_CODE);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and exception, freeing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
