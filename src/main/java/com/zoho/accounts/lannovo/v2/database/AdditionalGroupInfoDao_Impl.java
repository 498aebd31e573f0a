/*
 * Stores and reads AdditionalGroupInfo rows, each a groupId, an isExpanded flag and a zuid,
 * through a RoomDatabase. The constructor builds one insertion adapter, one deletion adapter and
 * four reusable SQL statements, all tied to the same database. Each read runs a one-off SELECT and
 * copies cursor rows into new AdditionalGroupInfo objects. Each write runs inside its own
 * transaction in a fixed order: check that no suspending transaction is open, acquire and bind the
 * statement, begin, execute, mark successful, then end the transaction and release the statement
 * in finally. If execution throws, the transaction rolls back and the shared statement is still
 * handed back.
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

import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdditionalGroupInfoDao_Impl implements AdditionalGroupInfoDao {
  // Database that every adapter, statement, query and transaction in this class goes through.
  private final RoomDatabase __db;

  // Used by insert. INSERT OR REPLACE means an object whose key collides with an existing row
  // replaces that row instead of raising a constraint error.
  private final EntityInsertionAdapter<AdditionalGroupInfo> __insertionAdapterOfAdditionalGroupInfo;

  // Matches on the passed object's groupId alone. isExpanded and zuid play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<AdditionalGroupInfo> __deletionAdapterOfAdditionalGroupInfo;

  // Each shared statement compiles its SQL once and hands the same compiled statement back on
  // acquire when it is free. Every method that acquires one must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdditionalInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdditionalInfoForZuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdditionalGroupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditionalGroupInfo = new EntityInsertionAdapter<AdditionalGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdditionalGroupInfo` (`groupId`,`isExpanded`,`zuid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalGroupInfo value) {
        // A null groupId or zuid is bound as SQL NULL rather than as a string.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        // The boolean is stored as an integer, true as 1 and false as 0. Both read methods turn it
        // back into a boolean with != 0.
        final int _tmpIsExpanded = value.isExpanded() ? 1 : 0;
        stmt.bindLong(2, _tmpIsExpanded);
        if (value.getZuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZuid());
        }
      }
    };
    this.__deletionAdapterOfAdditionalGroupInfo = new EntityDeletionOrUpdateAdapter<AdditionalGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdditionalGroupInfo` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalGroupInfo value) {
        // With a null groupId the WHERE clause compares against NULL, which is never true in SQL,
        // so no row is deleted.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteAdditionalInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdditionalGroupInfo WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the bound string is prepended to groupId on every row. For
        // example, binding "42" turns groupId "g1" into "42g1". Concatenating with NULL gives NULL
        // in SQLite, so a null argument sets every groupId to NULL.
        final String _query = "UPDATE AdditionalGroupInfo SET groupId = ? || groupId";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdditionalInfoForZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the bound zuid. A null zuid matches nothing, because NULL =
        // NULL is not true.
        final String _query = "DELETE FROM AdditionalGroupInfo WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdditionalGroupInfo";
        return _query;
      }
    };
  }

  @Override
  public List<AdditionalGroupInfo> getAllAdditionalDataItems() {
    final String _sql = "SELECT * FROM AdditionalGroupInfo";
    // The argument count is 0 because the SQL has no placeholders. The pooled query object is
    // returned by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as is rather than copying it, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of silently reading the wrong slot.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      // Sized to the cursor's row count. An empty table gives an empty list, not null.
      final List<AdditionalGroupInfo> _result = new ArrayList<AdditionalGroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdditionalGroupInfo _item;
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final boolean _tmpIsExpanded;
        final int _tmpIsExpandedInt = _cursor.getInt(_cursorIndexOfIsExpanded);
        // Any non-zero stored value reads as true: 1 or 5 give true, and only 0 gives false.
        _tmpIsExpanded = _tmpIsExpandedInt != 0;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item = new AdditionalGroupInfo(_tmpGroupId,_tmpIsExpanded,_tmpZuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdditionalGroupInfo getAdditionalInfo(final String groupId) {
    final String _sql = "SELECT * FROM AdditionalGroupInfo WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null groupId makes the filter groupId = NULL, which matches no row, so the method returns
    // null.
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final AdditionalGroupInfo _result;
      // Only the first row is read. With no match the result is null; if several rows share the
      // groupId, the others are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final boolean _tmpIsExpanded;
        final int _tmpIsExpandedInt = _cursor.getInt(_cursorIndexOfIsExpanded);
        _tmpIsExpanded = _tmpIsExpandedInt != 0;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new AdditionalGroupInfo(_tmpGroupId,_tmpIsExpanded,_tmpZuid);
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
  public void insert(final AdditionalGroupInfo additionalGroupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfAdditionalGroupInfo.insert(additionalGroupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdditionalInfo(final AdditionalGroupInfo additionalGroupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row matching the object's groupId. The count of deleted rows it reports
      // is not passed on to the caller.
      __deletionAdapterOfAdditionalGroupInfo.handle(additionalGroupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdditionalInfo(final String groupId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction, so a failure while binding leaves no transaction
    // open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdditionalInfo.acquire();
    if (groupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement becomes free
      // again even when execution throws.
      __preparedStmtOfDeleteAdditionalInfo.release(_stmt);
    }
  }

  @Override
  public void updateZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    // The zuid argument fills the single placeholder, which the SQL uses as a prefix for groupId
    // rather than as a column value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateZuid.acquire();
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateZuid.release(_stmt);
    }
  }

  @Override
  public void deleteAdditionalInfoForZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    // Removes all rows for one zuid in a single statement and transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdditionalInfoForZuid.acquire();
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdditionalInfoForZuid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound. Running this on an empty table simply deletes nothing and commits.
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

  // Every column is a plain string or integer, so no type converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
