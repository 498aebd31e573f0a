/*
 * Stores and reads knowledge-base article rows of the SolutionDetails table through a Room
 * database, turning each row into a DeskSolutionResponse and back. The constructor builds the
 * write machinery once: an insert adapter, an update adapter and two shared DELETE statements.
 * Each write method wraps its work in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls it back. Each read builds a pooled RoomSQLiteQuery, binds
 * arguments by position, copies all fifteen columns into a new object per row, then closes the
 * cursor and releases the query in a finally block. The search and related-article reads bind each
 * text term to three LIKE tests over summary, solution and solutionTitle, and the related reads
 * also leave out the row carrying the given solutionId.
 */
package com.zoho.deskportalsdk.android.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO over DeskKBArticleDAO. It overrides the abstract reads and writes with hand-bound
 * SQL. For articlesSync it keeps the inherited logic and only adds a transaction around it. Every
 * member works against the single RoomDatabase passed to the constructor.
 */
public class DeskKBArticleDAO_Impl extends DeskKBArticleDAO {
  /**
   * The database that every adapter, shared statement and query here runs on. The adapters and
   * statements are built with this same instance, so a transaction opened on it also covers their
   * writes.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by both insert methods. Its insert calls compile the
   * INSERT OR REPLACE text and run bind once per entity.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Built once and used by updateKBArticle. handle runs the UPDATE for one entity and reports how
   * many rows it changed.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Compiled DELETE by category, shared across calls. Every acquire must be matched by a release
   * so the statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteKBArticlesStatement;

  /**
   * Compiled DELETE of the whole table, shared across calls and paired with acquire/release in the
   * same way as the per-category statement.
   */
  private final SharedSQLiteStatement deleteAllKBArticlesStatement;

  public DeskKBArticleDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    // The insertion adapter's SQL names the columns in the same order as the bind positions 1 to
    // 15 below, so adding or moving a column means changing both together.
    this.insertionAdapter = new EntityInsertionAdapter<DeskSolutionResponse>(__db) {
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into SQL NULL; for an integer primary key SQLite then
        // assigns a fresh row id, while any other value, say 7, is written as given. OR REPLACE
        // means a new row that collides on a unique key deletes the existing row and takes its
        // place instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `SolutionDetails`(`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`createdId`,`createdName`,`createdTimeInMillis`,`modifiedTimeInMillis`,`likeOrDislike`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled statement by position. Each String getter is tested
      // first, so a null field becomes SQL NULL through bindNull and is never handed to
      // bindString. Numeric getters are bound straight through bindLong, so those columns always
      // receive a number and never NULL from this path.
      public void bind(SupportSQLiteStatement stmt, DeskSolutionResponse value) {
        // Position 1 feeds the nullif(?, 0) in the SQL, so an entity whose row id is still 0 gets
        // a new row rather than overwriting one.
        stmt.bindLong(1, value.getRowId());
        if(value.getModifiedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifiedTime());
        }
        if(value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if(value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        // The dislike count is bound as a long even if the getter returns a smaller integer type;
        // widening keeps the value unchanged.
        stmt.bindLong(5, value.getDislikeCount());
        if(value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        stmt.bindLong(7, value.getLikeCount());
        // Position 8 is solutionId. getKBArticle looks rows up by this column, and the
        // related-article queries exclude rows by it.
        stmt.bindLong(8, value.getId());
        if(value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        // Position 10 is categoryId. getKBArticles and deleteKBArticles(long) filter on this
        // column, so a wrong value here hides the row from its category.
        stmt.bindLong(10, value.getCategoryId());
        stmt.bindLong(11, value.getCreatedUserId());
        if(value.getCreatedUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedUserName());
        }
        stmt.bindLong(13, value.getCreatedTimeInMillis());
        stmt.bindLong(14, value.getModifiedTimeInMillis());
        // Last of the fifteen bound values. Its index must stay equal to the number of
        // placeholders in the VALUES list.
        stmt.bindLong(15, value.getLikeOrDislike());
      }
    };
    // Update adapter built on the same database. Its bind differs from the insert bind only in the
    // extra sixteenth value, which is used by the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeskSolutionResponse>(__db) {
      public String createQuery() {
        // Rewrites every column, including _id itself, on the row whose _id equals the last
        // placeholder. If no row has that _id, nothing changes and the count is 0. OR REPLACE
        // means that if the new values clash with another row's unique key, that other row is
        // removed so this one can be updated.
        return "UPDATE OR REPLACE `SolutionDetails` SET `_id` = ?,`modifiedTime` = ?,`solution` = ?,`summary` = ?,`disLikeVotes` = ?,`createdTime` = ?,`likeVotes` = ?,`solutionId` = ?,`solutionTitle` = ?,`categoryId` = ?,`createdId` = ?,`createdName` = ?,`createdTimeInMillis` = ?,`modifiedTimeInMillis` = ?,`likeOrDislike` = ? WHERE `_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeskSolutionResponse value) {
        // Position 1 sets _id to the same row id that position 16 matches on, so the row keeps its
        // key. For example, a row id of 5 gives SET _id = 5 ... WHERE _id = 5.
        stmt.bindLong(1, value.getRowId());
        if(value.getModifiedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifiedTime());
        }
        if(value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if(value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        stmt.bindLong(5, value.getDislikeCount());
        if(value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        stmt.bindLong(7, value.getLikeCount());
        stmt.bindLong(8, value.getId());
        if(value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        stmt.bindLong(10, value.getCategoryId());
        stmt.bindLong(11, value.getCreatedUserId());
        if(value.getCreatedUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedUserName());
        }
        stmt.bindLong(13, value.getCreatedTimeInMillis());
        stmt.bindLong(14, value.getModifiedTimeInMillis());
        stmt.bindLong(15, value.getLikeOrDislike());
        // The WHERE key. Unlike the insert there is no nullif here, so a row id of 0 only matches
        // a row whose _id really is 0, and an unsaved entity updates nothing.
        stmt.bindLong(16, value.getRowId());
      }
    };
    // Shared statement for removing one category's articles. Its single placeholder is bound in
    // deleteKBArticles(long).
    this.deleteKBArticlesStatement = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Rows whose categoryId differs are left untouched. A category with no rows deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM SolutionDetails WHERE categoryId = ?";
        return _query;
      }
    };
    // Shared statement with no placeholders that empties the whole table. It is used by the
    // no-argument deleteKBArticles.
    this.deleteAllKBArticlesStatement = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM SolutionDetails";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction. Either every entity is stored, or, if any insert
   * throws, none are, because setTransactionSuccessful is then never reached. Each entity goes
   * through INSERT OR REPLACE, so entries that collide on a unique key overwrite the stored row.
   */
  @Override
  public void insertKBArticles(ArrayList<DeskSolutionResponse> solutionResponse) {
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(solutionResponse);
      // Marks the transaction for commit only after the insert has returned. Moving this line
      // before the insert would commit partial data when the insert fails.
      this.db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is always closed, committing if it was
      // marked successful and rolling back otherwise, even when an exception escapes.
      this.db.endTransaction();
    }
  }

  /**
   * Single-entity form of the insert with the same commit-or-roll-back pattern. A row id of 0
   * yields a new row through nullif, while an existing row id replaces that row.
   */
  @Override
  public void insertKBArticle(DeskSolutionResponse solutionResponse) {
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(solutionResponse);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the update changed: 0 when no stored row has the entity's row id,
   * otherwise the count reported by handle. The caller can test for 0 to tell a missing row from a
   * successful update.
   */
  @Override
  public int updateKBArticle(DeskSolutionResponse solutionResponse) {
    int _total = 0;
    this.db.beginTransaction();
    try {
      // _total starts at 0, so for this single entity it simply holds what handle reported.
      _total +=this.updateAdapter.handle(solutionResponse);
      this.db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the commit in endTransaction
      // happens before the caller receives the count.
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Runs the inherited articlesSync inside one transaction on this database. Writes it issues
   * through this database commit together, or all roll back if it throws. Any write methods of
   * this class it calls open their own begin/end, which nest inside this outer transaction, so
   * nothing is committed until this method's endTransaction runs.
   */
  @Override
  public void articlesSync(long categoryId, ArrayList<DeskSolutionResponse> solutionResponse) {
    this.db.beginTransaction();
    try {
      // The inherited logic gets the same category id and list this override received, unchanged.
      super.articlesSync(categoryId, solutionResponse);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Removes every article whose categoryId equals the argument. It reuses the shared compiled
   * statement rather than compiling new SQL on each call.
   */
  @Override
  public void deleteKBArticles(long categoryId) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteKBArticlesStatement.acquire();
    this.db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the single placeholder. For example, a categoryId of 42 runs DELETE FROM
      // SolutionDetails WHERE categoryId = 42.
      _stmt.bindLong(_argIndex, categoryId);
      // executeUpdateDelete returns the number of deleted rows, but this method discards it, so
      // callers cannot tell whether any rows matched.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      this.deleteKBArticlesStatement.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction. It uses the same acquire, transaction and release
   * ordering as the per-category delete.
   */
  @Override
  public void deleteKBArticles() {
    final SupportSQLiteStatement _stmt = this.deleteAllKBArticlesStatement.acquire();
    this.db.beginTransaction();
    try {
      // The statement has no placeholders, so it runs without any binding.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllKBArticlesStatement.release(_stmt);
    }
  }

  /**
   * Returns every article stored under the given category, one new DeskSolutionResponse per row.
   * With no matches it returns an empty list, never null.
   */
  @Override
  public List<DeskSolutionResponse> getKBArticles(long catId) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE categoryId = ?";
    // The second argument is the number of placeholders in the SQL. It must match the positions
    // bound below, here just one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    // The read runs without an explicit transaction, so it sees whatever has been committed at the
    // moment the query executes.
    final Cursor _cursor = this.db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a name is absent from the result, so a renamed column fails here rather than
      // yielding wrong data.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // Pre-sizing with getCount avoids regrowing the list; the count equals the number of rows
      // the loop will add.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. With
      // zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        // The row id is read with getInt even though it was bound with bindLong on insert.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        // solutionId and categoryId are read as longs, matching how the insert bound them.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed in finally, so an exception thrown while
      // mapping a row still releases them. The query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the article with the given solutionId, or null when no row has it.
   */
  @Override
  public DeskSolutionResponse getKBArticle(long solutionId) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE solutionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      final DeskSolutionResponse _result;
      // Only the first row is mapped. If several rows share the solutionId, the rest are ignored,
      // and with no ORDER BY which row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _result.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _result.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _result.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _result.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _result.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _result.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _result.setLikeOrDislike(_tmpLikeOrDislike);
      } else {
        // No match gives null instead of an empty object, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches all stored articles whose summary, solution text or title matches the given pattern,
   * and returns them as a list that may be empty.
   */
  @Override
  public List<DeskSolutionResponse> searchArticles(String queryText) {
    // The text is used as the LIKE pattern exactly as passed, with no wildcards added. So "login"
    // matches only a field equal to it, ignoring ASCII letter case as SQLite LIKE does by default,
    // while "%login%" matches any field containing it.
    final String _sql = "SELECT * FROM SolutionDetails WHERE summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?";
    // Three placeholders, one per LIKE test, all filled with the same text below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null queryText binds NULL to every test. Since x LIKE NULL is NULL and never true, a null
    // search returns an empty list.
    if(queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    // The order of positions must follow the SQL: 1 is summary, 2 is solution, 3 is solutionTitle.
    _argIndex = 2;
    if(queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    _argIndex = 3;
    if(queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    // Once the arguments are bound, the query runs on the shared database and the cursor is mapped
    // the same way as in getKBArticles.
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // Each matching row becomes one new object in cursor order. Rows matching more than one
      // field still appear once, because the tests are ORed inside one WHERE.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds articles that match one pattern in any of the three text fields, leaving out the article
   * whose solutionId is given, such as the one currently being viewed.
   */
  @Override
  public List<DeskSolutionResponse> getRelatedArticles(long solutionId, String query) {
    // The parentheses make the exclusion apply to the whole OR group. Without them AND would bind
    // tighter than OR, and the excluded article could still come back through the first two tests.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)";
    // 4 placeholders: 3 for the pattern plus 1 for the excluded solutionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if(query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if(query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if(query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // Example: solutionId 10 with "%login%" returns every row containing "login" in summary,
    // solution or title, except the row whose solutionId is 10.
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // Mapping matches the other reads, so every returned object carries all fifteen columns,
      // including its own solutionId.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Two-pattern form: a row is returned when either pattern matches any of the three fields and
   * its solutionId differs from the argument.
   */
  @Override
  public List<DeskSolutionResponse> getRelatedArticles(long solutionId, String query1,
      String query0) {
    // Two groups of three LIKE tests, ORed together and then ANDed with the exclusion, which gives
    // 2 * 3 + 1 = 7 placeholders.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ? OR summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ?) AND (solutionId!= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // query1 fills positions 1 to 3 and query0 fills 4 to 6. Since all the tests are ORed, the
    // order changes no result, but each group must occupy exactly three consecutive positions.
    int _argIndex = 1;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 2;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 3;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 4;
    // A null pattern makes its three tests NULL. Because NULL OR TRUE is TRUE, the other pattern
    // can still match on its own; only when both are null does the query return nothing.
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 5;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 6;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 7;
    // The excluded solutionId always takes the last position, here 7.
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // Rows are collected in cursor order with no ranking by how many patterns matched.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Three-pattern form of the related-article search, with 3 * 3 + 1 = 10 placeholders.
   */
  @Override
  public List<DeskSolutionResponse> getRelatedArticles(long solutionId, String query2,
      String query1, String query0) {
    // Same SQL shape as the two-pattern form with one more group of three tests. Every group is
    // ORed, so one matching field in one group is enough.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // Patterns are bound from the highest-numbered parameter down: query2 takes 1 to 3, query1
    // takes 4 to 6, query0 takes 7 to 9.
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 2;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 3;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 4;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 5;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 6;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 7;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 8;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 9;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 10;
    // The solutionId comes tenth, after the nine pattern positions.
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // A list of new objects is returned even when nothing matches; it is never null.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Four-pattern form with 4 * 3 + 1 = 13 placeholders. Any pattern matching any of the three
   * fields selects a row, except the row carrying the given solutionId.
   */
  @Override
  public List<DeskSolutionResponse> getRelatedArticles(long solutionId, String query3,
      String query2, String query1, String query0) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)";
    // The count passed to acquire must equal the placeholders in the SQL: twelve LIKE tests plus
    // the excluded id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    // query3 fills 1 to 3, query2 fills 4 to 6, query1 fills 7 to 9 and query0 fills 10 to 12.
    // Each null pattern only disables its own group.
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 2;
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 3;
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 4;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 5;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 6;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 7;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 8;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 9;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 10;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 11;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 12;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 13;
    // The excluded solutionId goes in position 13.
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // Column lookup and row mapping are the same as in the other reads, so a change to the
      // table's columns has to be mirrored in every one of these blocks.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Five-pattern form, the widest here, with 5 * 3 + 1 = 16 placeholders. Callers that need more
   * patterns have no wider overload in this class.
   */
  @Override
  public List<DeskSolutionResponse> getRelatedArticles(long solutionId, String query4,
      String query3, String query2, String query1, String query0) {
    // Five groups of summary, solution and solutionTitle LIKE tests, all ORed, then ANDed with the
    // solutionId exclusion inside its own parentheses.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    int _argIndex = 1;
    // Bind order traced: query4 takes 1 to 3, query3 takes 4 to 6, query2 takes 7 to 9, query1
    // takes 10 to 12 and query0 takes 13 to 15.
    if(query4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query4);
    }
    _argIndex = 2;
    if(query4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query4);
    }
    _argIndex = 3;
    if(query4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query4);
    }
    _argIndex = 4;
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 5;
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 6;
    if(query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 7;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 8;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 9;
    if(query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 10;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 11;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 12;
    if(query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 13;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 14;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 15;
    if(query0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query0);
    }
    _argIndex = 16;
    // Position 16 holds the excluded id. With solutionId 3 and "%pay%" in query4, every other
    // pattern null, the query returns the rows mentioning "pay" other than solution 3.
    _statement.bindLong(_argIndex, solutionId);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("solution");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDislikeCount = _cursor.getColumnIndexOrThrow("disLikeVotes");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeVotes");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("solutionId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("solutionTitle");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCreatedUserId = _cursor.getColumnIndexOrThrow("createdId");
      final int _cursorIndexOfCreatedUserName = _cursor.getColumnIndexOrThrow("createdName");
      final int _cursorIndexOfCreatedTimeInMillis = _cursor.getColumnIndexOrThrow("createdTimeInMillis");
      final int _cursorIndexOfModifiedTimeInMillis = _cursor.getColumnIndexOrThrow("modifiedTimeInMillis");
      final int _cursorIndexOfLikeOrDislike = _cursor.getColumnIndexOrThrow("likeOrDislike");
      // The list is pre-sized from the cursor's row count before the loop fills it.
      final List<DeskSolutionResponse> _result = new ArrayList<DeskSolutionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeskSolutionResponse _item;
        _item = new DeskSolutionResponse();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final long _tmpCreatedUserId;
        _tmpCreatedUserId = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreatedUserId(_tmpCreatedUserId);
        final String _tmpCreatedUserName;
        _tmpCreatedUserName = _cursor.getString(_cursorIndexOfCreatedUserName);
        _item.setCreatedUserName(_tmpCreatedUserName);
        final long _tmpCreatedTimeInMillis;
        _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
        _item.setCreatedTimeInMillis(_tmpCreatedTimeInMillis);
        final long _tmpModifiedTimeInMillis;
        _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
        _item.setModifiedTimeInMillis(_tmpModifiedTimeInMillis);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block below still runs first to close
      // the cursor and release the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
