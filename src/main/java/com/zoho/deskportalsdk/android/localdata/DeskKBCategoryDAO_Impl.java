/*
 * Keeps knowledge-base category records in the local KBCategoryDetails table through Room and
 * reads them back as DeskCategoryResponse objects. Writes use an insert-or-replace adapter and a
 * shared delete statement, and each write runs in its own transaction. kbCategorySync runs the
 * inherited sync logic inside one transaction, so all of its database work commits or rolls back
 * together. Reads bind their arguments into a pooled RoomSQLiteQuery and copy each cursor row,
 * column by column, into a new object. They close the cursor and release the query in a finally
 * block. The two search queries split rows by whether parentCategoryId equals -1.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract DAO over the RoomDatabase passed to the constructor. The insertion
 * adapter and the delete statement are built once per instance and reused on every call.
 */
public class DeskKBCategoryDAO_Impl extends DeskKBCategoryDAO {
    /**
     * Every query, insert and transaction in this class runs against this database.
     */
    private final RoomDatabase db;

    /**
     * Turns each DeskCategoryResponse into one execution of the INSERT OR REPLACE statement
     * defined in the constructor.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDeskCategoryResponse;

    /**
     * Holds the DELETE statement, which is compiled once and then lent out through acquire and
     * taken back through release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteKBCategories;

    public DeskKBCategoryDAO_Impl(RoomDatabase __db) {
        this.db = __db;
        // nullif(?, 0) stores NULL instead of a zero row id. An object with rowId 0 is inserted
        // with _id NULL, while rowId 7 is written with _id 7. OR REPLACE makes a row that
        // conflicts on a unique key overwrite the old row instead of failing.
        this.__insertionAdapterOfDeskCategoryResponse = new EntityInsertionAdapter<DeskCategoryResponse>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `KBCategoryDetails`(`_id`,`categoryId`,`parentCategoryId`,`title`,`level`,`departmentId`,`articlesCount`,`logoUrl`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeskCategoryResponse value) {
                // Parameter indices 1 to 9 must follow the column order in createQuery exactly.
                // Reordering one side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getCategoryId());
                stmt.bindLong(3, value.getParentCategoryId());
                // bindString does not accept null. Each nullable text field therefore takes the
                // bindNull branch, so an absent name is stored as SQL NULL.
                if (value.getCategoryName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryName());
                }
                // Level, department id and article count go through bindLong with no null branch,
                // so this adapter never writes NULL into those columns.
                stmt.bindLong(5, value.getLevel());
                stmt.bindLong(6, value.getDepartmentId());
                stmt.bindLong(7, value.getArticlesCount());
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLogoUrl());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
            }
        };
        // The statement has no WHERE clause, so each run empties the whole table.
        this.__preparedStmtOfDeleteKBCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM KBCategoryDetails";
                return _query;
            }
        };
    }

    @Override
    public void insertKBCategories(ArrayList<DeskCategoryResponse> items) {
        db.beginTransaction();
        try {
            __insertionAdapterOfDeskCategoryResponse.insert(items);
            // The success mark comes after the insert, so an exception thrown by the insert skips
            // it and the transaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void kbCategorySync(ArrayList<DeskCategoryResponse> items) {
        db.beginTransaction();
        try {
            super.kbCategorySync(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteKBCategories() {
        // The statement is acquired before the transaction begins. It is released in finally,
        // after endTransaction, so it returns to the holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKBCategories.acquire();
        db.beginTransaction();
        try {
            // The count of deleted rows returned here is not used.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteKBCategories.release(_stmt);
        }
    }

    @Override
    public List<DeskCategoryResponse> getKBCategories(long catId) {
        final String _sql = "SELECT * FROM KBCategoryDetails WHERE parentCategoryId = ?";
        // Takes a pooled query sized for one argument. It must be released in finally, or it is
        // not returned to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catId);
        final Cursor _cursor = db.query(_statement);
        try {
            // Each column index is looked up by name. A missing column throws
            // IllegalArgumentException before any row is read, so a schema mismatch fails at once.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentCategoryId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfArticlesCount = _cursor.getColumnIndexOrThrow("articlesCount");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            // The list's capacity is set to the row count, so adding rows never grows it.
            final List<DeskCategoryResponse> _result = new ArrayList<DeskCategoryResponse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeskCategoryResponse _item;
                // Each row gets a fresh object, so the returned items share no state.
                _item = new DeskCategoryResponse();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final long _tmpParentCategoryId;
                _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpCategoryName;
                // The title column fills categoryName. getString returns null for a NULL column,
                // so a name that was inserted as null comes back as null.
                _tmpCategoryName = _cursor.getString(_cursorIndexOfTitle);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                _item.setDepartmentId(_tmpDepartmentId);
                final int _tmpArticlesCount;
                _tmpArticlesCount = _cursor.getInt(_cursorIndexOfArticlesCount);
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            // The cursor and query are released in finally, even on this successful return.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DeskCategoryResponse> searchKBParentCategories(String searchtext) {
        final String _sql = "SELECT * FROM KBCategoryDetails WHERE title LIKE ?  AND parentCategoryId=-1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null search text is bound as NULL. Because title LIKE NULL is never true, the result
        // is an empty list.
        if (searchtext == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchtext);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentCategoryId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfArticlesCount = _cursor.getColumnIndexOrThrow("articlesCount");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<DeskCategoryResponse> _result = new ArrayList<DeskCategoryResponse>(_cursor.getCount());
            // Rows are mapped into objects the same way as in getKBCategories.
            while(_cursor.moveToNext()) {
                final DeskCategoryResponse _item;
                _item = new DeskCategoryResponse();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final long _tmpParentCategoryId;
                _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfTitle);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                _item.setDepartmentId(_tmpDepartmentId);
                final int _tmpArticlesCount;
                _tmpArticlesCount = _cursor.getInt(_cursorIndexOfArticlesCount);
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            // An empty list is returned when no title matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DeskCategoryResponse> searchKBChildCategories(String searchtext) {
        final String _sql = "SELECT * FROM KBCategoryDetails WHERE title LIKE ? AND parentCategoryId!=-1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the parent search, a null text matches nothing and yields an empty list.
        if (searchtext == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchtext);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentCategoryId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfArticlesCount = _cursor.getColumnIndexOrThrow("articlesCount");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<DeskCategoryResponse> _result = new ArrayList<DeskCategoryResponse>(_cursor.getCount());
            // The column-to-field mapping matches the other list queries, so a schema change must
            // update all four loops.
            while(_cursor.moveToNext()) {
                final DeskCategoryResponse _item;
                _item = new DeskCategoryResponse();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final long _tmpParentCategoryId;
                _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfTitle);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                _item.setDepartmentId(_tmpDepartmentId);
                final int _tmpArticlesCount;
                _tmpArticlesCount = _cursor.getInt(_cursorIndexOfArticlesCount);
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            // The list holds matching rows in SQLite's order, because there is no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getParentCategId(long categId) {
        final String _sql = "SELECT parentCategoryId FROM KBCategoryDetails WHERE categoryId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categId);
        final Cursor _cursor = db.query(_statement);
        try {
            final long _result;
            // moveToFirst is false on an empty result, which selects the 0 fallback.
            if(_cursor.moveToFirst()) {
                // Index 0 is used because the query selects only the parentCategoryId column.
                _result = _cursor.getLong(0);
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
    public List<DeskCategoryResponse> getAllKBCategories() {
        final String _sql = "SELECT * FROM KBCategoryDetails";
        // Zero arguments are declared because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentCategoryId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfArticlesCount = _cursor.getColumnIndexOrThrow("articlesCount");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<DeskCategoryResponse> _result = new ArrayList<DeskCategoryResponse>(_cursor.getCount());
            // Rows are copied into new objects exactly as in the filtered queries.
            while(_cursor.moveToNext()) {
                final DeskCategoryResponse _item;
                _item = new DeskCategoryResponse();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final long _tmpParentCategoryId;
                _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfTitle);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                _item.setDepartmentId(_tmpDepartmentId);
                final int _tmpArticlesCount;
                _tmpArticlesCount = _cursor.getInt(_cursorIndexOfArticlesCount);
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            // The cursor is closed and the query released in finally after this return.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
