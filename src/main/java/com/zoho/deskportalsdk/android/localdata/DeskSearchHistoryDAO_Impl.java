/*
 * Room-backed implementation of the search-history DAO over the SearchHistory table. An insertion
 * adapter and a shared DELETE statement are built once in the constructor and reused. Each insert
 * runs in its own transaction. Searches bind a LIKE pattern and map every cursor row back to a
 * DeskSearchHistoryEntity.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class DeskSearchHistoryDAO_Impl implements DeskSearchHistoryDAO {
  private final RoomDatabase __db;

  // Binds rowId, value and time into an INSERT OR REPLACE statement for both insert overloads.
  private final EntityInsertionAdapter __insertionAdapterOfDeskSearchHistoryEntity;

  // Reusable DELETE statement; acquire and release must be paired around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;

  public DeskSearchHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeskSearchHistoryEntity = new EntityInsertionAdapter<DeskSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a new _id. A non-zero rowId
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `SearchHistory`(`_id`,`value`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeskSearchHistoryEntity value) {
        stmt.bindLong(1, value.getRowId());
        // Null fields are bound as SQL NULL, since bindString does not accept null.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistory";
        return _query;
      }
    };
  }

  // The whole list is inserted in one transaction, so a failure midway commits none of it.
  @Override
  public void insertSearchHistory(List<DeskSearchHistoryEntity> entityList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeskSearchHistoryEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearchHistory(DeskSearchHistoryEntity entityList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeskSearchHistoryEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchHistory() {
    // The statement is released in finally, after the transaction ends, so it returns to the pool
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchHistory.release(_stmt);
    }
  }

  @Override
  public List<DeskSearchHistoryEntity> searchSearchHistory(String searchKey) {
    // The key is used as-is; callers add any % wildcards, as searchSuggestion does. A null key
    // binds NULL, and LIKE NULL matches no rows.
    final String _sql = "SELECT * FROM SearchHistory WHERE value LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (searchKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, and an absent column throws before any row is
      // read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<DeskSearchHistoryEntity> _result = new ArrayList<DeskSearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSearchHistoryEntity _item;
        _item = new DeskSearchHistoryEntity();
        final int _tmpRowId;
        // _id is read as an int into rowId.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
