/*
 * Caches help-desk ticket records in a local SQLite table named DeskTickets through Room, mapping
 * each DeskTicketResponse field to one of 31 columns and back. The constructor builds three
 * reusable statements: an insert-or-replace adapter, an update-or-replace adapter keyed on _id,
 * and a delete-all statement. The write methods run these inside a database transaction, so a
 * failure partway rolls back every row touched in that call. The read methods query the table,
 * copy each cursor row column by column into a fresh DeskTicketResponse, and close the cursor and
 * release the query before returning. Writing and reading use the same column-to-field mapping, so
 * a ticket saved here comes back with the same field values.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskTicketResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete data-access class for the ticket table; each abstract query declared by DeskTicketDAO
 * is backed here by hand-bound SQL, and ticketsSync reuses the base class logic inside a
 * transaction.
 */
public class DeskTicketDAO_Impl extends DeskTicketDAO {
  /**
   * Database handle shared by all adapters and queries below; every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once in the constructor and reused for every insert call, so a batch of tickets binds
   * the same statement many times instead of preparing SQL per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeskTicketResponse;

  /**
   * Runs the UPDATE that matches a row by its _id; used only by updateTicket.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeskTicketResponse;

  /**
   * Pooled DELETE statement; it must be handed back with release after each acquire, which
   * deleteTicketsList does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketsList;

  /**
   * Builds every statement up front from the given database, so this object must not be created
   * before that database is ready to compile SQL.
   */
  public DeskTicketDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: its bind method fills the 31 placeholders in column order for each ticket
    // passed to insert.
    this.__insertionAdapterOfDeskTicketResponse = new EntityInsertionAdapter<DeskTicketResponse>(__db) {
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a unique or primary key replace the
        // stored row instead of failing, so saving a ticket list twice keeps one copy per key.
        // nullif(?, 0) turns a row id of 0 into NULL before it reaches _id, while any other id is
        // written unchanged; for example getRowId() 0 stores NULL and 7 stores 7.
        return "INSERT OR REPLACE INTO `DeskTickets`(`_id`,`ticketnumber`,`modifiedTime`,`subject`,`dueDate`,`departmentId`,`channel`,`threadCount`,`priority`,`assigneeId`,`closedTime`,`commentCount`,`createdTime`,`ticketId`,`status`,`responseDueDate`,`phone`,`resolution`,`productId`,`contactId`,`email`,`classification`,`descriptionData`,`category`,`creatorName`,`creatorPhotoURL`,`assigneeName`,`assigneephotoURL`,`modifiedByUserID`,`modifiedByUsername`,`modifiedByUserphotoURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 31 in the same order as the column list in createQuery; adding or
      // moving a column means changing both the SQL text and these indexes together, or values
      // land in the wrong columns.
      public void bind(SupportSQLiteStatement stmt, DeskTicketResponse value) {
        // The row id is a primitive and is always bound as a number; the nullif in the SQL, not
        // this line, handles the zero case.
        stmt.bindLong(1, value.getRowId());
        // Each nullable string field follows the same rule: a null getter result binds SQL NULL
        // rather than an empty string, so a read returns null again for that field.
        if (value.getTicketNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketNumber());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDueDate());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        // Thread count is kept as text, both here and on read, so any numeric sorting or
        // arithmetic on it has to convert the string first.
        if (value.getThreadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThreadCount());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriority());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssigneeId());
        }
        if (value.getClosedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClosedTime());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentCount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTime());
        }
        // The field returned by getId() is written to the ticketId column, which getTicket later
        // filters on.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getResponseDueDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDueDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getResolution());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProductId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getContactId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getClassification() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClassification());
        }
        // getDescription() is stored under the column descriptionData, not description; the read
        // methods map it back through the same column name.
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategory());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatorName());
        }
        if (value.getCreatorPhotoURL() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatorPhotoURL());
        }
        if (value.getAssigneeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAssigneeName());
        }
        if (value.getAssigneePhotoURL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssigneePhotoURL());
        }
        // Modified-by user id is a primitive long, so it is bound without a null check and can
        // never be stored as NULL through this adapter.
        stmt.bindLong(29, value.getModifiedByUserID());
        if (value.getModifiedByUserName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getModifiedByUserName());
        }
        if (value.getModifiedByUserPhotoURL() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifiedByUserPhotoURL());
        }
      }
    };
    // Update adapter: each call to handle binds one ticket and runs the UPDATE, touching the row
    // whose _id equals the ticket's row id.
    this.__updateAdapterOfDeskTicketResponse = new EntityDeletionOrUpdateAdapter<DeskTicketResponse>(__db) {
      public String createQuery() {
        // UPDATE OR REPLACE lets the new values overwrite another row that would clash on a unique
        // column rather than abort; _id is also rewritten, to the same value it is matched on, so
        // the key does not change.
        return "UPDATE OR REPLACE `DeskTickets` SET `_id` = ?,`ticketnumber` = ?,`modifiedTime` = ?,`subject` = ?,`dueDate` = ?,`departmentId` = ?,`channel` = ?,`threadCount` = ?,`priority` = ?,`assigneeId` = ?,`closedTime` = ?,`commentCount` = ?,`createdTime` = ?,`ticketId` = ?,`status` = ?,`responseDueDate` = ?,`phone` = ?,`resolution` = ?,`productId` = ?,`contactId` = ?,`email` = ?,`classification` = ?,`descriptionData` = ?,`category` = ?,`creatorName` = ?,`creatorPhotoURL` = ?,`assigneeName` = ?,`assigneephotoURL` = ?,`modifiedByUserID` = ?,`modifiedByUsername` = ?,`modifiedByUserphotoURL` = ? WHERE `_id` = ?";
      }

      // Parameters 1 to 31 are bound exactly as in the insert adapter; only the WHERE clause adds
      // a 32nd.
      public void bind(SupportSQLiteStatement stmt, DeskTicketResponse value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getTicketNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketNumber());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDueDate());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        if (value.getThreadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThreadCount());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriority());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssigneeId());
        }
        if (value.getClosedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClosedTime());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentCount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getResponseDueDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDueDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getResolution());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProductId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getContactId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getClassification() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClassification());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategory());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatorName());
        }
        if (value.getCreatorPhotoURL() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatorPhotoURL());
        }
        if (value.getAssigneeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAssigneeName());
        }
        if (value.getAssigneePhotoURL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssigneePhotoURL());
        }
        stmt.bindLong(29, value.getModifiedByUserID());
        if (value.getModifiedByUserName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getModifiedByUserName());
        }
        if (value.getModifiedByUserPhotoURL() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifiedByUserPhotoURL());
        }
        // The 32nd placeholder is the WHERE _id value; with row id 7 the statement updates only
        // the row whose _id is 7, and if no row has that id nothing changes and no error is
        // raised.
        stmt.bindLong(32, value.getRowId());
      }
    };
    // Deletes every row in DeskTickets, with no filter.
    this.__preparedStmtOfDeleteTicketsList = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        String _query = "DELETE FROM DeskTickets";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list as one transaction: either every ticket is written or, if any insert
   * throws, none of them stay.
   */
  public void insertTicketsList(List<DeskTicketResponse> ticketList) {
    // Opening the transaction before the first insert also spares SQLite a separate commit for
    // each row in the list.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfDeskTicketResponse.insert(ticketList);
      // Marks the work for commit; if insert throws before this line, endTransaction in the
      // finally block rolls everything back.
      this.__db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when an exception is propagating to the
      // caller.
      this.__db.endTransaction();
    }
  }

  /**
   * Updates a single ticket by its row id inside its own transaction; the parameter is one ticket
   * even though it is named ticketList.
   */
  public void updateTicket(DeskTicketResponse ticketList) {
    this.__db.beginTransaction();
    try {
      // handle returns how many rows changed, which is dropped here, so callers cannot tell
      // whether the row id matched an existing row.
      this.__updateAdapterOfDeskTicketResponse.handle(ticketList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs whatever the base class ticketsSync does, for example a delete followed by an insert, as
   * one atomic unit, so a reader never sees the table half-replaced and a failure restores the
   * earlier rows.
   */
  public void ticketsSync(List<DeskTicketResponse> ticketList) {
    this.__db.beginTransaction();
    try {
      // Calls the base implementation, whose own DAO calls join this outer transaction instead of
      // each committing separately.
      super.ticketsSync(ticketList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Empties the ticket table in a transaction, using the shared DELETE statement.
   */
  public void deleteTicketsList() {
    // Acquired before the transaction so the same pooled statement can be reused; it is returned
    // to the pool in the finally block.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTicketsList.acquire();
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored; on an empty
      // table it simply deletes nothing.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once it is no
      // longer in use.
      this.__preparedStmtOfDeleteTicketsList.release(_stmt);
    }
  }

  /**
   * Reads every cached ticket into a new list, newest first by modifiedTime; an empty table yields
   * an empty list, not null.
   */
  public List<DeskTicketResponse> getTickets() {
    // modifiedTime is stored as text, so DESC sorts by string comparison, not numeric value; for
    // example "9" sorts above "10".
    final String _sql = "SELECT * FROM DeskTickets ORDER BY modifiedTime DESC ";
    // Takes a pooled query with zero bind arguments; it must be released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is not wrapped in a transaction; it reads whatever rows are committed at the
    // moment it runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, so each row avoids name lookups;
      // getColumnIndexOrThrow fails fast with an exception if the table lacks any expected column.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTicketNumber = _cursor.getColumnIndexOrThrow("ticketnumber");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("threadCount");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfAssigneeId = _cursor.getColumnIndexOrThrow("assigneeId");
      final int _cursorIndexOfClosedTime = _cursor.getColumnIndexOrThrow("closedTime");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ticketId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfResponseDueDate = _cursor.getColumnIndexOrThrow("responseDueDate");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfClassification = _cursor.getColumnIndexOrThrow("classification");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("descriptionData");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfCreatorName = _cursor.getColumnIndexOrThrow("creatorName");
      final int _cursorIndexOfCreatorPhotoURL = _cursor.getColumnIndexOrThrow("creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = _cursor.getColumnIndexOrThrow("assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = _cursor.getColumnIndexOrThrow("assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = _cursor.getColumnIndexOrThrow("modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = _cursor.getColumnIndexOrThrow("modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = _cursor.getColumnIndexOrThrow("modifiedByUserphotoURL");
      // Presizing with the cursor's row count avoids growing the list as rows are added.
      final List<DeskTicketResponse> _result = new ArrayList<DeskTicketResponse>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and the loop stops at
      // the end of the result.
      while(_cursor.moveToNext()) {
        final DeskTicketResponse _item;
        final int _tmpRowId;
        // The _id value is read as an int although it is bound as a long when written, so row ids
        // beyond the int range would not survive the round trip.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpDueDate;
        _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final String _tmpThreadCount;
        _tmpThreadCount = _cursor.getString(_cursorIndexOfThreadCount);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpAssigneeId;
        _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
        final String _tmpClosedTime;
        _tmpClosedTime = _cursor.getString(_cursorIndexOfClosedTime);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpResponseDueDate;
        _tmpResponseDueDate = _cursor.getString(_cursorIndexOfResponseDueDate);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpClassification;
        _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpCreatorName;
        _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        final String _tmpCreatorPhotoURL;
        _tmpCreatorPhotoURL = _cursor.getString(_cursorIndexOfCreatorPhotoURL);
        final String _tmpAssigneeName;
        _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
        final String _tmpAssigneePhotoURL;
        _tmpAssigneePhotoURL = _cursor.getString(_cursorIndexOfAssigneePhotoURL);
        // Each row gets a new DeskTicketResponse filled through setters, so the returned objects
        // share no state with one another or with the cursor.
        _item = new DeskTicketResponse();
        _item.setRowId(_tmpRowId);
        _item.setTicketNumber(_tmpTicketNumber);
        _item.setModifiedTime(_tmpModifiedTime);
        _item.setSubject(_tmpSubject);
        _item.setDueDate(_tmpDueDate);
        _item.setDepartmentId(_tmpDepartmentId);
        _item.setChannel(_tmpChannel);
        _item.setThreadCount(_tmpThreadCount);
        _item.setPriority(_tmpPriority);
        _item.setAssigneeId(_tmpAssigneeId);
        _item.setClosedTime(_tmpClosedTime);
        _item.setCommentCount(_tmpCommentCount);
        _item.setCreatedTime(_tmpCreatedTime);
        _item.setId(_tmpId);
        _item.setStatus(_tmpStatus);
        _item.setResponseDueDate(_tmpResponseDueDate);
        _item.setPhone(_tmpPhone);
        _item.setResolution(_tmpResolution);
        _item.setProductId(_tmpProductId);
        _item.setContactId(_tmpContactId);
        _item.setEmail(_tmpEmail);
        _item.setClassification(_tmpClassification);
        _item.setDescription(_tmpDescription);
        _item.setCategory(_tmpCategory);
        _item.setCreatorName(_tmpCreatorName);
        _item.setCreatorPhotoURL(_tmpCreatorPhotoURL);
        _item.setAssigneeName(_tmpAssigneeName);
        _item.setAssigneePhotoURL(_tmpAssigneePhotoURL);
        // The modified-by fields are read after the others, but since each comes from its own
        // column index the order of these reads does not change the result.
        final long _tmpModifiedByUserID;
        _tmpModifiedByUserID = _cursor.getLong(_cursorIndexOfModifiedByUserID);
        _item.setModifiedByUserID(_tmpModifiedByUserID);
        final String _tmpModifiedByUserName;
        _tmpModifiedByUserName = _cursor.getString(_cursorIndexOfModifiedByUserName);
        _item.setModifiedByUserName(_tmpModifiedByUserName);
        final String _tmpModifiedByUserPhotoURL;
        _tmpModifiedByUserPhotoURL = _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
        _item.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
        _result.add(_item);
      }
      // Returned before the finally block runs, but the finally block still closes the cursor and
      // releases the query first.
      return _result;
    } finally {
      // Closing the cursor frees its window memory; skipping it would leak resources on every
      // call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one cached ticket by ticketId and returns it, or null when no row matches.
   */
  public DeskTicketResponse getTicket(long ticketId) {
    // If several rows share the same ticketId, ORDER BY modifiedTime DESC decides which comes
    // first, and only that row is returned.
    final String _sql = "SELECT * FROM DeskTickets WHERE ticketId = ? ORDER BY modifiedTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as the single numeric placeholder, which also keeps the value out of the SQL
    // text.
    _statement.bindLong(_argIndex, ticketId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTicketNumber = _cursor.getColumnIndexOrThrow("ticketnumber");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("threadCount");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfAssigneeId = _cursor.getColumnIndexOrThrow("assigneeId");
      final int _cursorIndexOfClosedTime = _cursor.getColumnIndexOrThrow("closedTime");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ticketId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfResponseDueDate = _cursor.getColumnIndexOrThrow("responseDueDate");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfClassification = _cursor.getColumnIndexOrThrow("classification");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("descriptionData");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfCreatorName = _cursor.getColumnIndexOrThrow("creatorName");
      final int _cursorIndexOfCreatorPhotoURL = _cursor.getColumnIndexOrThrow("creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = _cursor.getColumnIndexOrThrow("assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = _cursor.getColumnIndexOrThrow("assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = _cursor.getColumnIndexOrThrow("modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = _cursor.getColumnIndexOrThrow("modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = _cursor.getColumnIndexOrThrow("modifiedByUserphotoURL");
      final DeskTicketResponse _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below; only
      // the first row is mapped even when more match.
      if(_cursor.moveToFirst()) {
        final DeskTicketResponse _tmp;
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpDueDate;
        _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final String _tmpThreadCount;
        _tmpThreadCount = _cursor.getString(_cursorIndexOfThreadCount);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpAssigneeId;
        _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
        final String _tmpClosedTime;
        _tmpClosedTime = _cursor.getString(_cursorIndexOfClosedTime);
        final String _tmpCommentCount;
        _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpResponseDueDate;
        _tmpResponseDueDate = _cursor.getString(_cursorIndexOfResponseDueDate);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpClassification;
        _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpCreatorName;
        _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        final String _tmpCreatorPhotoURL;
        _tmpCreatorPhotoURL = _cursor.getString(_cursorIndexOfCreatorPhotoURL);
        final String _tmpAssigneeName;
        _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
        final String _tmpAssigneePhotoURL;
        _tmpAssigneePhotoURL = _cursor.getString(_cursorIndexOfAssigneePhotoURL);
        _tmp = new DeskTicketResponse();
        _tmp.setRowId(_tmpRowId);
        _tmp.setTicketNumber(_tmpTicketNumber);
        _tmp.setModifiedTime(_tmpModifiedTime);
        _tmp.setSubject(_tmpSubject);
        _tmp.setDueDate(_tmpDueDate);
        _tmp.setDepartmentId(_tmpDepartmentId);
        _tmp.setChannel(_tmpChannel);
        _tmp.setThreadCount(_tmpThreadCount);
        _tmp.setPriority(_tmpPriority);
        _tmp.setAssigneeId(_tmpAssigneeId);
        _tmp.setClosedTime(_tmpClosedTime);
        _tmp.setCommentCount(_tmpCommentCount);
        _tmp.setCreatedTime(_tmpCreatedTime);
        _tmp.setId(_tmpId);
        _tmp.setStatus(_tmpStatus);
        _tmp.setResponseDueDate(_tmpResponseDueDate);
        _tmp.setPhone(_tmpPhone);
        _tmp.setResolution(_tmpResolution);
        _tmp.setProductId(_tmpProductId);
        _tmp.setContactId(_tmpContactId);
        _tmp.setEmail(_tmpEmail);
        _tmp.setClassification(_tmpClassification);
        _tmp.setDescription(_tmpDescription);
        _tmp.setCategory(_tmpCategory);
        _tmp.setCreatorName(_tmpCreatorName);
        _tmp.setCreatorPhotoURL(_tmpCreatorPhotoURL);
        _tmp.setAssigneeName(_tmpAssigneeName);
        _tmp.setAssigneePhotoURL(_tmpAssigneePhotoURL);
        final long _tmpModifiedByUserID;
        _tmpModifiedByUserID = _cursor.getLong(_cursorIndexOfModifiedByUserID);
        _tmp.setModifiedByUserID(_tmpModifiedByUserID);
        final String _tmpModifiedByUserName;
        _tmpModifiedByUserName = _cursor.getString(_cursorIndexOfModifiedByUserName);
        _tmp.setModifiedByUserName(_tmpModifiedByUserName);
        final String _tmpModifiedByUserPhotoURL;
        _tmpModifiedByUserPhotoURL = _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
        _tmp.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
        _result = _tmp;
      } else {
        // A missing ticket is reported as null rather than an exception, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed on both the found and not-found paths, and also when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
