/*
 * Implements the department store on a Room database. Inserts bind each DeskDepartment into an
 * INSERT OR REPLACE statement, reads map each row of SELECT * back into a new object, and deletes
 * run one shared prepared DELETE. Each write runs in its own transaction. departmentsSync wraps
 * the inherited delete-then-insert in an outer transaction, so both steps commit or roll back
 * together.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.model.DeskDepartment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class DeskDepartmentDAO_Impl extends DeskDepartmentDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeskDepartment> __insertionAdapterOfDeskDepartment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDepartments;

  public DeskDepartmentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeskDepartment = new EntityInsertionAdapter<DeskDepartment>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL, and SQLite then assigns a fresh _id. For example,
        // rowId 0 becomes NULL and gets a new id, while rowId 5 replaces the row whose _id is 5.
        return "INSERT OR REPLACE INTO `Departments`(`_id`,`photoURL`,`portalName`,`name`,`description`,`departmentId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeskDepartment value) {
        // The bind positions 1 to 6 follow the column order in the INSERT text, so reordering
        // either side breaks the mapping.
        stmt.bindLong(1, value.getRowId());
        // Null strings are bound explicitly as NULL, because bindString does not accept a null
        // value.
        if (value.getPhotoURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoURL());
        }
        if (value.getPortalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortalName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // getId() fills departmentId, not _id; the row id went in at position 1.
        stmt.bindLong(6, value.getId());
      }
    };
    // The compiled DELETE is shared and reused. Each use must acquire it and later release it.
    this.__preparedStmtOfDeleteDepartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Departments";
        return _query;
      }
    };
  }

  @Override
  public void insertDepartments(ArrayList<DeskDepartment> list) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeskDepartment.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void departmentsSync(ArrayList<DeskDepartment> list) {
    __db.beginTransaction();
    try {
      super.departmentsSync(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepartments() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDepartments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDepartments.release(_stmt);
    }
  }

  @Override
  public List<DeskDepartment> getDepartments() {
    final String _sql = "SELECT * FROM Departments";
    // The query takes no bind arguments, so 0 is passed as the argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPhotoURL = _cursor.getColumnIndexOrThrow("photoURL");
      final int _cursorIndexOfPortalName = _cursor.getColumnIndexOrThrow("portalName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("departmentId");
      // The list is sized from the cursor count. An empty table yields an empty list, not null.
      final List<DeskDepartment> _result = new ArrayList<DeskDepartment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeskDepartment _item;
        _item = new DeskDepartment();
        final int _tmpRowId;
        // The _id is read back with getInt, although it was written with bindLong.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpPhotoURL;
        _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
        _item.setPhotoURL(_tmpPhotoURL);
        final String _tmpPortalName;
        _tmpPortalName = _cursor.getString(_cursorIndexOfPortalName);
        _item.setPortalName(_tmpPortalName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally also covers a getColumnIndexOrThrow
      // failure when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }
}
