/*
 * Implements the community category DAO over a RoomDatabase. The constructor builds one insert
 * adapter, one update adapter and one shared delete statement, and every call reuses them. Writes
 * run inside transactions that commit only if the work returns normally. Reads bind a pooled
 * query, copy each cursor row into a DeskCommunityResponse by column name, and close the cursor
 * and release the query in finally. Booleans are stored as the integers 1 and 0 in the lock and
 * isFollowing columns.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunityCategoryDAO_Impl extends DeskCommunityCategoryDAO {
    private final RoomDatabase db;

    /**
     * Compiled INSERT OR REPLACE statement, shared by the single insert and the list insert.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Compiled UPDATE OR REPLACE statement; its handle method binds one entity and runs the
     * statement.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    private final SharedSQLiteStatement deleteCommunityCategoriesStatement;

    public DeskCommunityCategoryDAO_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DeskCommunityResponse>(db) {
            public String createQuery() {
                // The column order here fixes the bind indexes below: 1 _id, 2 photoUrl, 3 lock, 4
                // name, 5 desc, 6 postCount, 7 parentId, 8 categoryId, 9 commentCount, 10
                // forumCount, 11 isFollowing. nullif(?, 0) stores a rowId of 0 as NULL, so SQLite
                // can assign the key when _id is the integer primary key.
                return "INSERT OR REPLACE INTO `DeskCommunityCategory`(`_id`,`photoUrl`,`lock`,`name`,`desc`,`postCount`,`parentId`,`categoryId`,`commentCount`,`forumCount`,`isFollowing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DeskCommunityResponse value) {
                stmt.bindLong(1, value.getRowId());
                // Null strings go through bindNull because bindString rejects null.
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoUrl());
                }
                // A locked community is stored as 1 and an open one as 0; getCountOfPublicCategory
                // relies on this 0.
                stmt.bindLong(3, value.isCommunityLocked() ? 1 : 0);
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
                stmt.bindLong(6, value.getPostCount());
                stmt.bindLong(7, value.getParentCategoryId());
                // categoryId comes from getId, while the row id goes to _id; the two are separate
                // columns.
                stmt.bindLong(8, value.getId());
                stmt.bindLong(9, value.getCommentCount());
                stmt.bindLong(10, value.getSubForumCount());
                stmt.bindLong(11, value.getIsFollowing() ? 1 : 0);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeskCommunityResponse>(db) {
            public String createQuery() {
                // SET writes every column from the entity, including _id, and WHERE matches the
                // old row by _id. With OR REPLACE, if the new values clash with a unique key held
                // by another row, that other row is deleted.
                return "UPDATE OR REPLACE `DeskCommunityCategory` SET `_id` = ?,`photoUrl` = ?,`lock` = ?,`name` = ?,`desc` = ?,`postCount` = ?,`parentId` = ?,`categoryId` = ?,`commentCount` = ?,`forumCount` = ?,`isFollowing` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DeskCommunityResponse value) {
                stmt.bindLong(1, value.getRowId());
                if (value.getPhotoUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoUrl());
                }
                stmt.bindLong(3, value.isCommunityLocked() ? 1 : 0);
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
                stmt.bindLong(6, value.getPostCount());
                stmt.bindLong(7, value.getParentCategoryId());
                stmt.bindLong(8, value.getId());
                stmt.bindLong(9, value.getCommentCount());
                stmt.bindLong(10, value.getSubForumCount());
                stmt.bindLong(11, value.getIsFollowing() ? 1 : 0);
                // Parameter 12 is the WHERE value; because it is the same rowId as parameter 1,
                // the _id stays unchanged. A rowId of 0 matches only a row whose _id is 0, which
                // nullif never inserts, so such an update changes nothing.
                stmt.bindLong(12, value.getRowId());
            }
        };
        this.deleteCommunityCategoriesStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM DeskCommunityCategory";
            }
        };
    }

    public void insertCommunityCategories(List<DeskCommunityResponse> deskCommunityResponseList) {
        this.db.beginTransaction();
        try {
            // The list insert runs in one transaction, so a failure on any element leaves none of
            // the list stored.
            this.insertionAdapter.insert(deskCommunityResponseList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void insertCommunityCategory(DeskCommunityResponse deskCommunityResponse) {
        this.db.beginTransaction();
        try {
            // A single insert still gets its own transaction; when called inside another
            // transaction, it nests in that one.
            this.insertionAdapter.insert(deskCommunityResponse);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void updateCategory(DeskCommunityResponse deskCommunityResponse) {
        this.db.beginTransaction();
        try {
            // The number of updated rows returned by handle is dropped, so a missing row is not
            // reported.
            this.updateAdapter.handle(deskCommunityResponse);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void communityCategorySync(ArrayList<DeskCommunityResponse> deskCommunityResponseArrayList) {
        this.db.beginTransaction();
        try {
            // The inherited delete and insert open nested transactions. A throw from either skips
            // setTransactionSuccessful here, so the full delete is rolled back rather than leaving
            // an empty table.
            super.communityCategorySync(deskCommunityResponseArrayList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void deleteCommunityCategories() {
        // The shared statement is released in finally, after endTransaction, so it returns for
        // reuse even on failure.
        SupportSQLiteStatement _stmt = this.deleteCommunityCategoriesStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCommunityCategoriesStatement.release(_stmt);
        }
    }

    public List<DeskCommunityResponse> getCommunityCategories(long parentCategoryId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentId = ?", 1);
        _statement.bindLong(1, parentCategoryId);
        Cursor _cursor = this.db.query(_statement);
        try {
            // Indexes are resolved once by name before any rows are read; getColumnIndexOrThrow
            // throws if the table lacks a column.
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
            int _cursorIndexOfIsCommunityLock = _cursor.getColumnIndexOrThrow("lock");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("desc");
            int _cursorIndexOfPostCount = _cursor.getColumnIndexOrThrow("postCount");
            int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentId");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
            int _cursorIndexOfSubForumCount = _cursor.getColumnIndexOrThrow("forumCount");
            int _cursorIndexOfIsFollowing = _cursor.getColumnIndexOrThrow("isFollowing");
            // An unknown parent id yields an empty list rather than null.
            List<DeskCommunityResponse> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DeskCommunityResponse _item = new DeskCommunityResponse();
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
                // Integer flags map back to booleans with nonzero meaning true, matching the 1 and
                // 0 written on insert.
                _item.setCommunityLocked(_cursor.getInt(_cursorIndexOfIsCommunityLock) != 0);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setPostCount(_cursor.getInt(_cursorIndexOfPostCount));
                _item.setParentCategoryId(_cursor.getLong(_cursorIndexOfParentCategoryId));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
                _item.setSubForumCount(_cursor.getInt(_cursorIndexOfSubForumCount));
                _item.setIsFollowing(_cursor.getInt(_cursorIndexOfIsFollowing) != 0);
                _result.add(_item);
            }
            List<DeskCommunityResponse> list = _result;
            return list;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public DeskCommunityResponse getCommunityCategory(long categoryId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE categoryId = ?", 1);
        _statement.bindLong(1, categoryId);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
            int _cursorIndexOfIsCommunityLock = _cursor.getColumnIndexOrThrow("lock");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("desc");
            int _cursorIndexOfPostCount = _cursor.getColumnIndexOrThrow("postCount");
            int _cursorIndexOfParentCategoryId = _cursor.getColumnIndexOrThrow("parentId");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
            int _cursorIndexOfSubForumCount = _cursor.getColumnIndexOrThrow("forumCount");
            int _cursorIndexOfIsFollowing = _cursor.getColumnIndexOrThrow("isFollowing");
            DeskCommunityResponse _result = null;
            // Only the first row is read, and with no match the method returns null. If several
            // rows share a categoryId, which one comes first is not fixed, since the query has no
            // ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new DeskCommunityResponse();
                _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _result.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
                _result.setCommunityLocked(_cursor.getInt(_cursorIndexOfIsCommunityLock) != 0);
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setPostCount(_cursor.getInt(_cursorIndexOfPostCount));
                _result.setParentCategoryId(_cursor.getLong(_cursorIndexOfParentCategoryId));
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
                _result.setSubForumCount(_cursor.getInt(_cursorIndexOfSubForumCount));
                _result.setIsFollowing(_cursor.getInt(_cursorIndexOfIsFollowing) != 0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public int getCountOfCategory(long parentCategoryId) {
        int _tmp;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ?", 1);
        _statement.bindLong(1, parentCategoryId);
        Cursor _cursor = this.db.query(_statement);
        try {
            // COUNT(*) always yields one row, so the else branch only guards against an empty
            // cursor and returns 0.
            if (_cursor.moveToFirst()) {
                _tmp = _cursor.getInt(0);
            } else {
                _tmp = 0;
            }
            return _tmp;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public int getCountOfPublicCategory(long parentCategoryId) {
        int _tmp;
        // Unlocked means lock is stored as 0; for example, three children with lock values 0, 1
        // and 0 give a count of 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ? AND lock=0", 1);
        _statement.bindLong(1, parentCategoryId);
        Cursor _cursor = this.db.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                _tmp = _cursor.getInt(0);
            } else {
                _tmp = 0;
            }
            return _tmp;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<Long> getFollowingCommunityCategories() {
        // The query has no bind arguments, so the pooled query is acquired with a count of 0.
        // isFollowing is matched against the 1 that the adapters write for true.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT categoryId FROM DeskCommunityCategory WHERE isFollowing = 1", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            List<Long> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _item;
                // Column 0 is the only selected column. A NULL categoryId becomes a null entry
                // rather than 0, though the adapters here always bind a number.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = Long.valueOf(_cursor.getLong(0));
                }
                _result.add(_item);
            }
            List<Long> list = _result;
            return list;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
