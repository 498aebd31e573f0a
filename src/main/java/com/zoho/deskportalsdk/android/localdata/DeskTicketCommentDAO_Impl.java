/*
 * Keeps ticket comments in the DeskTicketComment table of a Room database, as the concrete
 * DeskTicketCommentDAO. The constructor ties an insert adapter, an update adapter and three
 * reusable delete statements to one database handle. Each write method wraps its statement in a
 * transaction that commits only if the statement returns normally. The read methods bind an id
 * into a pooled query, walk the cursor and copy every column into a new DeskTicketCommentResponse.
 * ticketCommentsSync runs the superclass steps inside a single transaction.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "UnnecessaryLocalVariable"})
public class DeskTicketCommentDAO_Impl extends DeskTicketCommentDAO {
    // Database handle shared by both adapters, the three delete statements and both queries; every
    // transaction in this class begins and ends on it.
    private final RoomDatabase __db;

    // Writes a comment with INSERT OR REPLACE, so a row that conflicts on a key is replaced rather
    // than rejected.
    private final EntityInsertionAdapter __insertionAdapterOfDeskTicketCommentResponse;

    // Rewrites all twelve columns of the row whose _id equals the comment's rowId.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeskTicketCommentResponse;

    // Reusable statement that deletes every comment of one ticket; its ticketId is bound on each
    // use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComments;

    // Reusable statement that deletes the comments whose commentId matches the bound value.
    private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComment;

    // Reusable statement with no parameters that empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComments_1;

    public DeskTicketCommentDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeskTicketCommentResponse = new EntityInsertionAdapter<DeskTicketCommentResponse>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns the next free _id.
                // For example, a comment with rowId 0 gets a new row, while rowId 7 replaces row 7
                // through OR REPLACE.
                return "INSERT OR REPLACE INTO `DeskTicketComment`(`_id`,`commenterId`,`content`,`commentId`,`commentedTime`,`direction`,`modifiedTime`,`type`,`ticketId`,`commenterName`,`commenterPhotoURL`,`attachment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeskTicketCommentResponse value) {
                // Placeholders 1 to 12 follow the column list in createQuery. rowId and ticketId
                // are bound as longs with no null check; every other field is a nullable string.
                stmt.bindLong(1, value.getRowId());
                // A null field is sent through bindNull instead of bindString, so the column is
                // stored as SQL NULL.
                if (value.getCommenterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommenterId());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getContent());
                }
                // The comment's id goes into the commentId column. getTicketComment and
                // deleteTicketComment match on that column, not on _id.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getCommentedTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCommentedTime());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDirection());
                }
                if (value.getModifiedTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModifiedTime());
                }
                if (value.getType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getType());
                }
                stmt.bindLong(9, value.getTicketId());
                if (value.getCommenterName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCommenterName());
                }
                if (value.getCommenterPhotoURL() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCommenterPhotoURL());
                }
                // Attachments are stored as one string in the attachment column and are read back
                // unchanged by the queries below.
                if (value.getAttachmentsString() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAttachmentsString());
                }
            }
        };
        this.__updateAdapterOfDeskTicketCommentResponse = new EntityDeletionOrUpdateAdapter<DeskTicketCommentResponse>(__db) {
            @Override
            public String createQuery() {
                // The OR REPLACE conflict clause lets an update that clashes with another row's
                // constraint replace that row. A comment whose rowId matches no existing _id
                // updates nothing.
                return "UPDATE OR REPLACE `DeskTicketComment` SET `_id` = ?,`commenterId` = ?,`content` = ?,`commentId` = ?,`commentedTime` = ?,`direction` = ?,`modifiedTime` = ?,`type` = ?,`ticketId` = ?,`commenterName` = ?,`commenterPhotoURL` = ?,`attachment` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeskTicketCommentResponse value) {
                // Parameters 1 to 12 mirror the insert adapter, except rowId is bound as is,
                // without the nullif step.
                stmt.bindLong(1, value.getRowId());
                if (value.getCommenterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommenterId());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getContent());
                }
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getCommentedTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCommentedTime());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDirection());
                }
                if (value.getModifiedTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModifiedTime());
                }
                if (value.getType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getType());
                }
                stmt.bindLong(9, value.getTicketId());
                if (value.getCommenterName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCommenterName());
                }
                if (value.getCommenterPhotoURL() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCommenterPhotoURL());
                }
                if (value.getAttachmentsString() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAttachmentsString());
                }
                // Parameter 13 is the WHERE key, so the row is found by its current rowId, which
                // parameter 1 writes back unchanged.
                stmt.bindLong(13, value.getRowId());
            }
        };
        this.__preparedStmtOfDeleteTicketComments = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Used by deleteTicketComments(long), which binds the ticket id as the only
                // parameter.
                final String _query = "DELETE FROM DeskTicketComment WHERE ticketId= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTicketComment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Used by deleteTicketComment, which binds the comment id as the only parameter.
                final String _query = "DELETE FROM DeskTicketComment WHERE commentId= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTicketComments_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Used by the no-argument deleteTicketComments, which binds nothing.
                final String _query = "DELETE FROM DeskTicketComment";
                return _query;
            }
        };
    }

    @Override
    public void insertTicketComments(List<DeskTicketCommentResponse> commentsList) {
        // The whole list is inserted in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
        // An empty list commits an empty transaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeskTicketCommentResponse.insert(commentsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertTicketComment(DeskTicketCommentResponse comment) {
        __db.beginTransaction();
        try {
            // Single-row insert, with the same 0-to-new-id rule as the list insert.
            __insertionAdapterOfDeskTicketCommentResponse.insert(comment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateTicketComment(DeskTicketCommentResponse comment) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this comment; the number of rows it changed is not
            // returned to the caller.
            __updateAdapterOfDeskTicketCommentResponse.handle(comment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void ticketCommentsSync(final long ticketId,
                                   final ArrayList<DeskTicketCommentResponse> commentsList) {
        __db.beginTransaction();
        try {
            // Whatever the superclass method writes is committed only if it returns normally. An
            // exception rolls back all of its steps together.
            super.ticketCommentsSync(ticketId, commentsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTicketComments(long ticketId) {
        // The shared statement is taken before the transaction. In the finally block it is
        // released after endTransaction, so it goes back to its pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComments.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binds the ticket id to parameter 1 of the shared statement; each call rebinds it
            // before executing.
            _stmt.bindLong(_argIndex, ticketId);
            // Deletes every comment of that ticket; a ticket with no comments deletes nothing and
            // still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTicketComments.release(_stmt);
        }
    }

    @Override
    public void deleteTicketComment(long commentId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComment.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binds the comment id to parameter 1; each call rebinds it before executing.
            _stmt.bindLong(_argIndex, commentId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTicketComment.release(_stmt);
        }
    }

    @Override
    public void deleteTicketComments() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComments_1.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in the table, whatever ticket it belongs to.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTicketComments_1.release(_stmt);
        }
    }

    @Override
    public List<DeskTicketCommentResponse> getTicketComments(long ticketId) {
        final String _sql = "SELECT * FROM DeskTicketComment WHERE ticketId = ?";
        // Takes a pooled query with room for one bind argument; it is released in the finally
        // block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticketId);
        // Runs the query directly on the database with no explicit transaction, because it only
        // reads.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if
            // the table lacks one of these columns.
            final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCommenterId = _cursor.getColumnIndexOrThrow("commenterId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("commentId");
            final int _cursorIndexOfCommentedTime = _cursor.getColumnIndexOrThrow("commentedTime");
            final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
            final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
            final int _cursorIndexOfCommenterName = _cursor.getColumnIndexOrThrow("commenterName");
            final int _cursorIndexOfCommenterPhotoURL = _cursor.getColumnIndexOrThrow("commenterPhotoURL");
            final int _cursorIndexOfAttachmentsString = _cursor.getColumnIndexOrThrow("attachment");
            // The list is sized from the cursor's row count. A ticket with no comments yields an
            // empty list, not null.
            final List<DeskTicketCommentResponse> _result = new ArrayList<DeskTicketCommentResponse>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeskTicketCommentResponse _item;
                _item = new DeskTicketCommentResponse();
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _item.setCommenterId(_cursor.getString(_cursorIndexOfCommenterId));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                // The commentId column fills the comment's id, matching how the adapters bind
                // getId.
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setCommentedTime(_cursor.getString(_cursorIndexOfCommentedTime));
                _item.setDirection(_cursor.getString(_cursorIndexOfDirection));
                _item.setModifiedTime(_cursor.getString(_cursorIndexOfModifiedTime));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setTicketId(_cursor.getLong(_cursorIndexOfTicketId));
                _item.setCommenterName(_cursor.getString(_cursorIndexOfCommenterName));
                _item.setCommenterPhotoURL(_cursor.getString(_cursorIndexOfCommenterPhotoURL));
                // The attachment column is copied back as one string, as it was stored.
                _item.setAttachmentsString(_cursor.getString(_cursorIndexOfAttachmentsString));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DeskTicketCommentResponse getTicketComment(long commentId) {
        final String _sql = "SELECT * FROM DeskTicketComment WHERE commentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, commentId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCommenterId = _cursor.getColumnIndexOrThrow("commenterId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("commentId");
            final int _cursorIndexOfCommentedTime = _cursor.getColumnIndexOrThrow("commentedTime");
            final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
            final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
            final int _cursorIndexOfCommenterName = _cursor.getColumnIndexOrThrow("commenterName");
            final int _cursorIndexOfCommenterPhotoURL = _cursor.getColumnIndexOrThrow("commenterPhotoURL");
            final int _cursorIndexOfAttachmentsString = _cursor.getColumnIndexOrThrow("attachment");
            final DeskTicketCommentResponse _result;
            // Only the first matching row is read. Any other rows with the same commentId are
            // ignored, and with no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new DeskTicketCommentResponse();
                _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _result.setCommenterId(_cursor.getString(_cursorIndexOfCommenterId));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setCommentedTime(_cursor.getString(_cursorIndexOfCommentedTime));
                _result.setDirection(_cursor.getString(_cursorIndexOfDirection));
                _result.setModifiedTime(_cursor.getString(_cursorIndexOfModifiedTime));
                _result.setType(_cursor.getString(_cursorIndexOfType));
                _result.setTicketId(_cursor.getLong(_cursorIndexOfTicketId));
                _result.setCommenterName(_cursor.getString(_cursorIndexOfCommenterName));
                _result.setCommenterPhotoURL(_cursor.getString(_cursorIndexOfCommenterPhotoURL));
                _result.setAttachmentsString(_cursor.getString(_cursorIndexOfAttachmentsString));
            } else {
                // Callers must check for null when no comment has this id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
