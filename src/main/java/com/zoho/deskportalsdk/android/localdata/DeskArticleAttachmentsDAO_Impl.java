/*
 * Implements the attachment DAO over a RoomDatabase, using one insertion adapter and two reusable
 * delete statements built in the constructor. Each write opens a transaction, marks it successful
 * only after the work returns, and ends it in a finally block, so an exception rolls the write
 * back. The read turns cursor rows back into DeskAttachmentResponse objects by looking up columns
 * by name.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskArticleAttachmentsDAO_Impl extends DeskArticleAttachmentsDAO {
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT OR REPLACE statement and binds one entity per row; every insert
     * call reuses it.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Shared statements are compiled once and handed out by acquire and release, so each caller
     * must release what it acquired.
     */
    private final SharedSQLiteStatement deleteArticleAttachmentsStatement;

    private final SharedSQLiteStatement deleteAllArticleAttachmentsStatement;

    public DeskArticleAttachmentsDAO_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DeskAttachmentResponse>(db) {
            public String createQuery() {
                // nullif(?, 0) stores a row id of 0 as NULL, which lets SQLite choose the key when
                // _id is the integer primary key. OR REPLACE deletes any row that clashes on a
                // unique key before inserting.
                return "INSERT OR REPLACE INTO `ArticleAttachments`(`_id`,`size`,`name`,`attachmentId`,`articleId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DeskAttachmentResponse value) {
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getSize());
                // bindString does not accept null, so null names and ids are bound as SQL NULL.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                stmt.bindLong(5, value.getArticleId());
            }
        };
        this.deleteArticleAttachmentsStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM ArticleAttachments WHERE articleId= ?";
            }
        };
        this.deleteAllArticleAttachmentsStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM ArticleAttachments";
            }
        };
    }

    public void insertArticleAttachments(ArrayList<DeskAttachmentResponse> deskArticleAttachmentResponseArrayList) {
        this.db.beginTransaction();
        try {
            // The whole list is written inside this one transaction; if any row throws, none of
            // the list is kept.
            this.insertionAdapter.insert(deskArticleAttachmentResponseArrayList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void articleAttachmentsSync(long articleId, ArrayList<DeskAttachmentResponse> deskArticleAttachmentResponseArrayList) {
        this.db.beginTransaction();
        try {
            // The inherited delete and insert each open nested transactions inside this one. If
            // either throws, the outer transaction is never marked successful, and the delete is
            // rolled back with it.
            super.articleAttachmentsSync(articleId, deskArticleAttachmentResponseArrayList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void deleteArticleAttachments(long articleId) {
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it returns to the pool even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteArticleAttachmentsStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.bindLong(1, articleId);
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteArticleAttachmentsStatement.release(_stmt);
        }
    }

    public void deleteArticleAttachments() {
        SupportSQLiteStatement _stmt = this.deleteAllArticleAttachmentsStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllArticleAttachmentsStatement.release(_stmt);
        }
    }

    public List<DeskAttachmentResponse> getArticleAttchments(long articleId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleAttachments WHERE articleId=?", 1);
        _statement.bindLong(1, articleId);
        Cursor _cursor = this.db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the table lacks a column.
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("attachmentId");
            int _cursorIndexOfArticleId = _cursor.getColumnIndexOrThrow("articleId");
            // When no rows match, the method returns an empty list, never null.
            List<DeskAttachmentResponse> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DeskAttachmentResponse _item = new DeskAttachmentResponse();
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setArticleId(_cursor.getLong(_cursorIndexOfArticleId));
                _result.add(_item);
            }
            List<DeskAttachmentResponse> list = _result;
            return list;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
