/*
 * Implements TPASecretsDao on a Room database: it stores, reads, updates and deletes rows of the
 * TPASecrets table and, for two queries, pairs each row with its row from the TPAModified table.
 * Most writes go through two entity adapters or through shared statements that the constructor
 * builds once; each call borrows one with acquire and hands it back with release in a finally
 * block. markAddedToWidget is the exception and compiles its SQL on each call. Every write runs in
 * its own transaction, so a failure before the commit mark rolls it back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, map each cursor row column by column into an entity,
 * then close the cursor and release the query. Each overridden method blocks its caller's thread
 * and first checks that no suspending transaction is active.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.model.response.TpaWithModifiedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final implementation of TPASecretsDao. Its fields are all final and are set once in the
 * constructor. A call keeps no state of its own in them: any statement it borrows is returned
 * before the call ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TPASecretsDao_Impl implements TPASecretsDao {
  // Database that every query, statement and transaction in this class runs against; the adapters
  // and shared statements below are all tied to it in the constructor.
  private final RoomDatabase __db;

  // Writes whole TPASecrets rows with INSERT OR REPLACE. insert and insertAll use it, and each
  // passes a whole batch to it inside one transaction.
  private final EntityInsertionAdapter<TPASecrets> __insertionAdapterOfTPASecrets;

  // Rewrites a whole row, located by its appId, from an entity. update uses it and sums nothing
  // from its result.
  private final EntityDeletionOrUpdateAdapter<TPASecrets> __updateAdapterOfTPASecrets;

  // Each SharedSQLiteStatement field wraps one fixed SQL string. acquire hands out the compiled
  // statement and release takes it back, so repeated calls reuse one compiled statement. Releasing
  // in finally returns it even when the update throws. This one backs changeGroupId.
  private final SharedSQLiteStatement __preparedStmtOfChangeGroupId;

  // Backs deleteTPASecret: removes every row of one groupId, with no zuid filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTPASecret;

  // Backs deleteTPASecretSync: removes rows of one zuid that are in one given cloudSync state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTPASecretSync;

  // Backs delete. Its row count is the only statement result this class returns to a caller.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs deleteAllForZuid: the per-zuid counterpart of the unfiltered deleteAll statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForZuid;

  // Backs updateAsNew, which rewrites three columns of a single row found by appId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAsNew;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSecretSync;

  // Backs updateZuid, whose SQL has no WHERE clause and so touches every row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateZuid;

  // The two widget statements differ only in their WHERE column: this one matches a whole group,
  // the next a single appId.
  private final SharedSQLiteStatement __preparedStmtOfSetAddedToWidget;

  private final SharedSQLiteStatement __preparedStmtOfSetAddedToWidgetForApp;

  // Builds the two adapters and the eleven shared statements against the given database. The SQL
  // strings are supplied through createQuery overrides and are compiled only when first acquired,
  // so construction itself runs no SQL.
  public TPASecretsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTPASecrets = new EntityInsertionAdapter<TPASecrets>(__db) {
      @Override
      public String createQuery() {
        // Lists fifteen columns in a fixed order, and bind below must fill placeholder i with
        // column i. Adding a column therefore means changing this list, the placeholder count and
        // bind together. OR REPLACE makes an insert that conflicts on a key or unique constraint
        // delete the old row and write this one, instead of failing.
        return "INSERT OR REPLACE INTO `TPASecrets` (`appId`,`nextId`,`groupId`,`appName`,`appLogo`,`durations`,`label`,`appSecret`,`cloudSync`,`zuid`,`index`,`iconPath`,`digits`,`algorithm`,`isAddedToWidget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fifteen placeholders from one entity. String fields take bindNull when they are
      // null, because bindString rejects a null value. Int fields can't be null and are bound
      // directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, TPASecrets value) {
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getNextId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        // appLogo and durations are ints, so they bind with bindLong without a null check. The
        // same holds for cloudSync, index and digits further down.
        stmt.bindLong(5, value.getAppLogo());
        stmt.bindLong(6, value.getDurations());
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getAppSecret() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppSecret());
        }
        stmt.bindLong(9, value.getCloudSync());
        if (value.getZuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZuid());
        }
        stmt.bindLong(11, value.getIndex());
        if (value.getIconPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconPath());
        }
        stmt.bindLong(13, value.getDigits());
        if (value.getAlgorithm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAlgorithm());
        }
        // The widget flag comes from the public field rather than a getter and is stored as 1 or
        // 0. The readers below turn any non-zero value back into true.
        stmt.bindLong(15, value.isAddedToWidget ? 1 : 0);
      }
    };
    this.__updateAdapterOfTPASecrets = new EntityDeletionOrUpdateAdapter<TPASecrets>(__db) {
      @Override
      public String createQuery() {
        // Sets fourteen columns and finds the row by appId, so placeholder 15 repeats the appId.
        // isAddedToWidget is not in the SET list, which means an update keeps each row's stored
        // widget flag whatever the entity holds. OR ABORT makes a constraint conflict fail this
        // statement.
        return "UPDATE OR ABORT `TPASecrets` SET `appId` = ?,`nextId` = ?,`groupId` = ?,`appName` = ?,`appLogo` = ?,`durations` = ?,`label` = ?,`appSecret` = ?,`cloudSync` = ?,`zuid` = ?,`index` = ?,`iconPath` = ?,`digits` = ?,`algorithm` = ? WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TPASecrets value) {
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getNextId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        stmt.bindLong(5, value.getAppLogo());
        stmt.bindLong(6, value.getDurations());
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getAppSecret() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppSecret());
        }
        stmt.bindLong(9, value.getCloudSync());
        if (value.getZuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZuid());
        }
        stmt.bindLong(11, value.getIndex());
        if (value.getIconPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconPath());
        }
        stmt.bindLong(13, value.getDigits());
        if (value.getAlgorithm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAlgorithm());
        }
        // Placeholder 15 is the WHERE value. Because it is the same appId that placeholder 1
        // writes, the key column is rewritten with its own value. A null appId matches no row,
        // since a comparison with NULL is never true in SQL.
        if (value.getAppId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppId());
        }
      }
    };
    this.__preparedStmtOfChangeGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row of one group into another. Placeholder 1 is the new value and
        // placeholder 2 the old one, which is why changeGroupId binds newId first.
        final String _query = "UPDATE TPASecrets SET groupId = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTPASecret = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPASecrets WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTPASecretSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, and cloudSync is the first placeholder, so
        // deleteTPASecretSync binds localSync before zuid.
        final String _query = "DELETE FROM TPASecrets WHERE cloudSync = ? AND zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPASecrets WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table, across all zuids, is removed.
        final String _query = "DELETE FROM TPASecrets";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TPASecrets WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAsNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves every column except nextId, groupId and cloudSync unchanged, including appSecret
        // and the widget flag.
        final String _query = "UPDATE TPASecrets SET nextId = ?, groupId = ?, cloudSync = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSecretSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One sync state is written onto every row of a zuid, whatever state each row had before.
        final String _query = "UPDATE TPASecrets SET cloudSync = ? WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is given the same zuid.
        final String _query = "UPDATE TPASecrets SET zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAddedToWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Group-wide widget flag. Like the statement below, it takes the flag as placeholder 1 and
        // the match value as placeholder 2.
        final String _query = "UPDATE TPASecrets SET isAddedToWidget = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAddedToWidgetForApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TPASecrets SET isAddedToWidget = ? WHERE appId = ?";
        return _query;
      }
    };
  }

  // Inserts every entity of the list in one transaction, so either all rows are written or, if one
  // insert throws, none are. An entity that conflicts with a stored row replaces that row.
  @Override
  public void insertAll(final List<? extends TPASecrets> tpaSecrets) {
    // Room's check that no suspending transaction is active on this thread; it runs before any
    // blocking database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each element in list
      // order, and then releases it. A later element with the same key as an earlier one therefore
      // ends up as the stored row.
      __insertionAdapterOfTPASecrets.insert(tpaSecrets);
      // Marks the transaction to commit. endTransaction in finally commits only if this line was
      // reached, and otherwise rolls back every insert of the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of insertAll with the same all-or-nothing transaction. Called with no arguments, it
  // opens and commits a transaction without writing anything.
  @Override
  public void insert(final TPASecrets... tpaSecrets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTPASecrets.insert(tpaSecrets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row, found by appId, through handleMultiple in one transaction. An
  // entity whose appId has no stored row changes nothing and raises no error. The changed-row
  // count that handleMultiple returns is not passed to the caller.
  @Override
  public void update(final TPASecrets... tpaSecrets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTPASecrets.handleMultiple(tpaSecrets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Renames a group for every row that carries it, in one statement and one transaction, whatever
  // the rows' zuid.
  @Override
  public void changeGroupId(final String oldId, final String newId) {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement; it goes back through release in the finally block, after
    // the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupId.acquire();
    // newId fills placeholder 1 (the SET value) and oldId placeholder 2 (the WHERE value). For
    // example, changeGroupId("A", "B") runs SET groupId = 'B' WHERE groupId = 'A'. A null oldId
    // matches no rows, while a null newId sets groupId to NULL on every row that matches.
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
    // Binding happens before the transaction opens. Only the execution and its commit are inside
    // the try that endTransaction closes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeGroupId.release(_stmt);
    }
  }

  // Returns each secret of one zuid paired with its TPAModified row, or with null where it has
  // none. The query has no ORDER BY, so the list follows whatever order SQLite yields.
  @Override
  public List<TpaWithModifiedData> getTpaWithModifiedData(final String zuid) {
    final String _sql = "SELECT * FROM TPASecrets WHERE zuid = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The inner
    // finally returns it to the pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    // A transaction wraps the main query and every per-row TPAModified lookup. This way the
    // secrets and their modification rows are read in one transaction and see the same state of
    // both tables.
    __db.beginTransaction();
    try {
    // The false argument leaves the cursor as SQLite returns it rather than asking for a copy.
    // null passes no cancellation signal, so the query can't be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table without one of these fifteen columns fails here instead
      // of reading the wrong data.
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      // Pre-sized to the row count so the list does not have to grow while the rows are added.
      final List<TpaWithModifiedData> _result = new ArrayList<TpaWithModifiedData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. An empty result
      // yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final TPASecrets _item;
        final String _tmpAppId;
        // Each String column is checked with isNull first, so an SQL NULL becomes a Java null
        // rather than being passed to getString.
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
        // The constructor takes fourteen values in table column order. The widget flag is not
        // among them and is set on the next line.
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        // Runs one extra query per row, inside this method's transaction. With 20 matching secrets
        // the method issues 21 SELECTs in total: the main one plus one lookup for each row.
        final TPAModified _tmpModifiedData = __fetchTPAModified(_item.getAppId());
        _result.add(new TpaWithModifiedData(_item, _tmpModifiedData));
      }
      // Reached only after every row is mapped. Nothing here writes, so marking success only lets
      // endTransaction close the transaction normally, while an exception before this line ends it
      // unmarked.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The cursor and the pooled query are released whether mapping succeeded or threw. The
      // transaction is ended afterwards by the outer finally.
      _cursor.close();
      _statement.release();
    }
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose groupId equals the argument, across all zuids. A null groupId deletes
  // nothing.
  @Override
  public void deleteTPASecret(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTPASecret.acquire();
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
      __preparedStmtOfDeleteTPASecret.release(_stmt);
    }
  }

  // Deletes the rows of one zuid whose cloudSync equals localSync. For example,
  // deleteTPASecretSync("z", 3) removes the rows with cloudSync 3 and zuid 'z' and leaves that
  // zuid's other rows in place.
  @Override
  public void deleteTPASecretSync(final String zuid, final int localSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTPASecretSync.acquire();
    // localSync takes placeholder 1 even though it is the second parameter, because cloudSync
    // comes first in the WHERE clause.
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
      __preparedStmtOfDeleteTPASecretSync.release(_stmt);
    }
  }

  // Deletes the rows with this appId and returns how many rows executeUpdateDelete reports as
  // removed: 0 when none matched, including when appId is null.
  @Override
  public int delete(final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (appId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appId);
    }
    __db.beginTransaction();
    try {
      // The count is captured before the commit mark and returned from inside try. The finally
      // still ends the transaction and releases the statement before the value reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Looks up a row by nextId within one group. The parameters come in the opposite order to the
  // SQL, so nextId binds to placeholder 1 and groupId to placeholder 2. With no LIMIT or ORDER BY,
  // if several rows match only the first the cursor yields is returned, and which row that is is
  // not fixed.
  @Override
  public TPASecrets getAppByNextId(final String groupId, final String nextId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE nextId = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (nextId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, nextId);
    }
    if (groupId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, groupId);
    }
    // The suspending-transaction check runs after binding but before the query, as in every reader
    // here. Binding touches only the pooled query object, not the database.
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      // moveToFirst is false on an empty result, which makes this method return null rather than
      // throw.
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing puts the query object back in Room's pool for the next acquire; skipping it
      // would only lose the reuse.
      _statement.release();
    }
  }

  // Fetches the row with this appId, or null when none exists. Only the first cursor row is read,
  // so at most one entity comes back.
  @Override
  public TPASecrets get(final String appId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE appId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (appId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appId);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All rows of one zuid, sorted by the index column in ascending order. Rows with equal index
  // values have no fixed order between them.
  @Override
  public List<TPASecrets> getByZuid(final String zuid) {
    // index is quoted with backticks because INDEX is an SQL keyword; without the quotes this
    // ORDER BY would fail to parse.
    final String _sql = "SELECT * FROM TPASecrets WHERE zuid = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row of the table across all zuids. There is no ORDER BY, so callers can't rely on the
  // order of the list.
  @Override
  public List<TPASecrets> getAll() {
    final String _sql = "SELECT * FROM TPASecrets";
    // A bind count of 0, because this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The secrets shown on the home-screen widget, in their stored order.
   */
  @Override
  public List<TPASecrets> getWidgetSecrets() {
    // isAddedToWidget = 1 matches only rows stored as exactly 1, unlike the readers' non-zero
    // test. Every write in this class stores 0 or 1, so the two agree. ORDER BY without a
    // direction sorts by index ascending.
    final String _sql = "SELECT * FROM TPASecrets WHERE isAddedToWidget = 1 ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the whole table for every zuid in one statement; it takes no arguments, so nothing is
  // bound.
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

  // Removes every row of one zuid and leaves the other zuids' rows. A null zuid removes nothing.
  @Override
  public void deleteAllForZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForZuid.acquire();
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

  // Returns the appIds of one zuid's rows whose cloudSync differs from type. A row whose appId is
  // NULL adds a null entry to the list rather than being skipped.
  @Override
  public List<String> getNotNewTpaIdList(final String zuid, final int type) {
    final String _sql = "SELECT appId FROM TPASecrets WHERE cloudSync != ? AND zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // type takes placeholder 1 and zuid placeholder 2, matching their order in the WHERE clause.
    // For example, with type 2, rows with cloudSync 0, 1 or 3 are listed and rows with 2 are not.
    _statement.bindLong(1, type);
    if (zuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only appId is selected, so it is always column 0 and no lookup by name is needed.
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

  // Gives one row, found by matching tpaId against appId, a new nextId, groupId and cloudSync in a
  // single statement. If no row has that appId, nothing changes and no error is raised.
  @Override
  public void updateAsNew(final String tpaId, final String newNextId, final String newGroupId, final int tpaCloudSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsNew.acquire();
    // Binding follows the SQL order rather than the parameter order: newNextId, then newGroupId,
    // then tpaCloudSync, and last tpaId for the WHERE clause.
    if (newNextId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newNextId);
    }
    if (newGroupId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, newGroupId);
    }
    _stmt.bindLong(3, tpaCloudSync);
    if (tpaId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, tpaId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAsNew.release(_stmt);
    }
  }

  // Finds a row whose appSecret equals the argument exactly. It returns null if there is none.
  // With no LIMIT or ORDER BY, if several rows share the secret, it returns just the first row the
  // cursor yields.
  @Override
  public TPASecrets getTpaBySecret(final String secret) {
    final String _sql = "SELECT * FROM TPASecrets WHERE appSecret = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (secret == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, secret);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The email argument is matched against the label column and app against appName, both by exact
  // equality. LIMIT 1 caps the result at one row, and without ORDER BY which row is picked among
  // several matches is not fixed.
  @Override
  public TPASecrets getTPAuthenticator(final String email, final String app) {
    final String _sql = "SELECT * FROM TPASecrets WHERE label = ? AND appName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    if (app == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, app);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the group's row with the lowest index value, or null for an empty or unknown group.
  // For example, a group whose rows have index 4, 1 and 7 yields the row with index 1.
  @Override
  public TPASecrets getSingleSecretFromGroup(final String groupId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE groupId = ? ORDER BY `index` ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All rows of one group ordered by index ascending, in the same order in which
  // getSingleSecretFromGroup picks its first row.
  @Override
  public List<TPASecrets> getTpaSecretsForGroup(final String groupId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE groupId = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The zuid's row with the lowest index, and so the first element getByZuid would return for the
  // same zuid, or null when that zuid has no rows.
  @Override
  public TPASecrets getSingleSecret(final String zuid) {
    final String _sql = "SELECT * FROM TPASecrets WHERE zuid = ? ORDER BY `index` ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(*) always yields exactly one row, so the 0 fallback only covers a cursor with no rows at
  // all. A zuid with no secrets gets 0 from the count itself, and a null zuid counts no rows.
  @Override
  public int getSecretCount(final String zuid) {
    final String _sql = "SELECT count(*) FROM TPASecrets WHERE zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column the count query returns.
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

  // Sets cloudSync to localSync on every row of one zuid. Like deleteTPASecretSync, it binds the
  // state first because it comes first in the SQL.
  @Override
  public void updateSecretSync(final String zuid, final int localSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSecretSync.acquire();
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

  // The appId argument is compared with the nextId column, not appId. LIMIT 1 means the first
  // matching row is returned, or null if none matches.
  @Override
  public TPASecrets getTPASecretFromNextId(final String appId) {
    final String _sql = "SELECT * FROM TPASecrets WHERE nextId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (appId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appId);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final TPASecrets _result;
      if (_cursor.moveToFirst()) {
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
        _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _result.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row of one zuid whose cloudSync equals localSync, in whatever order SQLite yields.
  // getNotNewTpaIdList selects the complementary set with != for the same pair of arguments.
  @Override
  public List<TPASecrets> getTPASecretBySync(final String zuid, final int localSync) {
    final String _sql = "SELECT * FROM TPASecrets WHERE cloudSync = ? AND zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, localSync);
    if (zuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, zuid);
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TPASecrets> _result = new ArrayList<TPASecrets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Assigns the given zuid to every row in the table, because the statement has no WHERE clause. A
  // null argument sets every zuid to NULL.
  @Override
  public void updateZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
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

  /**
   * The group's secrets that changed since the last sync, each with its TPAModified row: the state is neither the
   * synced default (typeDefault) nor typeDeleted (a secret in the synced state has no TPAModified row, and the sync
   * posts each of these with its row).
   */
  @Override
  public List<TpaWithModifiedData> getTpaWithModifiedDataForGroup(final String groupId, final int typeDefault, final int typeDeleted) {
    // The two excluded states bind to placeholders 1 and 2 and the group to placeholder 3, and a
    // row is kept only if its cloudSync differs from both states. For example, with typeDefault 0
    // and typeDeleted 3, rows with cloudSync 1 or 2 are returned, ordered by index.
    final String _sql = "SELECT * FROM TPASecrets WHERE (cloudSync != ? AND cloudSync != ?) AND groupId = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, typeDefault);
    _statement.bindLong(2, typeDeleted);
    if (groupId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, groupId);
    }
    __db.assertNotSuspendingTransaction();
    // As in getTpaWithModifiedData, one transaction spans the main query and each TPAModified
    // lookup, so they all read the same state of both tables.
    __db.beginTransaction();
    try {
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
      final int _cursorIndexOfIsAddedToWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToWidget");
      final List<TpaWithModifiedData> _result = new ArrayList<TpaWithModifiedData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm);
        _item.isAddedToWidget = _cursor.getInt(_cursorIndexOfIsAddedToWidget) != 0;
        // Looks up the modification row by the secret's appId. If the secret's appId is null, the
        // lookup binds NULL and finds nothing, so the pair holds null.
        final TPAModified _tmpModifiedData = __fetchTPAModified(_item.getAppId());
        _result.add(new TpaWithModifiedData(_item, _tmpModifiedData));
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

  /**
   * The TPAModified row of one secret (its tpaId is the secret's appId), or null when it has none.
   */
  private TPAModified __fetchTPAModified(final String tpaId) {
    // Looks up rows by tpaId with no LIMIT and reads only the first row, so if several TPAModified
    // rows shared a tpaId only one would be paired. It runs no transaction or suspending check of
    // its own. It relies on its caller, and both callers in this class call it inside their open
    // transaction.
    final String _sql = "SELECT * FROM TPAModified WHERE tpaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (tpaId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tpaId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // TPAModified uses snake_case names for its time columns, so these names differ from the
      // field names in the constructor call below.
      final int _indexOfTpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tpaId");
      final int _indexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _indexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _indexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _indexOfAppNameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name_time");
      final int _indexOfLabelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "label_time");
      final int _indexOfNextIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id_time");
      final int _indexOfAppLogoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_logo_time");
      final int _indexOfAppSecretTime = CursorUtil.getColumnIndexOrThrow(_cursor, "app_secret_time");
      final int _indexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final TPAModified _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTpaId;
        if (_cursor.isNull(_indexOfTpaId)) {
          _tmpTpaId = null;
        } else {
          _tmpTpaId = _cursor.getString(_indexOfTpaId);
        }
        final String _tmpSync;
        if (_cursor.isNull(_indexOfSync)) {
          _tmpSync = null;
        } else {
          _tmpSync = _cursor.getString(_indexOfSync);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_indexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_indexOfGroupId);
        }
        final long _tmpCreatedTime;
        // The six time columns are read as longs with no null check and passed straight to
        // TPAModified's long parameters.
        _tmpCreatedTime = _cursor.getLong(_indexOfCreatedTime);
        final long _tmpAppNameTime;
        _tmpAppNameTime = _cursor.getLong(_indexOfAppNameTime);
        final long _tmpLabelTime;
        _tmpLabelTime = _cursor.getLong(_indexOfLabelTime);
        final long _tmpNextIdTime;
        _tmpNextIdTime = _cursor.getLong(_indexOfNextIdTime);
        final long _tmpAppLogoTime;
        _tmpAppLogoTime = _cursor.getLong(_indexOfAppLogoTime);
        final long _tmpAppSecretTime;
        _tmpAppSecretTime = _cursor.getLong(_indexOfAppSecretTime);
        final String _tmpZuid;
        if (_cursor.isNull(_indexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_indexOfZuid);
        }
        // Ten values in the order of TPAModified's constructor, with tpaId first and zuid last.
        _result = new TPAModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreatedTime,_tmpAppNameTime,_tmpLabelTime,_tmpNextIdTime,_tmpAppLogoTime,_tmpAppSecretTime,_tmpZuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list: this DAO uses no type converters, because every column maps directly to
  // a String, int, long or boolean field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Sets the widget flag to 1 on every row whose appId is in the list, in one statement and one
  // transaction. This method only ever sets the flag and never clears it.
  @Override
  public void markAddedToWidget(final List<String> appIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call, because the number of placeholders in the IN list depends on
    // the list size.
    _stringBuilder.append("UPDATE TPASecrets SET isAddedToWidget = 1 WHERE appId IN (");
    // A null list throws here through size(), before any statement is compiled.
    final int _inputSize = appIds.size();
    // appendPlaceholders writes one ? per element, separated by commas. For three ids the SQL ends
    // in IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, because the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are numbered from 1, so the ids bind at positions 1 to n in list order. A null
    // id binds NULL, which an IN test never matches.
    int _argIndex = 1;
    for (String _item : appIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets or clears the widget flag on every row of one group at once. A null groupId matches no
  // row.
  @Override
  public void setAddedToWidget(final String groupId, final boolean isAddedToWidget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAddedToWidget.acquire();
    // The boolean is stored as 1 or 0, the same encoding that insert writes and that
    // getWidgetSecrets filters on.
    final int _tmp = isAddedToWidget ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    if (groupId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAddedToWidget.release(_stmt);
    }
  }

  // Sets or clears the widget flag on the single row with this appId, leaving the other rows of
  // its group unchanged.
  @Override
  public void setAddedToWidgetForApp(final String appId, final boolean isAddedToWidget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAddedToWidgetForApp.acquire();
    final int _tmp = isAddedToWidget ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    if (appId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAddedToWidgetForApp.release(_stmt);
    }
  }
}
