/*
 * Stores and reads ticket thread records in the SQLite table DeskTicketThread through Room, with
 * one column for each field of DeskTicketThreadResponse. The constructor builds an insert adapter,
 * an update adapter and two reusable delete statements, all on the same database. Each write
 * method runs inside a transaction that commits only if no exception escapes, so a failed write
 * leaves the table as it was. The read methods bind one key into a pooled query, walk the cursor,
 * and copy each column into a new object through its setters. Booleans are stored as 1 or 0 and
 * strings as nullable text, and the parameter positions in every bind must match the column order
 * in the SQL text.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the unchecked warnings from the adapter fields, which are declared without type
 * arguments although they are created with DeskTicketThreadResponse.
 */
@SuppressWarnings("unchecked")
public class DeskTicketThreadDAO_Impl extends DeskTicketThreadDAO {
  /**
   * Database that every adapter, shared statement and query in this class runs against; it is also
   * used to open and close each transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity or a list of entities with the INSERT OR REPLACE text built in the
   * constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeskTicketThreadResponse;

  /**
   * Updates the row whose _id equals the entity's row id, binding the same 18 columns as the
   * insert plus one key parameter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeskTicketThreadResponse;

  /**
   * Reusable compiled delete for one ticket's threads; it must be acquired before use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketThreadsByTicket;

  /**
   * Reusable compiled delete that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTicketThreads;

  public DeskTicketThreadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter maps the 18 columns to parameters 1 to 18 in the order listed in the
    // INSERT, so adding a column means changing both the SQL text and every bind index after it.
    this.__insertionAdapterOfDeskTicketThreadResponse = new EntityInsertionAdapter<DeskTicketThreadResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so an entity that has never been saved is
        // not stored under the literal key 0. OR REPLACE removes any existing row that clashes on
        // a unique key before inserting the new one.
        return "INSERT OR REPLACE INTO `DeskTicketThread`(`_id`,`threadId`,`summary`,`isDraft`,`createdTime`,`direction`,`responderId`,`channel`,`content`,`ticketId`,`fromEmail`,`hasAttach`,`responderName`,`responderPhotoURL`,`type`,`attachment`,`isShowing`,`isLoaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeskTicketThreadResponse value) {
        // The row id is always bound as a number, even when it is 0; the SQL then turns 0 into
        // NULL.
        stmt.bindLong(1, value.getRowId());
        // Each nullable string is bound with bindNull when it is missing instead of being passed
        // to bindString, so the column ends up as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0. The read methods turn
        // any nonzero value back into true.
        _tmp = value.isDraft() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.getResponderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResponderId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannel());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        stmt.bindLong(10, value.getTicketId());
        if (value.getFromEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromEmail());
        }
        // The attachment flag is bound as the integer from getHasAttachVal, not as a boolean, and
        // the read methods give it back through setHasAttachVal unchanged.
        stmt.bindLong(12, value.getHasAttachVal());
        if (value.getResponderName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResponderName());
        }
        if (value.getResponderURL() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getResponderURL());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAttachmentsString());
        }
        final int _tmp_1;
        // isShowing and isLoaded use the same 1 and 0 encoding as isDraft.
        _tmp_1 = value.isShowing() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLoaded() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
      }
    };
    this.__updateAdapterOfDeskTicketThreadResponse = new EntityDeletionOrUpdateAdapter<DeskTicketThreadResponse>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 18 set every column, and parameter 19 picks the row by _id. If no row
        // has that _id, nothing changes. OR REPLACE means that an update clashing with another
        // row's unique key removes that other row.
        return "UPDATE OR REPLACE `DeskTicketThread` SET `_id` = ?,`threadId` = ?,`summary` = ?,`isDraft` = ?,`createdTime` = ?,`direction` = ?,`responderId` = ?,`channel` = ?,`content` = ?,`ticketId` = ?,`fromEmail` = ?,`hasAttach` = ?,`responderName` = ?,`responderPhotoURL` = ?,`type` = ?,`attachment` = ?,`isShowing` = ?,`isLoaded` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeskTicketThreadResponse value) {
        // Parameter 1 rewrites _id with the same row id that parameter 19 uses to find the row, so
        // the key stays the same.
        stmt.bindLong(1, value.getRowId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        final int _tmp;
        _tmp = value.isDraft() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.getResponderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResponderId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannel());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        stmt.bindLong(10, value.getTicketId());
        if (value.getFromEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromEmail());
        }
        stmt.bindLong(12, value.getHasAttachVal());
        if (value.getResponderName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResponderName());
        }
        if (value.getResponderURL() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getResponderURL());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAttachmentsString());
        }
        final int _tmp_1;
        _tmp_1 = value.isShowing() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLoaded() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // The WHERE key is the row id, not threadId, so an entity must carry the row id it was
        // stored or read with for this update to reach a row.
        stmt.bindLong(19, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteTicketThreadsByTicket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the numeric ticketId column, which matches the value bound by bindLong(10,
        // ...) on insert.
        final String _query = "DELETE FROM DeskTicketThread WHERE ticketId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTicketThreads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTicketThread";
        return _query;
      }
    };
  }

  @Override
  public void insertTicketThreads(List<DeskTicketThreadResponse> tickets) {
    // The whole list is inserted in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeskTicketThreadResponse.insert(tickets);
      // Marks the transaction to commit; it must come after the last write, because endTransaction
      // commits only when this was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketThread(DeskTicketThreadResponse ticket) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeskTicketThreadResponse.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTicketThread(DeskTicketThreadResponse contact) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the update built from this entity's values and gives back its affected-row
      // count; _total starts at 0 and is added to only once.
      _total +=__updateAdapterOfDeskTicketThreadResponse.handle(contact);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void ticketThreadsSync(long ticketId, ArrayList<DeskTicketThreadResponse> threads) {
    __db.beginTransaction();
    try {
      super.ticketThreadsSync(ticketId, threads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTicketThreads(long ticketId) {
    // The compiled statement is taken from the shared holder first and released in the finally
    // block after endTransaction, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketThreadsByTicket.acquire();
    __db.beginTransaction();
    try {
      // The ticket id is bound again on every call, since the acquired statement may be reused
      // from an earlier call.
      _stmt.bindLong(1, ticketId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketThreadsByTicket.release(_stmt);
    }
  }

  @Override
  public void deleteTicketThreads() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTicketThreads.acquire();
    __db.beginTransaction();
    try {
      // There are no parameters to bind; every row in the table is removed in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTicketThreads.release(_stmt);
    }
  }

  @Override
  public List<DeskTicketThreadResponse> getTicketThreads(long ticketId) {
    final String _sql = "SELECT * FROM DeskTicketThread WHERE ticketId = ?";
    // Takes a pooled query object sized for one argument; release() in the finally block gives it
    // back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    final Cursor cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the table.
      final int cursorIndexOfRowId = cursor.getColumnIndexOrThrow("_id");
      final int cursorIndexOfId = cursor.getColumnIndexOrThrow("threadId");
      final int cursorIndexOfSummary = cursor.getColumnIndexOrThrow("summary");
      final int cursorIndexOfIsDraft = cursor.getColumnIndexOrThrow("isDraft");
      final int cursorIndexOfCreatedTime = cursor.getColumnIndexOrThrow("createdTime");
      final int cursorIndexOfDirection = cursor.getColumnIndexOrThrow("direction");
      final int cursorIndexOfResponderId = cursor.getColumnIndexOrThrow("responderId");
      final int cursorIndexOfChannel = cursor.getColumnIndexOrThrow("channel");
      final int cursorIndexOfContent = cursor.getColumnIndexOrThrow("content");
      final int cursorIndexOfTicketId = cursor.getColumnIndexOrThrow("ticketId");
      final int cursorIndexOfFromEmail = cursor.getColumnIndexOrThrow("fromEmail");
      final int cursorIndexOfHasAttach = cursor.getColumnIndexOrThrow("hasAttach");
      final int cursorIndexOfResponderName = cursor.getColumnIndexOrThrow("responderName");
      final int cursorIndexOfResponderURL = cursor.getColumnIndexOrThrow("responderPhotoURL");
      final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int cursorIndexOfAttachmentsString = cursor.getColumnIndexOrThrow("attachment");
      final int cursorIndexOfIsShowing = cursor.getColumnIndexOrThrow("isShowing");
      final int cursorIndexOfIsLoaded = cursor.getColumnIndexOrThrow("isLoaded");
      // The list is given the cursor's row count as its initial size, so it does not need to grow
      // while rows are added.
      final List<DeskTicketThreadResponse> _result = new ArrayList<DeskTicketThreadResponse>(cursor.getCount());
      while(cursor.moveToNext()) {
        final DeskTicketThreadResponse _item;
        _item = new DeskTicketThreadResponse();
        // Every column is copied into a fresh object through its setter, mirroring the bind order
        // used when writing.
        _item.setRowId(cursor.getInt(cursorIndexOfRowId));
        final String _tmp;
        _tmp = cursor.getString(cursorIndexOfId);
        _item.setId(_tmp);
        final String _tmp_1;
        _tmp_1 = cursor.getString(cursorIndexOfSummary);
        _item.setSummary(_tmp_1);
        final boolean _tmp_2;
        // Any nonzero stored value reads back as true, so the 1 written on insert gives true and 0
        // gives false.
        _tmp_2 = cursor.getInt(cursorIndexOfIsDraft) != 0;
        _item.setDraft(_tmp_2);
        final String _tmp_3;
        _tmp_3 = cursor.getString(cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmp_3);
        final String _tmp_4;
        _tmp_4 = cursor.getString(cursorIndexOfDirection);
        _item.setDirection(_tmp_4);
        final String _tmp_5;
        _tmp_5 = cursor.getString(cursorIndexOfResponderId);
        _item.setResponderId(_tmp_5);
        final String _tmp_6;
        _tmp_6 = cursor.getString(cursorIndexOfChannel);
        _item.setChannel(_tmp_6);
        final String _tmp_7;
        _tmp_7 = cursor.getString(cursorIndexOfContent);
        _item.setContent(_tmp_7);
        final long _tmp_8;
        _tmp_8 = cursor.getLong(cursorIndexOfTicketId);
        _item.setTicketId(_tmp_8);
        final String _tmp_9;
        _tmp_9 = cursor.getString(cursorIndexOfFromEmail);
        _item.setFromEmail(_tmp_9);
        final int _tmp_10;
        _tmp_10 = cursor.getInt(cursorIndexOfHasAttach);
        _item.setHasAttachVal(_tmp_10);
        final String _tmp_11;
        _tmp_11 = cursor.getString(cursorIndexOfResponderName);
        _item.setResponderName(_tmp_11);
        final String _tmp_12;
        _tmp_12 = cursor.getString(cursorIndexOfResponderURL);
        _item.setResponderURL(_tmp_12);
        final String _tmp_13;
        _tmp_13 = cursor.getString(cursorIndexOfType);
        _item.setType(_tmp_13);
        final String _tmp_14;
        _tmp_14 = cursor.getString(cursorIndexOfAttachmentsString);
        _item.setAttachmentsString(_tmp_14);
        final boolean _tmp_15;
        _tmp_15 = cursor.getInt(cursorIndexOfIsShowing) != 0;
        _item.setShowing(_tmp_15);
        final boolean _tmp_16;
        _tmp_16 = cursor.getInt(cursorIndexOfIsLoaded) != 0;
        _item.setLoaded(_tmp_16);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the loop finishes or a getter throws.
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeskTicketThreadResponse getTicketThread(long threadId) {
    final String _sql = "SELECT * FROM DeskTicketThread WHERE threadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound as a number, while the threadId column is written from getId() as a string.
    _statement.bindLong(_argIndex, threadId);
    final Cursor cursor = __db.query(_statement);
    try {
      final int cursorIndexOfRowId = cursor.getColumnIndexOrThrow("_id");
      final int cursorIndexOfId = cursor.getColumnIndexOrThrow("threadId");
      final int cursorIndexOfSummary = cursor.getColumnIndexOrThrow("summary");
      final int cursorIndexOfIsDraft = cursor.getColumnIndexOrThrow("isDraft");
      final int cursorIndexOfCreatedTime = cursor.getColumnIndexOrThrow("createdTime");
      final int cursorIndexOfDirection = cursor.getColumnIndexOrThrow("direction");
      final int cursorIndexOfResponderId = cursor.getColumnIndexOrThrow("responderId");
      final int cursorIndexOfChannel = cursor.getColumnIndexOrThrow("channel");
      final int cursorIndexOfContent = cursor.getColumnIndexOrThrow("content");
      final int cursorIndexOfTicketId = cursor.getColumnIndexOrThrow("ticketId");
      final int cursorIndexOfFromEmail = cursor.getColumnIndexOrThrow("fromEmail");
      final int cursorIndexOfHasAttach = cursor.getColumnIndexOrThrow("hasAttach");
      final int cursorIndexOfResponderName = cursor.getColumnIndexOrThrow("responderName");
      final int cursorIndexOfResponderURL = cursor.getColumnIndexOrThrow("responderPhotoURL");
      final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int cursorIndexOfAttachmentsString = cursor.getColumnIndexOrThrow("attachment");
      final int cursorIndexOfIsShowing = cursor.getColumnIndexOrThrow("isShowing");
      final int cursorIndexOfIsLoaded = cursor.getColumnIndexOrThrow("isLoaded");
      final DeskTicketThreadResponse _result;
      // Only the first row is read. Any further rows with the same threadId are ignored.
      if(cursor.moveToFirst()) {
        _result = new DeskTicketThreadResponse();
        _result.setRowId(cursor.getInt(cursorIndexOfRowId));
        final String _tmp;
        _tmp = cursor.getString(cursorIndexOfId);
        _result.setId(_tmp);
        final String _tmp_1;
        _tmp_1 = cursor.getString(cursorIndexOfSummary);
        _result.setSummary(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = cursor.getInt(cursorIndexOfIsDraft) != 0;
        _result.setDraft(_tmp_2);
        final String _tmp_3;
        _tmp_3 = cursor.getString(cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmp_3);
        final String _tmp_4;
        _tmp_4 = cursor.getString(cursorIndexOfDirection);
        _result.setDirection(_tmp_4);
        final String _tmp_5;
        _tmp_5 = cursor.getString(cursorIndexOfResponderId);
        _result.setResponderId(_tmp_5);
        final String _tmp_6;
        _tmp_6 = cursor.getString(cursorIndexOfChannel);
        _result.setChannel(_tmp_6);
        final String _tmp_7;
        _tmp_7 = cursor.getString(cursorIndexOfContent);
        _result.setContent(_tmp_7);
        final long _tmp_8;
        _tmp_8 = cursor.getLong(cursorIndexOfTicketId);
        _result.setTicketId(_tmp_8);
        final String _tmp_9;
        _tmp_9 = cursor.getString(cursorIndexOfFromEmail);
        _result.setFromEmail(_tmp_9);
        final int _tmp_10;
        _tmp_10 = cursor.getInt(cursorIndexOfHasAttach);
        _result.setHasAttachVal(_tmp_10);
        final String _tmp_11;
        _tmp_11 = cursor.getString(cursorIndexOfResponderName);
        _result.setResponderName(_tmp_11);
        final String _tmp_12;
        _tmp_12 = cursor.getString(cursorIndexOfResponderURL);
        _result.setResponderURL(_tmp_12);
        final String _tmp_13;
        _tmp_13 = cursor.getString(cursorIndexOfType);
        _result.setType(_tmp_13);
        final String _tmp_14;
        _tmp_14 = cursor.getString(cursorIndexOfAttachmentsString);
        _result.setAttachmentsString(_tmp_14);
        final boolean _tmp_15;
        _tmp_15 = cursor.getInt(cursorIndexOfIsShowing) != 0;
        _result.setShowing(_tmp_15);
        final boolean _tmp_16;
        _tmp_16 = cursor.getInt(cursorIndexOfIsLoaded) != 0;
        _result.setLoaded(_tmp_16);
      } else {
        // No matching row gives null, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when a row is found, not
      // only on failure.
      cursor.close();
      _statement.release();
    }
  }
}
