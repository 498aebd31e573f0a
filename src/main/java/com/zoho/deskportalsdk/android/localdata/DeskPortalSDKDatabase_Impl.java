/*
 * Sets up and checks the local SQLite database for the portal SDK through Room, with nine tables
 * covering categories, articles, community categories, tickets, threads, comments, search history,
 * article attachments and departments. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates and drops the tables, forwards open and create events to registered callbacks, and
 * checks after a migration that each table's shape matches the expected schema.
 * createInvalidationTracker lists the same nine tables so observers can watch them, and
 * clearAllTables empties them in one transaction. Each DAO getter creates its implementation
 * lazily, at most once, and shares it through a volatile field.
 */
package com.zoho.deskportalsdk.android.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The suppression covers unchecked generic casts and deprecated Room APIs used in this class; it
 * does not change behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class DeskPortalSDKDatabase_Impl extends DeskPortalSDKDatabase {
  // Each of the nine volatile DAO fields starts null and is filled on the first call to its
  // getter. Because the field is volatile, a thread that reads a non-null value also sees a fully
  // built DAO.
  private volatile DeskKBCategoryDAO _deskKBCategoryDAO;

  private volatile DeskKBArticleDAO _deskKBArticleDAO;

  private volatile DeskCommunityCategoryDAO _deskCommunityCategoryDAO;

  private volatile DeskTicketDAO _deskTicketDAO;

  private volatile DeskTicketThreadDAO _deskTicketThreadDAO;

  private volatile DeskTicketCommentDAO _deskTicketCommentDAO;

  private volatile DeskSearchHistoryDAO _deskSearchHistoryDAO;

  private volatile DeskArticleAttachmentsDAO _deskArticleAttachmentsDAO;

  private volatile DeskDepartmentDAO _deskDepartmentDAO;

  // Called by Room once, while the database is being built. The configuration supplies the
  // context, the file name and the open-helper factory. The returned helper opens the file and
  // runs the callback below on create, upgrade and open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the Delegate is the schema version. When the file on disk is older,
    // RoomOpenHelper runs the registered migrations, or drops and recreates the tables if
    // destructive migration is allowed, and then calls validateMigration. The two trailing strings
    // are the identity hashes the helper compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only when a new database file is created, so every statement here can assume an empty
      // schema. Each CREATE TABLE must match the TableInfo built in validateMigration, or a later
      // migration check fails on the difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is an AUTOINCREMENT key used only for local rows, while categoryId is the value the
        // unique index below enforces. Writing a second row with the same categoryId therefore
        // conflicts instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `parentCategoryId` INTEGER NOT NULL, `title` TEXT, `level` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `articlesCount` INTEGER NOT NULL, `logoUrl` TEXT, `description` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_KBCategoryDetails_categoryId` ON `KBCategoryDetails` (`categoryId`)");
        // Columns marked NOT NULL correspond to INTEGER fields in the stored rows, and TEXT
        // columns are nullable. The like and dislike counts and the millisecond timestamps must
        // always hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` INTEGER NOT NULL, `solutionTitle` TEXT, `categoryId` INTEGER NOT NULL, `createdId` INTEGER NOT NULL, `createdName` TEXT, `createdTimeInMillis` INTEGER NOT NULL, `modifiedTimeInMillis` INTEGER NOT NULL, `likeOrDislike` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SolutionDetails_solutionId` ON `SolutionDetails` (`solutionId`)");
        // The unique index on categoryId below lets repeated saves of the same community category
        // conflict on that key, because the AUTOINCREMENT _id would otherwise give each save a new
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoUrl` TEXT, `lock` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `postCount` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `forumCount` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DeskCommunityCategory_categoryId` ON `DeskCommunityCategory` (`categoryId`)");
        // Apart from _id and modifiedByUserID, every ticket column is nullable TEXT, including
        // ticketId and the numeric-looking counts. The unique index on ticketId therefore compares
        // values as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketnumber` TEXT, `modifiedTime` TEXT, `subject` TEXT, `dueDate` TEXT, `departmentId` TEXT, `channel` TEXT, `threadCount` TEXT, `priority` TEXT, `assigneeId` TEXT, `closedTime` TEXT, `commentCount` TEXT, `createdTime` TEXT, `ticketId` TEXT, `status` TEXT, `responseDueDate` TEXT, `phone` TEXT, `resolution` TEXT, `productId` TEXT, `contactId` TEXT, `email` TEXT, `classification` TEXT, `descriptionData` TEXT, `category` TEXT, `creatorName` TEXT, `creatorPhotoURL` TEXT, `assigneeName` TEXT, `assigneephotoURL` TEXT, `modifiedByUserID` INTEGER NOT NULL, `modifiedByUsername` TEXT, `modifiedByUserphotoURL` TEXT)");
        // SQLite treats NULLs as distinct in a unique index, so any number of tickets with a null
        // ticketId can coexist. Only equal non-null ticketId values conflict.
        _db.execSQL("CREATE UNIQUE INDEX `index_DeskTickets_ticketId` ON `DeskTickets` (`ticketId`)");
        // Here ticketId is an INTEGER NOT NULL column, and threads are kept unique by threadId.
        // isDraft, hasAttach, isShowing and isLoaded are NOT NULL integer columns, so every row
        // must give them a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketThread` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` TEXT, `summary` TEXT, `isDraft` INTEGER NOT NULL, `createdTime` TEXT, `direction` TEXT, `responderId` TEXT, `channel` TEXT, `content` TEXT, `ticketId` INTEGER NOT NULL, `fromEmail` TEXT, `hasAttach` INTEGER NOT NULL, `responderName` TEXT, `responderPhotoURL` TEXT, `type` TEXT, `attachment` TEXT, `isShowing` INTEGER NOT NULL, `isLoaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DeskTicketThread_threadId` ON `DeskTicketThread` (`threadId`)");
        // Comments use the same pattern as threads: uniqueness comes from the TEXT commentId, and
        // a null commentId escapes the constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketComment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commenterId` TEXT, `content` TEXT, `commentId` TEXT, `commentedTime` TEXT, `direction` TEXT, `modifiedTime` TEXT, `type` TEXT, `ticketId` INTEGER NOT NULL, `commenterName` TEXT, `commenterPhotoURL` TEXT, `attachment` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DeskTicketComment_commentId` ON `DeskTicketComment` (`commentId`)");
        // The unique index on value below keeps one row per search string. Saving a string already
        // present conflicts rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT, `time` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SearchHistory_value` ON `SearchHistory` (`value`)");
        // size and articleId are required integers, and attachmentId is the unique key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER NOT NULL, `name` TEXT, `attachmentId` TEXT, `articleId` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ArticleAttachments_attachmentId` ON `ArticleAttachments` (`attachmentId`)");
        // Departments has no index at all, so validateMigration below expects an empty index set
        // for this table. Rows with the same departmentId are not rejected by the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Departments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoURL` TEXT, `portalName` TEXT, `name` TEXT, `description` TEXT, `departmentId` INTEGER NOT NULL)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on open to
        // detect a schema that differs from the one this code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row in the table. Running it again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"912913a12f59ad284dcf5d9755bec598\")");
      }

      // Used by RoomOpenHelper for destructive migration. It is followed by createAllTables, so
      // all nine entity tables must be listed here. A table left out would survive and make the
      // CREATE UNIQUE INDEX statements fail when they run again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop a no-op when the table is already gone, so a partly built
        // schema can still be cleared.
        _db.execSQL("DROP TABLE IF EXISTS `KBCategoryDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `SolutionDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskCommunityCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskTickets`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskTicketThread`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskTicketComment`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleAttachments`");
        _db.execSQL("DROP TABLE IF EXISTS `Departments`");
      }

      // Forwards a brand-new database to every RoomDatabase.Callback registered on the builder, in
      // registration order, after the tables have been created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped
        // instead of failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set first, because the invalidation tracker and the callbacks both
        // work on the open database.
        mDatabase = _db;
        // The invalidation tracker is set up before the user callbacks run, so a callback that
        // writes to a table already triggers change notifications for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. It stops at the first mismatch with an IllegalStateException whose message shows
      // both shapes. Tables are checked in creation order, so a bad KBCategoryDetails is reported
      // before any later table is looked at.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, here 9.
        final HashMap<String, TableInfo.Column> _columnsKBCategoryDetails = new HashMap<String, TableInfo.Column>(9);
        // TableInfo.Column takes name, SQL type, whether the column is NOT NULL, and its position
        // in the primary key. _id is the only key column (position 1), and every other column uses
        // 0.
        _columnsKBCategoryDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsKBCategoryDetails.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsKBCategoryDetails.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "INTEGER", true, 0));
        // TEXT columns are expected nullable (false). If a migration left title as NOT NULL, the
        // comparison below would fail and throw.
        _columnsKBCategoryDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsKBCategoryDetails.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsKBCategoryDetails.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0));
        _columnsKBCategoryDetails.put("articlesCount", new TableInfo.Column("articlesCount", "INTEGER", true, 0));
        _columnsKBCategoryDetails.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0));
        _columnsKBCategoryDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        // No table declares foreign keys, so every foreign-key set is empty and the existing table
        // must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKBCategoryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKBCategoryDetails = new HashSet<TableInfo.Index>(1);
        // The index is expected unique (true) over the single column categoryId, matching the
        // CREATE UNIQUE INDEX in createAllTables by name and columns.
        _indicesKBCategoryDetails.add(new TableInfo.Index("index_KBCategoryDetails_categoryId", true, Arrays.asList("categoryId")));
        final TableInfo _infoKBCategoryDetails = new TableInfo("KBCategoryDetails", _columnsKBCategoryDetails, _foreignKeysKBCategoryDetails, _indicesKBCategoryDetails);
        // TableInfo.read asks SQLite for the table's current columns, foreign keys and indices.
        // The equals check then decides whether the migrated table matches.
        final TableInfo _existingKBCategoryDetails = TableInfo.read(_db, "KBCategoryDetails");
        // The comparison covers columns and constraints, not data, so a migration only has to
        // reproduce the schema exactly. Row contents are never checked here.
        if (! _infoKBCategoryDetails.equals(_existingKBCategoryDetails)) {
          // The message carries the expected and found TableInfo strings, so a failing migration
          // shows which column or index differs.
          throw new IllegalStateException("Migration didn't properly handle KBCategoryDetails(com.zoho.deskportalsdk.android.network.DeskCategoryResponse).\n"
                  + " Expected:\n" + _infoKBCategoryDetails + "\n"
                  + " Found:\n" + _existingKBCategoryDetails);
        }
        // SolutionDetails is expected to have 15 columns, one unique index on solutionId, and no
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSolutionDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsSolutionDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSolutionDetails.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsSolutionDetails.put("solution", new TableInfo.Column("solution", "TEXT", false, 0));
        _columnsSolutionDetails.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsSolutionDetails.put("disLikeVotes", new TableInfo.Column("disLikeVotes", "INTEGER", true, 0));
        _columnsSolutionDetails.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0));
        _columnsSolutionDetails.put("likeVotes", new TableInfo.Column("likeVotes", "INTEGER", true, 0));
        _columnsSolutionDetails.put("solutionId", new TableInfo.Column("solutionId", "INTEGER", true, 0));
        _columnsSolutionDetails.put("solutionTitle", new TableInfo.Column("solutionTitle", "TEXT", false, 0));
        _columnsSolutionDetails.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsSolutionDetails.put("createdId", new TableInfo.Column("createdId", "INTEGER", true, 0));
        _columnsSolutionDetails.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0));
        // The millisecond time columns are INTEGER NOT NULL, while the plain createdTime and
        // modifiedTime columns are nullable TEXT. Both forms must stay as listed for the check to
        // pass.
        _columnsSolutionDetails.put("createdTimeInMillis", new TableInfo.Column("createdTimeInMillis", "INTEGER", true, 0));
        _columnsSolutionDetails.put("modifiedTimeInMillis", new TableInfo.Column("modifiedTimeInMillis", "INTEGER", true, 0));
        _columnsSolutionDetails.put("likeOrDislike", new TableInfo.Column("likeOrDislike", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionDetails = new HashSet<TableInfo.Index>(1);
        _indicesSolutionDetails.add(new TableInfo.Index("index_SolutionDetails_solutionId", true, Arrays.asList("solutionId")));
        final TableInfo _infoSolutionDetails = new TableInfo("SolutionDetails", _columnsSolutionDetails, _foreignKeysSolutionDetails, _indicesSolutionDetails);
        final TableInfo _existingSolutionDetails = TableInfo.read(_db, "SolutionDetails");
        if (! _infoSolutionDetails.equals(_existingSolutionDetails)) {
          throw new IllegalStateException("Migration didn't properly handle SolutionDetails(com.zoho.deskportalsdk.android.network.DeskSolutionResponse).\n"
                  + " Expected:\n" + _infoSolutionDetails + "\n"
                  + " Found:\n" + _existingSolutionDetails);
        }
        // DeskCommunityCategory is expected to have 11 columns, with a unique index on categoryId.
        final HashMap<String, TableInfo.Column> _columnsDeskCommunityCategory = new HashMap<String, TableInfo.Column>(11);
        _columnsDeskCommunityCategory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDeskCommunityCategory.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0));
        _columnsDeskCommunityCategory.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeskCommunityCategory.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsDeskCommunityCategory.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("forumCount", new TableInfo.Column("forumCount", "INTEGER", true, 0));
        _columnsDeskCommunityCategory.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskCommunityCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskCommunityCategory = new HashSet<TableInfo.Index>(1);
        _indicesDeskCommunityCategory.add(new TableInfo.Index("index_DeskCommunityCategory_categoryId", true, Arrays.asList("categoryId")));
        final TableInfo _infoDeskCommunityCategory = new TableInfo("DeskCommunityCategory", _columnsDeskCommunityCategory, _foreignKeysDeskCommunityCategory, _indicesDeskCommunityCategory);
        final TableInfo _existingDeskCommunityCategory = TableInfo.read(_db, "DeskCommunityCategory");
        if (! _infoDeskCommunityCategory.equals(_existingDeskCommunityCategory)) {
          throw new IllegalStateException("Migration didn't properly handle DeskCommunityCategory(com.zoho.deskportalsdk.android.network.DeskCommunityResponse).\n"
                  + " Expected:\n" + _infoDeskCommunityCategory + "\n"
                  + " Found:\n" + _existingDeskCommunityCategory);
        }
        // DeskTickets is expected to have 31 columns, all nullable TEXT except _id and
        // modifiedByUserID.
        final HashMap<String, TableInfo.Column> _columnsDeskTickets = new HashMap<String, TableInfo.Column>(31);
        _columnsDeskTickets.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDeskTickets.put("ticketnumber", new TableInfo.Column("ticketnumber", "TEXT", false, 0));
        _columnsDeskTickets.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsDeskTickets.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsDeskTickets.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0));
        _columnsDeskTickets.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0));
        _columnsDeskTickets.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsDeskTickets.put("threadCount", new TableInfo.Column("threadCount", "TEXT", false, 0));
        _columnsDeskTickets.put("priority", new TableInfo.Column("priority", "TEXT", false, 0));
        _columnsDeskTickets.put("assigneeId", new TableInfo.Column("assigneeId", "TEXT", false, 0));
        _columnsDeskTickets.put("closedTime", new TableInfo.Column("closedTime", "TEXT", false, 0));
        _columnsDeskTickets.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0));
        _columnsDeskTickets.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0));
        // ticketId is checked as nullable TEXT. A migration that turned it into INTEGER would fail
        // this comparison even though SQLite would still accept the data.
        _columnsDeskTickets.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0));
        _columnsDeskTickets.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsDeskTickets.put("responseDueDate", new TableInfo.Column("responseDueDate", "TEXT", false, 0));
        _columnsDeskTickets.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsDeskTickets.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0));
        _columnsDeskTickets.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsDeskTickets.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
        _columnsDeskTickets.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsDeskTickets.put("classification", new TableInfo.Column("classification", "TEXT", false, 0));
        _columnsDeskTickets.put("descriptionData", new TableInfo.Column("descriptionData", "TEXT", false, 0));
        _columnsDeskTickets.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsDeskTickets.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0));
        _columnsDeskTickets.put("creatorPhotoURL", new TableInfo.Column("creatorPhotoURL", "TEXT", false, 0));
        _columnsDeskTickets.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0));
        _columnsDeskTickets.put("assigneephotoURL", new TableInfo.Column("assigneephotoURL", "TEXT", false, 0));
        _columnsDeskTickets.put("modifiedByUserID", new TableInfo.Column("modifiedByUserID", "INTEGER", true, 0));
        _columnsDeskTickets.put("modifiedByUsername", new TableInfo.Column("modifiedByUsername", "TEXT", false, 0));
        _columnsDeskTickets.put("modifiedByUserphotoURL", new TableInfo.Column("modifiedByUserphotoURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTickets = new HashSet<TableInfo.Index>(1);
        _indicesDeskTickets.add(new TableInfo.Index("index_DeskTickets_ticketId", true, Arrays.asList("ticketId")));
        final TableInfo _infoDeskTickets = new TableInfo("DeskTickets", _columnsDeskTickets, _foreignKeysDeskTickets, _indicesDeskTickets);
        final TableInfo _existingDeskTickets = TableInfo.read(_db, "DeskTickets");
        if (! _infoDeskTickets.equals(_existingDeskTickets)) {
          throw new IllegalStateException("Migration didn't properly handle DeskTickets(com.zoho.deskportalsdk.android.network.DeskTicketResponse).\n"
                  + " Expected:\n" + _infoDeskTickets + "\n"
                  + " Found:\n" + _existingDeskTickets);
        }
        // DeskTicketThread is expected to have 18 columns, with a unique index on threadId.
        final HashMap<String, TableInfo.Column> _columnsDeskTicketThread = new HashMap<String, TableInfo.Column>(18);
        _columnsDeskTicketThread.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDeskTicketThread.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0));
        _columnsDeskTicketThread.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsDeskTicketThread.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0));
        _columnsDeskTicketThread.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0));
        _columnsDeskTicketThread.put("direction", new TableInfo.Column("direction", "TEXT", false, 0));
        _columnsDeskTicketThread.put("responderId", new TableInfo.Column("responderId", "TEXT", false, 0));
        _columnsDeskTicketThread.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsDeskTicketThread.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        // Unlike in DeskTickets, ticketId here must be INTEGER NOT NULL for the check to pass.
        _columnsDeskTicketThread.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 0));
        _columnsDeskTicketThread.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", false, 0));
        _columnsDeskTicketThread.put("hasAttach", new TableInfo.Column("hasAttach", "INTEGER", true, 0));
        _columnsDeskTicketThread.put("responderName", new TableInfo.Column("responderName", "TEXT", false, 0));
        _columnsDeskTicketThread.put("responderPhotoURL", new TableInfo.Column("responderPhotoURL", "TEXT", false, 0));
        _columnsDeskTicketThread.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDeskTicketThread.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0));
        _columnsDeskTicketThread.put("isShowing", new TableInfo.Column("isShowing", "INTEGER", true, 0));
        _columnsDeskTicketThread.put("isLoaded", new TableInfo.Column("isLoaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTicketThread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTicketThread = new HashSet<TableInfo.Index>(1);
        _indicesDeskTicketThread.add(new TableInfo.Index("index_DeskTicketThread_threadId", true, Arrays.asList("threadId")));
        final TableInfo _infoDeskTicketThread = new TableInfo("DeskTicketThread", _columnsDeskTicketThread, _foreignKeysDeskTicketThread, _indicesDeskTicketThread);
        final TableInfo _existingDeskTicketThread = TableInfo.read(_db, "DeskTicketThread");
        if (! _infoDeskTicketThread.equals(_existingDeskTicketThread)) {
          throw new IllegalStateException("Migration didn't properly handle DeskTicketThread(com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse).\n"
                  + " Expected:\n" + _infoDeskTicketThread + "\n"
                  + " Found:\n" + _existingDeskTicketThread);
        }
        // DeskTicketComment is expected to have 12 columns, with a unique index on commentId.
        final HashMap<String, TableInfo.Column> _columnsDeskTicketComment = new HashMap<String, TableInfo.Column>(12);
        _columnsDeskTicketComment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDeskTicketComment.put("commenterId", new TableInfo.Column("commenterId", "TEXT", false, 0));
        _columnsDeskTicketComment.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDeskTicketComment.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0));
        _columnsDeskTicketComment.put("commentedTime", new TableInfo.Column("commentedTime", "TEXT", false, 0));
        _columnsDeskTicketComment.put("direction", new TableInfo.Column("direction", "TEXT", false, 0));
        _columnsDeskTicketComment.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0));
        _columnsDeskTicketComment.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDeskTicketComment.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 0));
        _columnsDeskTicketComment.put("commenterName", new TableInfo.Column("commenterName", "TEXT", false, 0));
        _columnsDeskTicketComment.put("commenterPhotoURL", new TableInfo.Column("commenterPhotoURL", "TEXT", false, 0));
        _columnsDeskTicketComment.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTicketComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTicketComment = new HashSet<TableInfo.Index>(1);
        _indicesDeskTicketComment.add(new TableInfo.Index("index_DeskTicketComment_commentId", true, Arrays.asList("commentId")));
        final TableInfo _infoDeskTicketComment = new TableInfo("DeskTicketComment", _columnsDeskTicketComment, _foreignKeysDeskTicketComment, _indicesDeskTicketComment);
        final TableInfo _existingDeskTicketComment = TableInfo.read(_db, "DeskTicketComment");
        if (! _infoDeskTicketComment.equals(_existingDeskTicketComment)) {
          throw new IllegalStateException("Migration didn't properly handle DeskTicketComment(com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse).\n"
                  + " Expected:\n" + _infoDeskTicketComment + "\n"
                  + " Found:\n" + _existingDeskTicketComment);
        }
        // SearchHistory is expected to have only _id, value and time, with the unique index on
        // value checked below.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSearchHistory.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistory.add(new TableInfo.Index("index_SearchHistory_value", true, Arrays.asList("value")));
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle SearchHistory(com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // ArticleAttachments is expected to have 5 columns, with a unique index on attachmentId.
        final HashMap<String, TableInfo.Column> _columnsArticleAttachments = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleAttachments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsArticleAttachments.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsArticleAttachments.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsArticleAttachments.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", false, 0));
        _columnsArticleAttachments.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleAttachments = new HashSet<TableInfo.Index>(1);
        _indicesArticleAttachments.add(new TableInfo.Index("index_ArticleAttachments_attachmentId", true, Arrays.asList("attachmentId")));
        final TableInfo _infoArticleAttachments = new TableInfo("ArticleAttachments", _columnsArticleAttachments, _foreignKeysArticleAttachments, _indicesArticleAttachments);
        final TableInfo _existingArticleAttachments = TableInfo.read(_db, "ArticleAttachments");
        if (! _infoArticleAttachments.equals(_existingArticleAttachments)) {
          throw new IllegalStateException("Migration didn't properly handle ArticleAttachments(com.zoho.deskportalsdk.android.network.DeskAttachmentResponse).\n"
                  + " Expected:\n" + _infoArticleAttachments + "\n"
                  + " Found:\n" + _existingArticleAttachments);
        }
        // Departments is expected to have 6 columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsDepartments = new HashMap<String, TableInfo.Column>(6);
        _columnsDepartments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsDepartments.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0));
        _columnsDepartments.put("portalName", new TableInfo.Column("portalName", "TEXT", false, 0));
        _columnsDepartments.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDepartments.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDepartments.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartments = new HashSet<TableInfo.ForeignKey>(0);
        // The index set is created empty. An index added to Departments by a migration, but not
        // listed here, would make the comparison fail.
        final HashSet<TableInfo.Index> _indicesDepartments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartments = new TableInfo("Departments", _columnsDepartments, _foreignKeysDepartments, _indicesDepartments);
        final TableInfo _existingDepartments = TableInfo.read(_db, "Departments");
        if (! _infoDepartments.equals(_existingDepartments)) {
          throw new IllegalStateException("Migration didn't properly handle Departments(com.zoho.deskportalsdk.android.model.DeskDepartment).\n"
                  + " Expected:\n" + _infoDepartments + "\n"
                  + " Found:\n" + _existingDepartments);
        }
      }
    }, "912913a12f59ad284dcf5d9755bec598", "08ea3e0bfae8a2a6016443979b5f51e4");
    // The open-helper configuration pairs the database file name from the Room configuration with
    // the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite open helper implementation is used.
    // This class only hands it the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all nine tables, so writes to any of them notify observers registered by table name. A
  // table missing from this list would never report changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "KBCategoryDetails","SolutionDetails","DeskCommunityCategory","DeskTickets","DeskTicketThread","DeskTicketComment","SearchHistory","ArticleAttachments","Departments");
  }

  // Deletes every row from all nine tables but keeps the schema, including room_master_table, so
  // the database stays valid for the next open.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes, checkpoint and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction. For example, if the third DELETE throws,
      // setTransactionSuccessful is never reached, endTransaction rolls back, and the first two
      // tables keep their rows as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KBCategoryDetails`");
      _db.execSQL("DELETE FROM `SolutionDetails`");
      _db.execSQL("DELETE FROM `DeskCommunityCategory`");
      _db.execSQL("DELETE FROM `DeskTickets`");
      _db.execSQL("DELETE FROM `DeskTicketThread`");
      _db.execSQL("DELETE FROM `DeskTicketComment`");
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `ArticleAttachments`");
      _db.execSQL("DELETE FROM `Departments`");
      // Marks the transaction as successful only after all nine deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure, so the transaction is always closed, either committed
      // or rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main file before VACUUM, and
      // the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller's thread still has an outer
      // transaction open, the file is left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space freed by the deletes is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unsynchronized read serves the common case without locking,
  // and the synchronized block makes sure only one DeskKBCategoryDAO_Impl is built.
  @Override
  public DeskKBCategoryDAO deskKBDAO() {
    // Once the field is non-null it never changes again, so returning it without the lock is
    // enough.
    if (_deskKBCategoryDAO != null) {
      return _deskKBCategoryDAO;
    } else {
      // The lock is the database object itself, which all nine getters share. Two threads that
      // first ask for different DAOs at the same time wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock. If two threads both saw null, the second one finds the DAO
        // the first one built and returns that same instance.
        if(_deskKBCategoryDAO == null) {
          _deskKBCategoryDAO = new DeskKBCategoryDAO_Impl(this);
        }
        return _deskKBCategoryDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the article DAO, stored in its own volatile field.
  @Override
  public DeskKBArticleDAO deskKBArticleDAO() {
    if (_deskKBArticleDAO != null) {
      return _deskKBArticleDAO;
    } else {
      synchronized(this) {
        if(_deskKBArticleDAO == null) {
          _deskKBArticleDAO = new DeskKBArticleDAO_Impl(this);
        }
        return _deskKBArticleDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the community category DAO.
  @Override
  public DeskCommunityCategoryDAO deskCommunityCategoryDAO() {
    if (_deskCommunityCategoryDAO != null) {
      return _deskCommunityCategoryDAO;
    } else {
      synchronized(this) {
        if(_deskCommunityCategoryDAO == null) {
          _deskCommunityCategoryDAO = new DeskCommunityCategoryDAO_Impl(this);
        }
        return _deskCommunityCategoryDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the ticket DAO. Each instance is built with this
  // database, which it uses for its queries.
  @Override
  public DeskTicketDAO deskTicketDAO() {
    if (_deskTicketDAO != null) {
      return _deskTicketDAO;
    } else {
      synchronized(this) {
        if(_deskTicketDAO == null) {
          _deskTicketDAO = new DeskTicketDAO_Impl(this);
        }
        return _deskTicketDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the ticket thread DAO.
  @Override
  public DeskTicketThreadDAO deskTicketThreadDAO() {
    if (_deskTicketThreadDAO != null) {
      return _deskTicketThreadDAO;
    } else {
      synchronized(this) {
        if(_deskTicketThreadDAO == null) {
          _deskTicketThreadDAO = new DeskTicketThreadDAO_Impl(this);
        }
        return _deskTicketThreadDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the ticket comment DAO.
  @Override
  public DeskTicketCommentDAO deskTicketCommentDAO() {
    if (_deskTicketCommentDAO != null) {
      return _deskTicketCommentDAO;
    } else {
      synchronized(this) {
        if(_deskTicketCommentDAO == null) {
          _deskTicketCommentDAO = new DeskTicketCommentDAO_Impl(this);
        }
        return _deskTicketCommentDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the search history DAO.
  @Override
  public DeskSearchHistoryDAO deskSearchHistoryDAO() {
    if (_deskSearchHistoryDAO != null) {
      return _deskSearchHistoryDAO;
    } else {
      synchronized(this) {
        if(_deskSearchHistoryDAO == null) {
          _deskSearchHistoryDAO = new DeskSearchHistoryDAO_Impl(this);
        }
        return _deskSearchHistoryDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the article attachments DAO.
  @Override
  public DeskArticleAttachmentsDAO deskArticleAttachmentsDAO() {
    if (_deskArticleAttachmentsDAO != null) {
      return _deskArticleAttachmentsDAO;
    } else {
      synchronized(this) {
        if(_deskArticleAttachmentsDAO == null) {
          _deskArticleAttachmentsDAO = new DeskArticleAttachmentsDAO_Impl(this);
        }
        return _deskArticleAttachmentsDAO;
      }
    }
  }

  // Same lazy single-instance pattern for the department DAO, the last of the nine getters.
  @Override
  public DeskDepartmentDAO deskDepartmentDAO() {
    if (_deskDepartmentDAO != null) {
      return _deskDepartmentDAO;
    } else {
      synchronized(this) {
        if(_deskDepartmentDAO == null) {
          _deskDepartmentDAO = new DeskDepartmentDAO_Impl(this);
        }
        return _deskDepartmentDAO;
      }
    }
  }
}
