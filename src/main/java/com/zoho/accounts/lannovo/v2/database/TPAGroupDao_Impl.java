/*
 * Stores and reads group rows of the TPAGroup table through Room, and joins each group to its
 * TPASecrets rows or to its GroupModified row. Writes go through insert and update adapters or
 * shared statements that the constructor builds once, and each write runs inside a transaction on
 * the one RoomDatabase. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the Cursor,
 * and build TPAGroup objects field by field, releasing the cursor and query in finally. Relation
 * reads make two passes over one cursor: the first gathers groupIds, a batched IN query fills the
 * related data, and the second builds the results. Most filters compare with `=`, so a null
 * argument binds SQL NULL and matches no row.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import com.zoho.accounts.lannovo.v2.model.response.GroupWithModifiedData;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements TPAGroupDao over a RoomDatabase. Each write query has one adapter or shared statement
 * that is created here and reused on every call, while each read method acquires its own pooled
 * query per call and releases it before returning.
 */
public final class TPAGroupDao_Impl implements TPAGroupDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against; the
   * write methods begin and end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insert and insertAll: a new row that
   * clashes with an existing one on a unique key makes SQLite delete the old row and write the new
   * values.
   */
  private final EntityInsertionAdapter<TPAGroup> __insertionAdapterOfTPAGroup;

  /**
   * Insert adapter with IGNORE conflict handling, used only by insertOnly: a clashing row is left
   * as it is and the new values are dropped.
   */
  private final EntityInsertionAdapter<TPAGroup> __insertionAdapterOfTPAGroup_1;

  /**
   * Update adapter that rewrites all seven columns of the row whose groupId equals the entity's
   * own groupId; update(TPAGroup...) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TPAGroup> __updateAdapterOfTPAGroup;

  /**
   * The shared statements below each compile their SQL once; acquire hands out the cached
   * statement, or a new one if another caller already holds it, and release returns it so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForZuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Deletes by both cloudSync and zuid; its placeholders take the sync value first, then the zuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTPAGroupSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSecretSync;

  /**
   * Backs updateZuid; its SQL has no WHERE clause, so it touches every row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  /**
   * Backs changeGroupId; its placeholders take the new id first and the old id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeGroupId;

  /**
   * Only creates the adapter and statement objects; SQLite compiles each createQuery string
   * lazily, the first time that statement is acquired, so building the DAO does not touch the
   * database file.
   */
  public TPAGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTPAGroup = new EntityInsertionAdapter<TPAGroup>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers that bind uses (serverGroupId is 1
        // through index is 7). `index` is back-quoted because INDEX is an SQL keyword and would
        // fail to parse bare.
        return "INSERT OR REPLACE INTO `TPAGroup` (`serverGroupId`,`nextId`,`groupName`,`zuid`,`groupId`,`cloudSync`,`index`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TPAGroup value) {
        // Each nullable string field is checked first because bindString rejects a null value; an
        // absent field is stored as SQL NULL instead.
        if (value.getServerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerGroupId());
        }
        if (value.getNextId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZuid());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupId());
        }
        // cloudSync and index are read as primitive ints, so they need no null check and are bound
        // as longs into slots 6 and 7, which must stay aligned with the column list.
        stmt.bindLong(6, value.getCloudSync());
        stmt.bindLong(7, value.getIndex());
      }
    };
    this.__insertionAdapterOfTPAGroup_1 = new EntityInsertionAdapter<TPAGroup>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Same column list and slot numbering as the REPLACE adapter; only the conflict clause
        // differs, so a conflicting existing row survives unchanged.
        return "INSERT OR IGNORE INTO `TPAGroup` (`serverGroupId`,`nextId`,`groupName`,`zuid`,`groupId`,`cloudSync`,`index`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TPAGroup value) {
        // Binding mirrors the REPLACE adapter slot for slot; reordering a column means changing
        // the SQL and the bind body of all three adapters together.
        if (value.getServerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerGroupId());
        }
        if (value.getNextId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZuid());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupId());
        }
        stmt.bindLong(6, value.getCloudSync());
        stmt.bindLong(7, value.getIndex());
      }
    };
    this.__updateAdapterOfTPAGroup = new EntityDeletionOrUpdateAdapter<TPAGroup>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement rather than replace or skip.
        // groupId is both set (slot 5) and matched (slot 8) from the same getter, so this adapter
        // can never move a row to a new groupId; changeGroupId does that.
        return "UPDATE OR ABORT `TPAGroup` SET `serverGroupId` = ?,`nextId` = ?,`groupName` = ?,`zuid` = ?,`groupId` = ?,`cloudSync` = ?,`index` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TPAGroup value) {
        if (value.getServerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerGroupId());
        }
        if (value.getNextId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZuid());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupId());
        }
        stmt.bindLong(6, value.getCloudSync());
        stmt.bindLong(7, value.getIndex());
        // Slot 8 feeds the WHERE clause; a null groupId binds NULL, and `groupId = NULL` is never
        // true in SQL, so such an entity updates no row and adds 0 to the total.
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // No WHERE clause: rows of every zuid are removed.
        final String _query = "DELETE FROM TPAGroup";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes the rows with one exact groupId; executeUpdateDelete on it gives the count that
        // delete returns.
        final String _query = "DELETE FROM TPAGroup WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForZuid = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes every group that belongs to one zuid and leaves other zuids untouched.
        final String _query = "DELETE FROM TPAGroup WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only nextId and `index` change; name, zuid, serverGroupId and cloudSync keep their
        // stored values.
        final String _query = "UPDATE TPAGroup SET nextId=? , `index`=? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTPAGroupSync = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder 1 takes the cloudSync value and placeholder 2 the zuid, which is the reverse
        // of the parameter order of deleteTPAGroupSync.
        final String _query = "DELETE FROM TPAGroup WHERE cloudSync = ? AND zuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSecretSync = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Gives every group of one zuid the same cloudSync value, whatever each held before.
        final String _query = "UPDATE TPAGroup SET cloudSync = ? WHERE zuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table gets the bound zuid, including rows that
        // belonged to another zuid.
        final String _query = "UPDATE TPAGroup SET zuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder 1 is the new id and placeholder 2 the old id, so the caller's argument order
        // is swapped when binding.
        final String _query = "UPDATE TPAGroup SET groupId=? where groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TPAGroup... tpaGroup) {
    // The assert is Room's guard against running this blocking call inside a coroutine-based
    // transaction. The explicit transaction makes all groups in the array land together: if any
    // insert throws, endTransaction in finally runs without setTransactionSuccessful and
    // everything is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the REPLACE statement once per array element in array order, so if two elements
      // clash, the later one wins; an empty array writes nothing and still commits.
      __insertionAdapterOfTPAGroup.insert(tpaGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TPAGroup> tpaSecrets) {
    // Same flow as the varargs insert, but takes a List of groups; all rows are written in one
    // transaction with the same REPLACE handling.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted in list order inside the one transaction, so a later element that
      // clashes with an earlier one replaces it.
      __insertionAdapterOfTPAGroup.insert(tpaSecrets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOnly(final TPAGroup tpaGroup) {
    // Single-row insert that keeps any existing conflicting row, wrapped in its own transaction
    // like the other writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new rowid; when IGNORE skips the row because of a conflict,
      // Android's executeInsert reports -1, which lets a caller tell a fresh insert from a skipped
      // one.
      final long _result = __insertionAdapterOfTPAGroup_1.insertAndReturnId(tpaGroup);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so the transaction ends after
      // setTransactionSuccessful and the insert is committed.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TPAGroup... tpaGroup) {
    // Updates each given group by its groupId and returns how many rows changed in total.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the changed-row counts; for
      // example three entities, one of whose groupId matches no row, give a total of 2.
      _total +=__updateAdapterOfTPAGroup.handleMultiple(tpaGroup);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows of every zuid; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int delete(final String groupId) {
    // Deletes one group by id and reports how many rows went, typically 1 or 0.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds NULL, which no row equals, so the call deletes nothing and returns 0.
    if (groupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed; 0 means no group had that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllForZuid(final String zuid) {
    // Clears every group of one zuid inside a transaction; no count is returned, so a zuid with no
    // rows is silent.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForZuid.acquire();
    // A null zuid binds NULL and removes nothing, even for rows whose zuid column is NULL.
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
      __preparedStmtOfDeleteAllForZuid.release(_stmt);
    }
  }

  @Override
  public void update(final String tpaGroupId, final String nextId, final int index) {
    // Changes only nextId and index of one group. The values bind in placeholder order (nextId,
    // index, then the group id for WHERE), not in the method's parameter order.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (nextId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, nextId);
    }
    // The int index is widened to a long for binding; slot 2 is the back-quoted `index` column.
    _stmt.bindLong(2, index);
    if (tpaGroupId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, tpaGroupId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is dropped, so an unknown tpaGroupId changes nothing and gives no
      // signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteTPAGroupSync(final String zuid, final int localSync) {
    // Deletes the groups of one zuid whose cloudSync equals localSync. For example zuid "u1" with
    // localSync 0 removes u1's rows holding cloudSync 0 and keeps u1's rows with any other value
    // and all rows of other zuids.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTPAGroupSync.acquire();
    // The sync value goes into slot 1 and the zuid into slot 2, matching the SQL placeholders
    // rather than the parameter order.
    _stmt.bindLong(1, localSync);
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
      __preparedStmtOfDeleteTPAGroupSync.release(_stmt);
    }
  }

  @Override
  public void updateSecretSync(final String zuid, final int localSync) {
    // Sets cloudSync to localSync on every group of one zuid in a single statement; a null zuid
    // matches no row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSecretSync.acquire();
    // Slot 1 is the new cloudSync value and slot 2 the zuid filter.
    _stmt.bindLong(1, localSync);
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
      __preparedStmtOfUpdateSecretSync.release(_stmt);
    }
  }

  @Override
  public void updateZuid(final String zuid) {
    // Rewrites the zuid column of the whole table to one value; afterwards every group belongs to
    // that zuid. Passing null sets every zuid to NULL, after which the `zuid=?` lookups in this
    // class find none of them.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateZuid.acquire();
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      // One statement updates all rows at once, inside the transaction begun just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateZuid.release(_stmt);
    }
  }

  @Override
  public void changeGroupId(final String oldId, final String newId) {
    // Renames a group's id from oldId to newId inside a transaction; only TPAGroup rows are
    // changed here.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupId.acquire();
    // newId binds slot 1 (the SET value) and oldId slot 2 (the WHERE match); a null oldId matches
    // no row.
    if (newId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newId);
    }
    if (oldId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oldId);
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

  @Override
  public List<TPAGroup> getAll() {
    final String _sql = "SELECT * FROM TPAGroup";
    // Takes a query with zero arguments from Room's pool; the finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means DBUtil does not copy the cursor into memory, since it is read in a single pass
    // with no other query in between.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is pre-sized to the cursor's row count; an empty table yields an empty list,
      // never null.
      final List<TPAGroup> _result = new ArrayList<TPAGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TPAGroup _item;
        final String _tmpServerGroupId;
        // isNull is checked first so a NULL column becomes a null field rather than being read
        // with getString.
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        // TPAGroup is built from serverGroupId and nextId through its constructor; the other five
        // fields are filled by setters below.
        _item = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _item.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both take place even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TPAGroup> getAll(final String zuid) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`";
    // Pooled query with room for one bound argument, the zuid in slot 1.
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
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<TPAGroup> _result = new ArrayList<TPAGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TPAGroup _item;
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _item = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _item.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TPAGroup get(final String groupId) {
    final String _sql = "SELECT * FROM TPAGroup WHERE groupId = ?";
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
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final TPAGroup _result;
      // moveToFirst reads only the first row; if several rows shared the groupId, the rest would
      // be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _result.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
      } else {
        // No matching row: the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TPAGroupWithSecrets> getGroupWithSecrets() {
    final String _sql = "SELECT * FROM TPAGroup ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the result into memory when needed; the cursor is walked twice with
      // the secrets query running between the passes.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        // Maps each groupId to the list that will receive its secrets; ArrayMap also accepts a
        // null key.
        final ArrayMap<String, ArrayList<TPASecrets>> _collectionTPASecrets = new ArrayMap<String, ArrayList<TPASecrets>>();
        // First pass only collects keys: each distinct groupId gets one empty list.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          // Only the first row with a given groupId creates a list, so rows sharing a groupId end
          // up sharing one list object.
          if (_collectionTPASecrets.get(_tmpKey) == null) {
            _collectionTPASecrets.put(_tmpKey, new ArrayList<TPASecrets>());
          }
        }
        // Moving back to position -1 means the next moveToNext lands on the first row again for
        // the second pass.
        _cursor.moveToPosition(-1);
        // Fills the lists in place with one batched IN query; a null key is bound as NULL and
        // matches no secrets, so its list stays empty.
        __fetchRelationshipTPASecrets(_collectionTPASecrets);
        final List<TPAGroupWithSecrets> _result = new ArrayList<TPAGroupWithSecrets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TPAGroupWithSecrets _item;
          final TPAGroup _tmpTpaGroup;
          final String _tmpServerGroupId;
          if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
            _tmpServerGroupId = null;
          } else {
            _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
          }
          final String _tmpNextId;
          if (_cursor.isNull(_cursorIndexOfNextId)) {
            _tmpNextId = null;
          } else {
            _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
          }
          _tmpTpaGroup = new TPAGroup(_tmpServerGroupId,_tmpNextId);
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _tmpTpaGroup.setGroupName(_tmpGroupName);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          _tmpTpaGroup.setZuid(_tmpZuid);
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          _tmpTpaGroup.setGroupId(_tmpGroupId);
          final int _tmpCloudSync;
          _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
          _tmpTpaGroup.setCloudSync(_tmpCloudSync);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _tmpTpaGroup.setIndex(_tmpIndex);
          // Reads groupId again to fetch the list filled above; a missing entry falls back to a
          // new empty list, so every result has a non-null secrets list.
          ArrayList<TPASecrets> _tmpSecretsCollection = _collectionTPASecrets.get(_cursor.getString(_cursorIndexOfGroupId));
          if (_tmpSecretsCollection == null) {
            _tmpSecretsCollection = new ArrayList<TPASecrets>();
          }
          _item = new TPAGroupWithSecrets(_tmpTpaGroup,_tmpSecretsCollection);
          _result.add(_item);
        }
        // Nothing was written, but marking the transaction successful lets endTransaction commit
        // instead of rolling back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction after the inner finally has already closed the
      // cursor and released the query.
      __db.endTransaction();
    }
  }

  @Override
  public List<TPAGroupWithSecrets> getGroupWithSecretsForZuid(final String zuid) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final ArrayMap<String, ArrayList<TPASecrets>> _collectionTPASecrets = new ArrayMap<String, ArrayList<TPASecrets>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          if (_collectionTPASecrets.get(_tmpKey) == null) {
            _collectionTPASecrets.put(_tmpKey, new ArrayList<TPASecrets>());
          }
        }
        _cursor.moveToPosition(-1);
        // Secrets are fetched only for the groupIds of this zuid's groups, in batches if there are
        // very many.
        __fetchRelationshipTPASecrets(_collectionTPASecrets);
        final List<TPAGroupWithSecrets> _result = new ArrayList<TPAGroupWithSecrets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TPAGroupWithSecrets _item;
          final TPAGroup _tmpTpaGroup;
          final String _tmpServerGroupId;
          if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
            _tmpServerGroupId = null;
          } else {
            _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
          }
          final String _tmpNextId;
          if (_cursor.isNull(_cursorIndexOfNextId)) {
            _tmpNextId = null;
          } else {
            _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
          }
          _tmpTpaGroup = new TPAGroup(_tmpServerGroupId,_tmpNextId);
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _tmpTpaGroup.setGroupName(_tmpGroupName);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          _tmpTpaGroup.setZuid(_tmpZuid);
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          _tmpTpaGroup.setGroupId(_tmpGroupId);
          final int _tmpCloudSync;
          _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
          _tmpTpaGroup.setCloudSync(_tmpCloudSync);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _tmpTpaGroup.setIndex(_tmpIndex);
          ArrayList<TPASecrets> _tmpSecretsCollection = _collectionTPASecrets.get(_cursor.getString(_cursorIndexOfGroupId));
          if (_tmpSecretsCollection == null) {
            _tmpSecretsCollection = new ArrayList<TPASecrets>();
          }
          _item = new TPAGroupWithSecrets(_tmpTpaGroup,_tmpSecretsCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TPAGroup getByName(final String zuid, final String groupName) {
    final String _sql = "SELECT * FROM TPAGroup WHERE groupName = ? AND zuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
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
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final TPAGroup _result;
      if (_cursor.moveToFirst()) {
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _result.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
  public List<String> getGroupIdList(final String zuid) {
    final String _sql = "SELECT groupId FROM TPAGroup WHERE zuid=? ORDER BY `index`";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so position 0 is read directly without a name lookup.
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

  @Override
  public int getGroupCount(final String zuid, final String groupName) {
    final String _sql = "SELECT COUNT(groupId) FROM TPAGroup WHERE groupName=? AND zuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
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
      final int _result;
      // An aggregate query returns exactly one row, so moveToFirst succeeds and the 0 fallback
      // covers only an empty cursor.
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
  public List<String> getGroupNameList(final String zuid) {
    final String _sql = "SELECT groupName FROM TPAGroup WHERE zuid=?";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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

  @Override
  public TPAGroup getGroupAppByNextId(final String zuid, final String nextId) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid=? AND nextId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    _argIndex = 2;
    if (nextId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nextId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final TPAGroup _result;
      if (_cursor.moveToFirst()) {
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _result.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
  public TPAGroup getSingleGroup(final String zuid) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid = ? ORDER BY `index` LIMIT 1";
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
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final TPAGroup _result;
      if (_cursor.moveToFirst()) {
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _result.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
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
  public List<TPAGroup> getGroupsForZuid(final String zuid) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`";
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
      final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<TPAGroup> _result = new ArrayList<TPAGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TPAGroup _item;
        final String _tmpServerGroupId;
        if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
          _tmpServerGroupId = null;
        } else {
          _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        _item = new TPAGroup(_tmpServerGroupId,_tmpNextId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        _item.setCloudSync(_tmpCloudSync);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TPASecrets> getTpaSecretsForGroup(final String groupId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE groupId = ? ORDER BY `index`";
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
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "appLogo");
      final int _cursorIndexOfDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "durations");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfAppSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "appSecret");
      final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
      final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TPASecrets _item;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpNextId;
        if (_cursor.isNull(_cursorIndexOfNextId)) {
          _tmpNextId = null;
        } else {
          _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        // appLogo, durations, cloudSync, index and digits are primitive ints and are read with
        // getInt without a null check.
        final int _tmpAppLogo;
        _tmpAppLogo = _cursor.getInt(_cursorIndexOfAppLogo);
        final int _tmpDurations;
        _tmpDurations = _cursor.getInt(_cursorIndexOfDurations);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpAppSecret;
        if (_cursor.isNull(_cursorIndexOfAppSecret)) {
          _tmpAppSecret = null;
        } else {
          _tmpAppSecret = _cursor.getString(_cursorIndexOfAppSecret);
        }
        final int _tmpCloudSync;
        _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final int _tmpDigits;
        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
        final String _tmpAlgorithm;
        if (_cursor.isNull(_cursorIndexOfAlgorithm)) {
          _tmpAlgorithm = null;
        } else {
          _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        }
        // The constructor takes all fourteen values positionally, so the argument order here must
        // match TPASecrets' parameter order.
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupWithModifiedData> getGroupMithModifiedData(final String zuid) {
    final String _sql = "SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        // Values start as null placeholders; the fetch below replaces them with a GroupModified
        // object where a matching row exists.
        final ArrayMap<String, GroupModified> _collectionGroupModified = new ArrayMap<String, GroupModified>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          // put with null registers the key; a repeated groupId simply overwrites the same null
          // entry.
          _collectionGroupModified.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Fills the map in place; a key with no GroupModified row keeps its null value.
        __fetchRelationshipGroupModified(_collectionGroupModified);
        final List<GroupWithModifiedData> _result = new ArrayList<GroupWithModifiedData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final GroupWithModifiedData _item;
          final TPAGroup _tmpTpaGroup;
          final String _tmpServerGroupId;
          if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
            _tmpServerGroupId = null;
          } else {
            _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
          }
          final String _tmpNextId;
          if (_cursor.isNull(_cursorIndexOfNextId)) {
            _tmpNextId = null;
          } else {
            _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
          }
          _tmpTpaGroup = new TPAGroup(_tmpServerGroupId,_tmpNextId);
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _tmpTpaGroup.setGroupName(_tmpGroupName);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          _tmpTpaGroup.setZuid(_tmpZuid);
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          _tmpTpaGroup.setGroupId(_tmpGroupId);
          final int _tmpCloudSync;
          _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
          _tmpTpaGroup.setCloudSync(_tmpCloudSync);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _tmpTpaGroup.setIndex(_tmpIndex);
          final GroupModified _tmpGroupModified;
          // The lookup yields null for a group with no GroupModified row, and
          // GroupWithModifiedData is built with that null.
          _tmpGroupModified = _collectionGroupModified.get(_cursor.getString(_cursorIndexOfGroupId));
          _item = new GroupWithModifiedData(_tmpTpaGroup,_tmpGroupModified);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GroupWithModifiedData getGroupWithModifiedData(final String groupId) {
    final String _sql = "SELECT * FROM TPAGroup WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverGroupId");
        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfCloudSync = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSync");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final ArrayMap<String, GroupModified> _collectionGroupModified = new ArrayMap<String, GroupModified>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          _collectionGroupModified.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipGroupModified(_collectionGroupModified);
        final GroupWithModifiedData _result;
        // After the first pass and the rewind, moveToFirst fails only when the query matched no
        // row.
        if (_cursor.moveToFirst()) {
          final TPAGroup _tmpTpaGroup;
          final String _tmpServerGroupId;
          if (_cursor.isNull(_cursorIndexOfServerGroupId)) {
            _tmpServerGroupId = null;
          } else {
            _tmpServerGroupId = _cursor.getString(_cursorIndexOfServerGroupId);
          }
          final String _tmpNextId;
          if (_cursor.isNull(_cursorIndexOfNextId)) {
            _tmpNextId = null;
          } else {
            _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
          }
          _tmpTpaGroup = new TPAGroup(_tmpServerGroupId,_tmpNextId);
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _tmpTpaGroup.setGroupName(_tmpGroupName);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          _tmpTpaGroup.setZuid(_tmpZuid);
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          _tmpTpaGroup.setGroupId(_tmpGroupId);
          final int _tmpCloudSync;
          _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
          _tmpTpaGroup.setCloudSync(_tmpCloudSync);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _tmpTpaGroup.setIndex(_tmpIndex);
          final GroupModified _tmpGroupModified;
          _tmpGroupModified = _collectionGroupModified.get(_cursor.getString(_cursorIndexOfGroupId));
          _result = new GroupWithModifiedData(_tmpTpaGroup,_tmpGroupModified);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TPAGroupWithSecrets> getGroupWithSecretsForZuid2(final String zuid) {
    return TPAGroupDao.DefaultImpls.getGroupWithSecretsForZuid2(TPAGroupDao_Impl.this, zuid);
  }

  /**
   * This DAO needs no type-converter classes, so it reports an empty, immutable list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds to each list in the map the TPASecrets rows whose groupId equals that list's key,
   * mutating the lists in place. An empty map returns at once without a query.
   */
  private void __fetchRelationshipTPASecrets(@NonNull final ArrayMap<String, ArrayList<TPASecrets>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many arguments one statement may bind, so a larger key set is split into
    // chunks of that size. With Room's limit of 999, for example, 2100 keys run as chunks of 999,
    // 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TPASecrets>> _tmpInnerMap = new ArrayMap<String, ArrayList<TPASecrets>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the outer map, so the recursive fill lands
        // in the caller's lists and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a fresh map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTPASecrets(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TPASecrets>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled chunk; it is skipped when the key count was an exact
      // multiple of the chunk size.
      if (_tmpIndex > 0) {
        __fetchRelationshipTPASecrets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions 0 to 13 used below, so adding or reordering a
    // column means updating those constants too.
    _stringBuilder.append("SELECT `appId`,`nextId`,`groupId`,`appName`,`appLogo`,`durations`,`label`,`appSecret`,`cloudSync`,`zuid`,`index`,`iconPath`,`digits`,`algorithm` FROM `TPASecrets` WHERE `groupId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, for example "?,?,?" for three keys, closed by the
    // parenthesis added next.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, which is fine because IN does not depend on order; a null
    // key binds NULL and matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; the calling methods already hold one around both queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no groupId column, the method returns early and the lists stay empty;
      // the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed constants instead of name lookups because the SELECT above lists the
      // columns in exactly this order.
      final int _cursorIndexOfAppId = 0;
      final int _cursorIndexOfNextId = 1;
      final int _cursorIndexOfGroupId = 2;
      final int _cursorIndexOfAppName = 3;
      final int _cursorIndexOfAppLogo = 4;
      final int _cursorIndexOfDurations = 5;
      final int _cursorIndexOfLabel = 6;
      final int _cursorIndexOfAppSecret = 7;
      final int _cursorIndexOfCloudSync = 8;
      final int _cursorIndexOfZuid = 9;
      final int _cursorIndexOfIndex = 10;
      final int _cursorIndexOfIconPath = 11;
      final int _cursorIndexOfDigits = 12;
      final int _cursorIndexOfAlgorithm = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose groupId is not a key in this map are skipped; this matters when the method
        // runs on one chunk of a larger key set.
        final ArrayList<TPASecrets> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TPASecrets _item_1;
          final String _tmpAppId;
          if (_cursor.isNull(_cursorIndexOfAppId)) {
            _tmpAppId = null;
          } else {
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
          }
          final String _tmpNextId;
          if (_cursor.isNull(_cursorIndexOfNextId)) {
            _tmpNextId = null;
          } else {
            _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
          }
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final String _tmpAppName;
          if (_cursor.isNull(_cursorIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
          }
          final int _tmpAppLogo;
          _tmpAppLogo = _cursor.getInt(_cursorIndexOfAppLogo);
          final int _tmpDurations;
          _tmpDurations = _cursor.getInt(_cursorIndexOfDurations);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpAppSecret;
          if (_cursor.isNull(_cursorIndexOfAppSecret)) {
            _tmpAppSecret = null;
          } else {
            _tmpAppSecret = _cursor.getString(_cursorIndexOfAppSecret);
          }
          final int _tmpCloudSync;
          _tmpCloudSync = _cursor.getInt(_cursorIndexOfCloudSync);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final String _tmpIconPath;
          if (_cursor.isNull(_cursorIndexOfIconPath)) {
            _tmpIconPath = null;
          } else {
            _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
          }
          final int _tmpDigits;
          _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
          final String _tmpAlgorithm;
          if (_cursor.isNull(_cursorIndexOfAlgorithm)) {
            _tmpAlgorithm = null;
          } else {
            _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
          }
          _item_1 = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
          // Secrets are appended in the order the cursor returns them; the IN query has no ORDER
          // BY, so unlike getTpaSecretsForGroup they are not sorted by `index`.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces the null placeholder value of each key with the GroupModified row for that groupId.
   * Keys with no row keep null, and an empty map returns without a query.
   */
  private void __fetchRelationshipGroupModified(@NonNull final ArrayMap<String, GroupModified> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, GroupModified> _tmpInnerMap = new ArrayMap<String, GroupModified>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map gets fresh null placeholders; the recursive call puts new objects into the
        // chunk map, not into this map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipGroupModified(_tmpInnerMap);
          // Unlike the secrets fetch, the results live only in the chunk map, so putAll copies
          // them back into the caller's map before the chunk is discarded.
          _map.putAll((Map<String, GroupModified>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, GroupModified>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipGroupModified(_tmpInnerMap);
        // The last partial chunk is fetched and copied back the same way.
        _map.putAll((Map<String, GroupModified>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns fix the positions 0 to 5 used below.
    _stringBuilder.append("SELECT `groupId`,`sync`,`created_time`,`group_name_time`,`next_id_time`,`zuid` FROM `GroupModified` WHERE `groupId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a groupId column the placeholders stay null and the method returns; the cursor is
      // still closed in finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfSync = 1;
      final int _cursorIndexOfCreatedTime = 2;
      final int _cursorIndexOfGroupNameTime = 3;
      final int _cursorIndexOfNextIdTime = 4;
      final int _cursorIndexOfZuid = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used rather than get because every value is still a null placeholder, and
        // get would return null for known and unknown keys alike.
        if (_map.containsKey(_tmpKey)) {
          final GroupModified _item_1;
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final String _tmpSync;
          if (_cursor.isNull(_cursorIndexOfSync)) {
            _tmpSync = null;
          } else {
            _tmpSync = _cursor.getString(_cursorIndexOfSync);
          }
          final long _tmpCreatedTime;
          // The three time columns are primitive longs and are read with getLong without a null
          // check.
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          final long _tmpGroupNameTime;
          _tmpGroupNameTime = _cursor.getLong(_cursorIndexOfGroupNameTime);
          final long _tmpNextIdTime;
          _tmpNextIdTime = _cursor.getLong(_cursorIndexOfNextIdTime);
          final String _tmpZuid;
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpZuid = null;
          } else {
            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
          }
          _item_1 = new GroupModified(_tmpGroupId,_tmpSync,_tmpCreatedTime,_tmpGroupNameTime,_tmpNextIdTime,_tmpZuid);
          // put overwrites any earlier value, so if several GroupModified rows share a groupId,
          // the last one the cursor returns is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
