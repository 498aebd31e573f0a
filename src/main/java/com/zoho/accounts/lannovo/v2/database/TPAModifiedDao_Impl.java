/*
 * Stores and reads rows of the TPAModified table through Room. The constructor builds one
 * insertion adapter and a set of reusable SQL statements, all tied to the shared RoomDatabase.
 * Each write method acquires its statement, binds its arguments, runs it inside a transaction and
 * then releases the statement for reuse. Each read method binds a pooled RoomSQLiteQuery, walks
 * the resulting cursor into TPAModified objects or plain strings, and closes the cursor and
 * releases the query in a finally block. Every DAO method first asserts that it is not being
 * called from inside a suspending transaction.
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

import com.zoho.accounts.lannovo.v2.model.db.TPAModified;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TPAModifiedDao against one RoomDatabase. All of its fields are final references set
 * in the constructor, so every piece of row data lives in the database rather than in this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TPAModifiedDao_Impl implements TPAModifiedDao {
  // The database that every method runs against; it owns the transactions that the adapter and the
  // shared statements below execute in.
  private final RoomDatabase __db;

  // Writes TPAModified objects with INSERT OR REPLACE, so a row that collides with an existing one
  // on the table's primary key or a unique constraint replaces it instead of failing.
  private final EntityInsertionAdapter<TPAModified> __insertionAdapterOfTPAModified;

  // An unfiltered DELETE used by both deleteAll() and the no-argument flushAllTpaModified(), so
  // those two calls have the same effect on the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTPAModified;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTPADeleted;

  // Carries the same SQL as __preparedStmtOfDeleteAllGroupDeletedGroups, but it is a separate
  // statement object that only deleteAllTPADeleted(int) acquires and releases.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTPADeleted_1;

  private final SharedSQLiteStatement __preparedStmtOfFlushAllTpaModified;

  // Backs updateZuid; its UPDATE has no WHERE clause, so it rewrites the zuid of every row in the
  // table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupDeletedGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTPAOfGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTpaModifications;

  // Only creates the adapter and the shared statements here; each one supplies its SQL text
  // through createQuery, and none of them runs during construction.
  public TPAModifiedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTPAModified = new EntityInsertionAdapter<TPAModified>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column order listed here, and bind below fills them
        // by that same position, so adding or reordering a column means changing both places
        // together.
        return "INSERT OR REPLACE INTO `TPAModified` (`tpaId`,`sync`,`groupId`,`created_time`,`app_name_time`,`label_time`,`next_id_time`,`app_logo_time`,`app_secret_time`,`zuid`,`app_duration_modified`,`app_advance_options_modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TPAModified value) {
        // String fields may be null. A null is written as SQL NULL, so bindString is only ever
        // given a non-null value.
        if (value.getTpaId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTpaId());
        }
        if (value.getSync() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSync());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        // The six time fields are primitive longs, so they need no null check and are always
        // written as integers.
        stmt.bindLong(4, value.getCreated_time());
        stmt.bindLong(5, value.getApp_name_time());
        stmt.bindLong(6, value.getLabel_time());
        stmt.bindLong(7, value.getNext_id_time());
        stmt.bindLong(8, value.getApp_logo_time());
        stmt.bindLong(9, value.getApp_secret_time());
        if (value.getZuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZuid());
        }
        // This value is not a constructor argument of TPAModified; the readers below restore it
        // through a setter after the object is built.
        stmt.bindLong(11, value.getApp_duration_modified());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        stmt.bindLong(12, value.getApp_advance_options_modified() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPAModified";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTPAModified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, one for each code passed to deleteAllTPAModified; a row is removed
        // when its sync equals any of them.
        final String _query = "DELETE FROM TPAModified WHERE sync=? OR sync=? OR sync=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTPADeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a row only when both its groupId and its sync match.
        final String _query = "DELETE FROM TPAModified WHERE groupId=? AND sync=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTPADeleted_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPAModified WHERE sync=?";
        return _query;
      }
    };
    this.__preparedStmtOfFlushAllTpaModified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPAModified WHERE zuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TPAModified SET zuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder, so changeGroupId must bind the
        // new id at index 1 and the old id at index 2.
        final String _query = "UPDATE TPAModified SET groupId=? where groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroupDeletedGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as the sync-only delete held by __preparedStmtOfDeleteAllTPADeleted_1.
        final String _query = "DELETE FROM TPAModified WHERE sync=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTPAOfGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPAModified WHERE groupId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTpaModifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows for a single tpaId, whatever their group or sync code.
        final String _query = "DELETE FROM TPAModified WHERE tpaId=?";
        return _query;
      }
    };
  }

  // Inserts all the given objects in one transaction. If any single insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so none of
  // the objects is kept. An empty array simply commits an empty transaction.
  @Override
  public void insert(final TPAModified... tpaModified) {
    // Room's guard that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its insert statement once per element, in array order,
      // reusing the same compiled statement each time.
      __insertionAdapterOfTPAModified.insert(tpaModified);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insert but takes a List. Elements are written in iteration order, so with INSERT OR
  // REPLACE a later element that collides with an earlier one is the one left in the table. A
  // failure part-way through rolls back the whole list.
  @Override
  public void insertTPAModifiedList(final List<TPAModified> tpaModified) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTPAModified.insert(tpaModified);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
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

  // Removes rows whose sync matches any of the three codes. The codes are bound as integers at
  // positions 1 to 3, in the same order as the parameters.
  @Override
  public void deleteAllTPAModified(final int added, final int modified, final int reordered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTPAModified.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, added);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modified);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, reordered);
    // Binding happens outside the transaction; only the execution sits between beginTransaction
    // and endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTPAModified.release(_stmt);
    }
  }

  // Removes rows of one group that carry the given sync code; rows of other groups and rows with
  // other codes stay. A null groupId binds NULL, and because groupId=NULL is never true in SQL,
  // that call deletes nothing.
  @Override
  public void deleteAllTPADeleted(final String groupId, final int deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTPADeleted.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deleted);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTPADeleted.release(_stmt);
    }
  }

  // Overload without a group: removes every row whose sync matches deleted, across all groups.
  @Override
  public void deleteAllTPADeleted(final int deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTPADeleted_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleted);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTPADeleted_1.release(_stmt);
    }
  }

  // This overload reuses the unfiltered delete statement, so it clears every row whatever its
  // zuid; the filtered version is the overload below that takes a zuid.
  @Override
  public void flushAllTpaModified() {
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

  // Removes the rows of one zuid. A null zuid binds NULL, and since zuid=NULL is never true in
  // SQL, that call deletes nothing.
  @Override
  public void flushAllTpaModified(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlushAllTpaModified.acquire();
    int _argIndex = 1;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlushAllTpaModified.release(_stmt);
    }
  }

  // Writes the same zuid onto every row because the statement has no WHERE clause; passing null
  // sets the zuid of all rows to NULL.
  @Override
  public void updateZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateZuid.acquire();
    int _argIndex = 1;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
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

  // Moves every row of oldId to newId. The bind order is the reverse of the parameter order: with
  // oldId "a" and newId "b", "b" goes to index 1 for SET and "a" to index 2 for WHERE, giving SET
  // groupId='b' WHERE groupId='a'. A null oldId matches no row, while a null newId moves the
  // matched rows to a NULL group.
  @Override
  public void changeGroupId(final String oldId, final String newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupId.acquire();
    int _argIndex = 1;
    if (newId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newId);
    }
    _argIndex = 2;
    if (oldId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeGroupId.release(_stmt);
    }
  }

  // Runs the same query as deleteAllTPADeleted(int) through its own statement object, so the same
  // code removes the same rows from either method.
  @Override
  public void deleteAllGroupDeletedGroups(final int deletedGroup) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupDeletedGroups.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deletedGroup);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupDeletedGroups.release(_stmt);
    }
  }

  // Removes every row of one group, whatever its sync code; a null groupId matches nothing.
  @Override
  public void deleteAllTPAOfGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTPAOfGroup.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTPAOfGroup.release(_stmt);
    }
  }

  // Removes all rows for one tpaId; a null tpaId matches nothing.
  @Override
  public void deleteTpaModifications(final String tpaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTpaModifications.acquire();
    int _argIndex = 1;
    if (tpaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tpaId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTpaModifications.release(_stmt);
    }
  }

  // Reads the whole table into a new list. It returns an empty list, not null, when the table has
  // no rows. Column indexes are looked up by name once, before the loop, so the mapping does not
  // depend on the column order that SELECT * yields. getColumnIndexOrThrow fails at once if a
  // column the entity expects is missing.
  @Override
  public List<TPAModified> getAll() {
    final String _sql = "SELECT * FROM TPAModified";
    // The argument count of 0 matches this placeholder-free query; the pooled query has to be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without a copy, and no cancellation signal is passed;
    // the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _cursorIndexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _cursorIndexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfAppDurationModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_duration_modified");
      final int _cursorIndexOfAppAdvanceOptionsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_advance_options_modified");
      // The list is presized to the cursor's row count, and the rows are added in the order the
      // cursor returns them.
      final List<TPAModified> _result = new ArrayList<TPAModified>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TPAModified _item;
        final String _tmpTpaId;
        // Each string column is checked with isNull first, so a SQL NULL becomes a Java null
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_cursorIndexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpApp_name_time;
        _tmpApp_name_time = _cursor.getLong(_cursorIndexOfAppNameTime);
        final long _tmpLabel_time;
        _tmpLabel_time = _cursor.getLong(_cursorIndexOfLabelTime);
        final long _tmpNext_id_time;
        _tmpNext_id_time = _cursor.getLong(_cursorIndexOfNextIdTime);
        final long _tmpApp_logo_time;
        _tmpApp_logo_time = _cursor.getLong(_cursorIndexOfAppLogoTime);
        final long _tmpApp_secret_time;
        _tmpApp_secret_time = _cursor.getLong(_cursorIndexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        // The constructor takes ten fields. The last two columns are applied afterwards through
        // setters, so both steps are needed to copy a whole row.
        _item = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreated_time,_tmpApp_name_time,_tmpLabel_time,_tmpNext_id_time,_tmpApp_logo_time,_tmpApp_secret_time,_tmpZuid);
        _item.setApp_duration_modified(_cursor.getLong(_cursorIndexOfAppDurationModified));
        // Any non-zero integer reads back as true, which matches the 1 or 0 written by the
        // insertion adapter.
        _item.setApp_advance_options_modified(_cursor.getInt(_cursorIndexOfAppAdvanceOptionsModified) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled query always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row of the given group, or null when the group has no rows. LIMIT 1 comes
  // without ORDER BY, so when the group has several rows, which one comes back is left to SQLite.
  // A null groupId matches nothing and yields null.
  @Override
  public TPAModified getOnly1Entry(final String groupId) {
    final String _sql = "SELECT * FROM TPAModified WHERE groupId = ?  LIMIT 1";
    // One argument, matching the single placeholder; the count must equal the number of ? marks
    // bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _cursorIndexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _cursorIndexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfAppDurationModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_duration_modified");
      final int _cursorIndexOfAppAdvanceOptionsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_advance_options_modified");
      final TPAModified _result;
      // moveToFirst returns false when no row matched, and that case produces the null result in
      // the else branch.
      if(_cursor.moveToFirst()) {
        final String _tmpTpaId;
        if (_cursor.isNull(_cursorIndexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_cursorIndexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpApp_name_time;
        _tmpApp_name_time = _cursor.getLong(_cursorIndexOfAppNameTime);
        final long _tmpLabel_time;
        _tmpLabel_time = _cursor.getLong(_cursorIndexOfLabelTime);
        final long _tmpNext_id_time;
        _tmpNext_id_time = _cursor.getLong(_cursorIndexOfNextIdTime);
        final long _tmpApp_logo_time;
        _tmpApp_logo_time = _cursor.getLong(_cursorIndexOfAppLogoTime);
        final long _tmpApp_secret_time;
        _tmpApp_secret_time = _cursor.getLong(_cursorIndexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreated_time,_tmpApp_name_time,_tmpLabel_time,_tmpNext_id_time,_tmpApp_logo_time,_tmpApp_secret_time,_tmpZuid);
        _result.setApp_duration_modified(_cursor.getLong(_cursorIndexOfAppDurationModified));
        _result.setApp_advance_options_modified(_cursor.getInt(_cursorIndexOfAppAdvanceOptionsModified) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getOnly1Entry, but filtered by zuid. It returns null when no row has that
  // zuid, or when zuid is null.
  @Override
  public TPAModified getOnly1EntryForZuid(final String zuid) {
    final String _sql = "SELECT * FROM TPAModified WHERE zuid = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _cursorIndexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _cursorIndexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfAppDurationModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_duration_modified");
      final int _cursorIndexOfAppAdvanceOptionsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_advance_options_modified");
      final TPAModified _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTpaId;
        if (_cursor.isNull(_cursorIndexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_cursorIndexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpApp_name_time;
        _tmpApp_name_time = _cursor.getLong(_cursorIndexOfAppNameTime);
        final long _tmpLabel_time;
        _tmpLabel_time = _cursor.getLong(_cursorIndexOfLabelTime);
        final long _tmpNext_id_time;
        _tmpNext_id_time = _cursor.getLong(_cursorIndexOfNextIdTime);
        final long _tmpApp_logo_time;
        _tmpApp_logo_time = _cursor.getLong(_cursorIndexOfAppLogoTime);
        final long _tmpApp_secret_time;
        _tmpApp_secret_time = _cursor.getLong(_cursorIndexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreated_time,_tmpApp_name_time,_tmpLabel_time,_tmpNext_id_time,_tmpApp_logo_time,_tmpApp_secret_time,_tmpZuid);
        _result.setApp_duration_modified(_cursor.getLong(_cursorIndexOfAppDurationModified));
        _result.setApp_advance_options_modified(_cursor.getInt(_cursorIndexOfAppAdvanceOptionsModified) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the tpaId of one row for the zuid whose sync differs from deleted. The result is null
  // both when no row matches and when the matching row's tpaId is NULL, so those two cases look
  // the same to a caller. A null argument makes its comparison NULL, so nothing matches and the
  // result is null.
  @Override
  public String getOnly1NotDeletedEntry(final String deleted, final String zuid) {
    final String _sql = "SELECT tpaId FROM TPAModified where (sync <> ?) AND zuid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deleted);
    }
    _argIndex = 2;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, tpaId, so no lookup by name is needed.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row that has both the groupId and the sync code, or null when none does. The
  // SQL has no LIMIT, so any further matching rows are fetched but ignored.
  @Override
  public TPAModified getModifiedGroup(final String groupId, final int modifier) {
    final String _sql = "SELECT * FROM TPAModified WHERE groupId = ? AND sync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    // The sync code is bound as an integer here, as in the delete methods that take int codes.
    _statement.bindLong(_argIndex, modifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _cursorIndexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _cursorIndexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfAppDurationModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_duration_modified");
      final int _cursorIndexOfAppAdvanceOptionsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_advance_options_modified");
      final TPAModified _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTpaId;
        if (_cursor.isNull(_cursorIndexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_cursorIndexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpApp_name_time;
        _tmpApp_name_time = _cursor.getLong(_cursorIndexOfAppNameTime);
        final long _tmpLabel_time;
        _tmpLabel_time = _cursor.getLong(_cursorIndexOfLabelTime);
        final long _tmpNext_id_time;
        _tmpNext_id_time = _cursor.getLong(_cursorIndexOfNextIdTime);
        final long _tmpApp_logo_time;
        _tmpApp_logo_time = _cursor.getLong(_cursorIndexOfAppLogoTime);
        final long _tmpApp_secret_time;
        _tmpApp_secret_time = _cursor.getLong(_cursorIndexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreated_time,_tmpApp_name_time,_tmpLabel_time,_tmpNext_id_time,_tmpApp_logo_time,_tmpApp_secret_time,_tmpZuid);
        _result.setApp_duration_modified(_cursor.getLong(_cursorIndexOfAppDurationModified));
        _result.setApp_advance_options_modified(_cursor.getInt(_cursorIndexOfAppAdvanceOptionsModified) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row for a tpaId, or null when there is none or appId is null. The SQL has no
  // LIMIT; if several rows share the tpaId, only the first one the cursor yields is mapped.
  @Override
  public TPAModified getModifiedTPA(final String appId) {
    final String _sql = "SELECT * FROM TPAModified WHERE tpaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _cursorIndexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _cursorIndexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _cursorIndexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _cursorIndexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfAppDurationModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_duration_modified");
      final int _cursorIndexOfAppAdvanceOptionsModified = CursorUtil.getColumnIndexOrThrow(_cursor, "app_advance_options_modified");
      final TPAModified _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTpaId;
        if (_cursor.isNull(_cursorIndexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_cursorIndexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_cursorIndexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpApp_name_time;
        _tmpApp_name_time = _cursor.getLong(_cursorIndexOfAppNameTime);
        final long _tmpLabel_time;
        _tmpLabel_time = _cursor.getLong(_cursorIndexOfLabelTime);
        final long _tmpNext_id_time;
        _tmpNext_id_time = _cursor.getLong(_cursorIndexOfNextIdTime);
        final long _tmpApp_logo_time;
        _tmpApp_logo_time = _cursor.getLong(_cursorIndexOfAppLogoTime);
        final long _tmpApp_secret_time;
        _tmpApp_secret_time = _cursor.getLong(_cursorIndexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreated_time,_tmpApp_name_time,_tmpLabel_time,_tmpNext_id_time,_tmpApp_logo_time,_tmpApp_secret_time,_tmpZuid);
        _result.setApp_duration_modified(_cursor.getLong(_cursorIndexOfAppDurationModified));
        _result.setApp_advance_options_modified(_cursor.getInt(_cursorIndexOfAppAdvanceOptionsModified) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the tpaIds in one group that carry the given sync code; it returns an empty list when
  // none match. Placeholders are bound in SQL order, so modifier goes to index 1 even though it is
  // the second parameter. Rows with a NULL tpaId add a null element to the list.
  @Override
  public List<String> getDeletedTPA(final String groupId, final String modifier) {
    final String _sql = "SELECT tpaId FROM TPAModified WHERE sync=? AND groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (modifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifier);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Like the other list readers, this one builds a fresh list from a single pass over the
      // cursor.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getDeletedTPA but across every group; it returns an empty list when no row has the
  // code or when modifier is null.
  @Override
  public List<String> getDeletedAppList(final String modifier) {
    final String _sql = "SELECT tpaId FROM TPAModified WHERE sync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct groupId among the rows whose sync differs from deleted. DISTINCT treats
  // NULLs as equal, so a NULL group shows up as at most one null element. A null deleted makes
  // every comparison NULL and yields an empty list.
  @Override
  public List<String> getGroupId(final String deleted) {
    final String _sql = "SELECT DISTINCT groupId from TPAModified where (sync <> ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deleted);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a String, a long or a
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so a caller cannot add converters to
    // it.
    return Collections.emptyList();
  }
}
