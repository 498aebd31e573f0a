/*
 * Stores and reads Language rows, each a display name and a code, in a Room SQLite table. The
 * constructor builds one insert adapter and one shared delete statement, and later calls reuse
 * both against the same database. insertAll and deleteAll each run their write in their own
 * transaction. getAll maps every row back into a new Language.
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

import com.zoho.accounts.lannovo.v2.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each Language is written with INSERT OR REPLACE, so a row that clashes on a primary key or
    // unique column replaces the stored row instead of raising a conflict.
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Language` (`DISPLAY_NAME`,`CODE`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        // A null field is bound as SQL NULL instead of failing, and getAll reads NULL back as
        // null, so null values survive the round trip.
        if (value.getDISPLAY_NAME() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDISPLAY_NAME());
        }
        if (value.getCODE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCODE());
        }
      }
    };
    // One compiled DELETE is shared, and deleteAll must acquire it before use and release it
    // afterwards so the next call can have it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Language";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Language> languages) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction, so the batch is all or nothing: if any insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back. An
    // empty list commits without changing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguage.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Language> getAll() {
    final String _sql = "SELECT * FROM Language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so the mapping stays right whatever order SELECT
      // * returns them in; a missing column throws here.
      final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
      final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Language _item;
        final String _tmpDISPLAYNAME;
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null;
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        final String _tmpCODE;
        if (_cursor.isNull(_cursorIndexOfCODE)) {
          _tmpCODE = null;
        } else {
          _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
        }
        _item = new Language(_tmpDISPLAYNAME,_tmpCODE);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned even when mapping a row throws.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
