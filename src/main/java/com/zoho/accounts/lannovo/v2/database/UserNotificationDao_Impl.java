/*
 * Reads and writes rows of the UserNotification table through a Room database handle. The
 * constructor prepares one insert adapter and three reusable statements (mark as read, delete by
 * zuid, delete all). The write methods acquire a statement, bind its arguments, run it inside a
 * transaction and release it afterwards. The read methods run a query, turn each row's fifteen
 * columns into a UserNotification, and close the cursor in a finally block. Every public method
 * first asserts that the database is not in a suspending transaction.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.db.UserNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserNotificationDao_Impl implements UserNotificationDao {
  // The database that every statement and adapter here is bound to; each transaction is begun and
  // ended on it, and each query cursor comes from it.
  private final RoomDatabase __db;

  // Writes whole UserNotification objects, one row each, using the INSERT OR REPLACE text below
  // and the bind order of its bind method.
  private final EntityInsertionAdapter<UserNotification> __insertionAdapterOfUserNotification;

  // Reusable prepared statement for marking a user's rows; acquire hands out the compiled
  // statement and release must follow, as updateToRead does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToRead;

  // Reusable delete-by-zuid statement, acquired and released by deleteNotification.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  // Reusable statement that empties the table, acquired and released by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserNotification = new EntityInsertionAdapter<UserNotification>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique constraint replaces
        // the old row instead of failing. Placeholders 1 to 15 follow the column list, and bind
        // below must fill them in exactly this order.
        return "INSERT OR REPLACE INTO `UserNotification` (`id`,`is_read`,`zuid`,`mode`,`country`,`device_name`,`city`,`browser`,`category`,`location`,`date_format`,`time`,`add_info`,`push_msg`,`sub_category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserNotification value) {
        // Statement indexes start at 1, so index 1 is the id column, the first in the column list.
        stmt.bindLong(1, value.getId());
        // The boolean is stored as 1 or 0; the readers map any non-zero value back to true.
        final int _tmpIsRead = value.isRead() ? 1 : 0;
        stmt.bindLong(2, _tmpIsRead);
        // Each nullable text field binds an explicit NULL instead of passing null to bindString;
        // the same pattern repeats for indexes 4 through 14.
        if (value.getZuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZuid());
        }
        if (value.getMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getBrowser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrowser());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getDateFormat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateFormat());
        }
        if (value.getTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTime());
        }
        if (value.getAddInfo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddInfo());
        }
        if (value.getPushMsg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPushMsg());
        }
        // sub_category is a plain int, bound as a long, so this column never receives NULL from
        // this adapter.
        stmt.bindLong(15, value.getSubCategory());
      }
    };
    this.__preparedStmtOfUpdateToRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new is_read value and parameter 2 the zuid; updateToRead binds in
        // that order.
        final String _query = "UPDATE UserNotification SET is_read = ? WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one zuid; no other condition narrows it.
        final String _query = "DELETE FROM UserNotification WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table goes.
        final String _query = "DELETE FROM UserNotification";
        return _query;
      }
    };
  }

  @Override
  public List<UserNotification> getUserNotification(final String userZuid) {
    // Newest rows first by id; rows with ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM UserNotification WHERE zuid = ? ORDER BY id DESC";
    // Takes a query object with one argument slot from Room's pool; the finally block below hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null zuid binds NULL, and zuid = NULL is never true in SQL, so a null argument yields an
    // empty list rather than the rows whose zuid is null.
    if (userZuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userZuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds database resources until it is closed, which is why everything after this
    // line sits in try/finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the row loop does not depend on where
      // SELECT * puts each column; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAddInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "add_info");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "push_msg");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserNotification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsRead;
        final int _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        // Any non-zero stored value counts as read; a stored 2 would also give true.
        _tmpIsRead = _tmpIsReadInt != 0;
        final String _tmpZuid;
        // A NULL zuid column becomes a null field; the same check guards each text column up to
        // push_msg.
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpBrowser;
        if (_cursor.isNull(_cursorIndexOfBrowser)) {
          _tmpBrowser = null;
        } else {
          _tmpBrowser = _cursor.getString(_cursorIndexOfBrowser);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDateFormat;
        if (_cursor.isNull(_cursorIndexOfDateFormat)) {
          _tmpDateFormat = null;
        } else {
          _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpAddInfo;
        if (_cursor.isNull(_cursorIndexOfAddInfo)) {
          _tmpAddInfo = null;
        } else {
          _tmpAddInfo = _cursor.getString(_cursorIndexOfAddInfo);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final int _tmpSubCategory;
        // sub_category is read without a NULL check, matching the non-null int the adapter writes.
        _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        // Constructor arguments go in the table's column order, the same order the insert adapter
        // binds.
        _item = new UserNotification(_tmpId,_tmpIsRead,_tmpZuid,_tmpMode,_tmpCountry,_tmpDeviceName,_tmpCity,_tmpBrowser,_tmpCategory,_tmpLocation,_tmpDateFormat,_tmpTime,_tmpAddInfo,_tmpPushMsg,_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping a row throws, so
      // neither leaks back to the pool in a used state.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserNotification> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite returns them, unlike
    // getUserNotification.
    final String _sql = "SELECT * FROM UserNotification";
    // Zero argument slots, since the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads every row of every user; the mapping below is the same as in getUserNotification.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAddInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "add_info");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "push_msg");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
      // Presized to the cursor's row count; an empty table gives an empty list, never null.
      final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserNotification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsRead;
        final int _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmpIsReadInt != 0;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpBrowser;
        if (_cursor.isNull(_cursorIndexOfBrowser)) {
          _tmpBrowser = null;
        } else {
          _tmpBrowser = _cursor.getString(_cursorIndexOfBrowser);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDateFormat;
        if (_cursor.isNull(_cursorIndexOfDateFormat)) {
          _tmpDateFormat = null;
        } else {
          _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpAddInfo;
        if (_cursor.isNull(_cursorIndexOfAddInfo)) {
          _tmpAddInfo = null;
        } else {
          _tmpAddInfo = _cursor.getString(_cursorIndexOfAddInfo);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final int _tmpSubCategory;
        _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item = new UserNotification(_tmpId,_tmpIsRead,_tmpZuid,_tmpMode,_tmpCountry,_tmpDeviceName,_tmpCity,_tmpBrowser,_tmpCategory,_tmpLocation,_tmpDateFormat,_tmpTime,_tmpAddInfo,_tmpPushMsg,_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query object goes back to Room's pool after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserNotificationCount(final String userZuid, final boolean read) {
    // Counts one user's rows in one read state; a user with 4 rows of which 1 is read gets 3 for
    // read = false and 1 for read = true.
    final String _sql = "SELECT count(*) FROM UserNotification WHERE is_read = ? AND zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The boolean is turned into the same 1 or 0 the insert adapter stores, so the comparison
    // matches.
    final int _tmpRead1 = read ? 1 : 0;
    _statement.bindLong(1, _tmpRead1);
    // A null zuid binds NULL, so the count comes out 0.
    if (userZuid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userZuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always gives one row; the 0 fallback only covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        // Column 0 is the single count(*) column.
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
  public void insert(final UserNotification... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserNotification.insert(user);
      // Marking success before endTransaction is what makes it commit; without this call
      // endTransaction rolls the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateToRead(final boolean read, final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToRead.acquire();
    // Stored as 1 or 0, the same form the readers and getUserNotificationCount expect.
    final int _tmpRead1 = read ? 1 : 0;
    _stmt.bindLong(1, _tmpRead1);
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    // Arguments are bound before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its shared holder only after the transaction has ended, whether
      // the update succeeded or threw.
      __preparedStmtOfUpdateToRead.release(_stmt);
    }
  }

  @Override
  public int deleteNotification(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count is returned from inside try, and the finally block still ends the transaction
      // and releases the statement before the caller gets it.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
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
      // Released after endTransaction, so the next call can acquire the same statement again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserNotification> runtimeQuery(final SupportSQLiteQuery sortQuery) {
    final SupportSQLiteQuery _internalQuery = sortQuery;
    __db.assertNotSuspendingTransaction();
    // The query object comes from the caller and is never acquired from Room's pool here.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Looked up by name, so the caller's query may list the columns in any order as long as each
      // one is present.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAddInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "add_info");
      final int _cursorIndexOfPushMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "push_msg");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
      // Rows keep the order the caller's query gives them; nothing is sorted here.
      final List<UserNotification> _result = new ArrayList<UserNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserNotification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsRead;
        final int _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmpIsReadInt != 0;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpBrowser;
        if (_cursor.isNull(_cursorIndexOfBrowser)) {
          _tmpBrowser = null;
        } else {
          _tmpBrowser = _cursor.getString(_cursorIndexOfBrowser);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpDateFormat;
        if (_cursor.isNull(_cursorIndexOfDateFormat)) {
          _tmpDateFormat = null;
        } else {
          _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpAddInfo;
        if (_cursor.isNull(_cursorIndexOfAddInfo)) {
          _tmpAddInfo = null;
        } else {
          _tmpAddInfo = _cursor.getString(_cursorIndexOfAddInfo);
        }
        final String _tmpPushMsg;
        if (_cursor.isNull(_cursorIndexOfPushMsg)) {
          _tmpPushMsg = null;
        } else {
          _tmpPushMsg = _cursor.getString(_cursorIndexOfPushMsg);
        }
        final int _tmpSubCategory;
        _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item = new UserNotification(_tmpId,_tmpIsRead,_tmpZuid,_tmpMode,_tmpCountry,_tmpDeviceName,_tmpCity,_tmpBrowser,_tmpCategory,_tmpLocation,_tmpDateFormat,_tmpTime,_tmpAddInfo,_tmpPushMsg,_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object stays with the caller, who passed it in.
      _cursor.close();
    }
  }

  // The entity uses only column types Room maps directly, so no type converters are needed and the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
