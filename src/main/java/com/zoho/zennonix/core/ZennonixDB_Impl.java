/*
 * Describes the database schema and hands out its data access objects. When Room opens the file it
 * uses the delegate from createOpenDelegate. On a new file, createAllTables builds the fourteen
 * tables and stores the identity hash. After migrations, onValidateSchema compares every table
 * with the shape listed here. onOpen starts change tracking. The same fourteen table names are
 * repeated in dropAllTables, createInvalidationTracker and clearAllTables, and they must stay in
 * step with createAllTables. Each DAO getter locks on this instance's monitor, so each database
 * object holds one DAO of each kind.
 */
package com.zoho.zennonix.core;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.zoho.zennonix.core.device.DeviceDao;
import com.zoho.zennonix.core.device.DeviceDao_Impl;
import com.zoho.zennonix.core.jwt.JwtDao;
import com.zoho.zennonix.core.jwt.JwtDao_Impl;
import com.zoho.zennonix.core.engage.EngagementDao;
import com.zoho.zennonix.core.engage.EngagementDao_Impl;
import com.zoho.zennonix.core.exceptions.CrashDao;
import com.zoho.zennonix.core.exceptions.CrashDao_Impl;
import com.zoho.zennonix.core.exceptions.NonFatalDao;
import com.zoho.zennonix.core.exceptions.NonFatalDao_Impl;
import app.zennonix.stats.CrashStatsDao;
import app.zennonix.stats.NonFatalStatsDao;
import app.zennonix.stats.AnrStatsDao;
import app.network.AttachmentDao;
import app.handler.PNStatsDao;
import data.NetworkDao;
import data.NetworkDao_Impl;
import data.UserDao;
import data.UserDao_Impl;
import props.PropertyDao;
import props.PropertyDao_Impl;
import sessions.SessionDao;
import sessions.SessionDao_Impl;
import syncdata.SyncDao;
import syncdata.SyncDao_Impl;
import tracker.StatsDao;
import tracker.StatsDao_Impl;
import tracker.UpdateDao;
import tracker.UpdateDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Room's implementation of ZennonixDB: the schema at version 10 (the last step DatabaseLoader's
 * migrations reach) and each DAO, built at most once, by double-checked locking on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZennonixDB_Impl extends ZennonixDB {
  // Each DAO field starts null and is written once, by its getter, while the lock is held. Because
  // the field is volatile, a thread that reads it without the lock sees either null or a fully
  // built DAO, never a half-constructed one.
  private volatile StatsDao _statsDao;

  private volatile UserDao _userDao;

  private volatile EngagementDao _engagementDao;

  private volatile NonFatalDao _nonFatalDao;

  private volatile CrashDao _crashDao;

  private volatile NetworkDao _networkDao;

  private volatile PropertyDao _propertyDao;

  private volatile UpdateDao _updateDao;

  private volatile SessionDao _sessionDao;

  private volatile SyncDao _syncDao;

  private volatile DeviceDao _deviceDao;

  private volatile JwtDao _jwtDao;

  private volatile CrashStatsDao _crashStatsDao;

  private volatile NonFatalStatsDao _nonFatalStatsDao;

  private volatile AnrStatsDao _anrStatsDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile PNStatsDao _pNStatsDao;

  // Room calls this method while opening the database to obtain the callbacks that create, check
  // and prepare the file.
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 10, with the same hash passed as both the identity hash and the legacy hash.
    // Room compares these values with the hash saved in room_master_table. If the saved hash
    // matches neither, the file is not accepted as this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(10, "bd0fcaca01cc0f7490ec753d78cefd96", "bd0fcaca01cc0f7490ec753d78cefd96") {
      // Runs only when the tables have to be built: on a new file, or after dropAllTables. IF NOT
      // EXISTS leaves an existing table exactly as it is, even if its columns differ. Such
      // differences only show up when onValidateSchema runs.
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // In crash_stats, crashJson is declared NOT NULL, while the JSON column of CrashStats
        // further down may be null. Validation checks this difference as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `crash_stats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        // Same layout as crash_stats, plus a sessionId column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nonfatal_stats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        // Besides syncFailedCounter, this table keeps a retry count and the first and last attempt
        // timestamps. The CrashStats, NonFatalStats and ANRStats tables below repeat these
        // columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // The user rows (app.cache.sync.UserInfo) in table ZennonixUserInfo, with the columns the SDK's own insert and update statements name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)");
        // FeedbackEntity is the table GetFeedbackCoroutine reads FeedbackData rows from; its columns are the ones it reads.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // PropertyInfo (PropertyDao) has no entity class in the repo: a row id and the property JSON, chosen plainly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PropertyInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propertyJson` TEXT NOT NULL)");
        // UpdateInfo (UpdateDao) has no entity class in the repo: a row id and the update JSON, chosen plainly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UpdateInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateJson` TEXT NOT NULL)");
        // The device snapshots of ZennonixDeviceInfo (DeviceDao), named after the class.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZennonixDeviceInfo` (`uuid` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `appVersionCode` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `serviceProviderName` TEXT NOT NULL, `timezoneDisplayId` TEXT NOT NULL, `totalRam` TEXT NOT NULL, `totalRom` TEXT NOT NULL, `height` TEXT NOT NULL, `width` TEXT NOT NULL, `zennonixVersionId` TEXT NOT NULL, `zennonixReleaseId` TEXT NOT NULL, `aaId` TEXT NOT NULL, `apId` TEXT NOT NULL, `zennonixMapId` TEXT NOT NULL, `rsaKey` TEXT NOT NULL, `pid` TEXT NOT NULL, `frameworkId` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `zennonixAppVersionId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL)");
        // The bearer tokens of ZennonixJwtInfo (JwtDao), one row per mapped id; the mapped user ids joined by commas.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZennonixJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))");
        // This copy's crash, non-fatal and ANR rows (app.zennonix.stats), with the columns of its own insert and update statements.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // Same layout as CrashStats, plus a sessionId column. nonFatalJson is nullable here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // ANRStats carries a timeStamp column where NonFatalStats has sessionId. anrJson is
        // nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // The feedback attachments waiting to be sent (app.network.AttachmentDao).
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // The push-notification statistics waiting to be sent (app.handler.PNStatsDao).
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // Room keeps the schema's identity hash in this table, and reads it back on each later
        // open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row keyed 42. Running this again therefore still
        // leaves exactly one hash row, never two.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd0fcaca01cc0f7490ec753d78cefd96')");
      }

      // Drops the fourteen data tables and leaves room_master_table in place, because
      // createAllTables overwrites its row afterwards. No table has foreign keys, so the drop
      // order does not matter. IF EXISTS skips any table that is already missing.
      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // The list must name the same tables as createAllTables. A table missing here would
        // survive a rebuild with its old columns and rows.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `crash_stats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nonfatal_stats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `EngagementStats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZennonixUserInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FeedbackEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PropertyInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UpdateInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZennonixDeviceInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZennonixJwtInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CrashStats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NonFatalStats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ANRStats`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AttachmentEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PNStats`");
      }

      // Empty: a new file gets no seed rows, so every table starts empty.
      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Attaches the invalidation tracker to this connection, so that writes to the tracked
        // tables notify any observed queries. Without this step, those queries would not refresh
        // after a change.
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Removes the triggers that Room uses to keep FTS tables in sync, so a migration that
        // rewrites tables does not fire stale triggers. This schema declares no FTS tables, and
        // the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Empty: nothing runs after the migrations apart from the schema check.
      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Builds the expected shape of each table in turn and compares it with the shape read from
      // the file. It returns at the first mismatch, so only one table is reported even when
      // several differ. A false result makes Room stop the open and show the attached message.
      // Room relies on this check to catch a migration that left a table in the wrong shape.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // The initial capacity equals the number of columns added below: six for crash_stats.
        final HashMap<String, TableInfo.Column> _columnsCrashStats = new HashMap<String, TableInfo.Column>(6);
        // The TableInfo.Column arguments are: name, declared type, NOT NULL, primary-key position
        // (0 means not a key column), default value (none here) and where the description comes
        // from. Room compares columns by type affinity, so INTEGER and INT count as equal.
        _columnsCrashStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes rowId the first and only column of the primary key, matching the
        // PRIMARY KEY in the CREATE statement.
        _columnsCrashStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // true here mirrors crashJson TEXT NOT NULL. A file whose crash_stats allows null in that
        // column fails the check.
        _columnsCrashStats.put("crashJson", new TableInfo.Column("crashJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table is expected to have no foreign keys and no indices. An
        // index added to the file by hand would also cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashStats = new TableInfo("crash_stats", _columnsCrashStats, _foreignKeysCrashStats, _indicesCrashStats);
        // Reads the table's columns, foreign keys and indices from the file. If the table is
        // missing, the result has no columns, so the comparison below fails.
        final TableInfo _existingCrashStats = TableInfo.read(connection, "crash_stats");
        // For example, if crash_stats in the file lacks sessionStartTime, the expected and found
        // descriptions differ by that column. This method then returns false without checking the
        // remaining thirteen tables.
        if (!_infoCrashStats.equals(_existingCrashStats)) {
          // The message names the table and, in parentheses, a class name, followed by the
          // expected and found descriptions. This gives whoever reads a failed open both shapes to
          // compare.
          return new RoomOpenDelegate.ValidationResult(false, "crash_stats(com.zoho.zennonix.core.exceptions.CrashStats).\n"
                  + " Expected:\n" + _infoCrashStats + "\n"
                  + " Found:\n" + _existingCrashStats);
        }
        // Seven columns: crash_stats's six plus sessionId.
        final HashMap<String, TableInfo.Column> _columnsNonfatalStats = new HashMap<String, TableInfo.Column>(7);
        _columnsNonfatalStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("nonFatalJson", new TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonfatalStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonfatalStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonfatalStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonfatalStats = new TableInfo("nonfatal_stats", _columnsNonfatalStats, _foreignKeysNonfatalStats, _indicesNonfatalStats);
        final TableInfo _existingNonfatalStats = TableInfo.read(connection, "nonfatal_stats");
        if (!_infoNonfatalStats.equals(_existingNonfatalStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "nonfatal_stats(com.zoho.zennonix.core.exceptions.NonFatalStats).\n"
                  + " Expected:\n" + _infoNonfatalStats + "\n"
                  + " Found:\n" + _existingNonfatalStats);
        }
        // Nine columns, matching the EngagementStats statement, including the three retry columns.
        final HashMap<String, TableInfo.Column> _columnsEngagementStats = new HashMap<String, TableInfo.Column>(9);
        _columnsEngagementStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("statsJson", new TableInfo.Column("statsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagementStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagementStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngagementStats = new TableInfo("EngagementStats", _columnsEngagementStats, _foreignKeysEngagementStats, _indicesEngagementStats);
        final TableInfo _existingEngagementStats = TableInfo.read(connection, "EngagementStats");
        if (!_infoEngagementStats.equals(_existingEngagementStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "EngagementStats(com.zoho.zennonix.core.engage.EngagementStats).\n"
                  + " Expected:\n" + _infoEngagementStats + "\n"
                  + " Found:\n" + _existingEngagementStats);
        }
        // Ten columns for the user rows.
        final HashMap<String, TableInfo.Column> _columnsZennonixUserInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsZennonixUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("appVersionId", new TableInfo.Column("appVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixUserId", new TableInfo.Column("zennonixUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixOrgId", new TableInfo.Column("zennonixOrgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("fromOldSDK", new TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("isCustomerTracked", new TableInfo.Column("isCustomerTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userProperties is the only column of this table that may hold null, matching its bare
        // TEXT in the CREATE statement.
        _columnsZennonixUserInfo.put("userProperties", new TableInfo.Column("userProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixUserInfo = new TableInfo("ZennonixUserInfo", _columnsZennonixUserInfo, _foreignKeysZennonixUserInfo, _indicesZennonixUserInfo);
        final TableInfo _existingZennonixUserInfo = TableInfo.read(connection, "ZennonixUserInfo");
        if (!_infoZennonixUserInfo.equals(_existingZennonixUserInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ZennonixUserInfo(app.cache.sync.UserInfo).\n"
                  + " Expected:\n" + _infoZennonixUserInfo + "\n"
                  + " Found:\n" + _existingZennonixUserInfo);
        }
        // Seven columns for the stored feedback. rowId is the key, and feedbackId is an ordinary
        // column.
        final HashMap<String, TableInfo.Column> _columnsFeedbackEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedbackEntity.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackId", new TableInfo.Column("feedbackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedInfoJson", new TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("guestMam", new TableInfo.Column("guestMam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackEntity = new TableInfo("FeedbackEntity", _columnsFeedbackEntity, _foreignKeysFeedbackEntity, _indicesFeedbackEntity);
        final TableInfo _existingFeedbackEntity = TableInfo.read(connection, "FeedbackEntity");
        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FeedbackEntity(app.network.FeedbackData).\n"
                  + " Expected:\n" + _infoFeedbackEntity + "\n"
                  + " Found:\n" + _existingFeedbackEntity);
        }
        // Only two columns: the key and the JSON text.
        final HashMap<String, TableInfo.Column> _columnsPropertyInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsPropertyInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyInfo.put("propertyJson", new TableInfo.Column("propertyJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyInfo = new TableInfo("PropertyInfo", _columnsPropertyInfo, _foreignKeysPropertyInfo, _indicesPropertyInfo);
        final TableInfo _existingPropertyInfo = TableInfo.read(connection, "PropertyInfo");
        if (!_infoPropertyInfo.equals(_existingPropertyInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "PropertyInfo(PropertyInfo).\n"
                  + " Expected:\n" + _infoPropertyInfo + "\n"
                  + " Found:\n" + _existingPropertyInfo);
        }
        // Only two columns here as well: the key and the update JSON.
        final HashMap<String, TableInfo.Column> _columnsUpdateInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsUpdateInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("updateJson", new TableInfo.Column("updateJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateInfo = new TableInfo("UpdateInfo", _columnsUpdateInfo, _foreignKeysUpdateInfo, _indicesUpdateInfo);
        final TableInfo _existingUpdateInfo = TableInfo.read(connection, "UpdateInfo");
        if (!_infoUpdateInfo.equals(_existingUpdateInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "UpdateInfo(UpdateInfo).\n"
                  + " Expected:\n" + _infoUpdateInfo + "\n"
                  + " Found:\n" + _existingUpdateInfo);
        }
        // The widest table, with 31 columns: one for each column in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsZennonixDeviceInfo = new HashMap<String, TableInfo.Column>(31);
        _columnsZennonixDeviceInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("serviceProviderName", new TableInfo.Column("serviceProviderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timezoneDisplayId", new TableInfo.Column("timezoneDisplayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("totalRam", new TableInfo.Column("totalRam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("totalRom", new TableInfo.Column("totalRom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("width", new TableInfo.Column("width", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixVersionId", new TableInfo.Column("zennonixVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixReleaseId", new TableInfo.Column("zennonixReleaseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("aaId", new TableInfo.Column("aaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("apId", new TableInfo.Column("apId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixMapId", new TableInfo.Column("zennonixMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("rsaKey", new TableInfo.Column("rsaKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("frameworkId", new TableInfo.Column("frameworkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rowId sits in the middle of the list, but the order of entries in this map does not
        // affect the comparison. Only the key position 1 marks it as the primary key.
        _columnsZennonixDeviceInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("anonymousId", new TableInfo.Column("anonymousId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAppVersionId", new TableInfo.Column("zennonixAppVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersionId", new TableInfo.Column("osVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isAnonDirty", new TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixDeviceInfo = new TableInfo("ZennonixDeviceInfo", _columnsZennonixDeviceInfo, _foreignKeysZennonixDeviceInfo, _indicesZennonixDeviceInfo);
        final TableInfo _existingZennonixDeviceInfo = TableInfo.read(connection, "ZennonixDeviceInfo");
        if (!_infoZennonixDeviceInfo.equals(_existingZennonixDeviceInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ZennonixDeviceInfo(com.zoho.zennonix.core.device.ZennonixDeviceInfo).\n"
                  + " Expected:\n" + _infoZennonixDeviceInfo + "\n"
                  + " Found:\n" + _existingZennonixDeviceInfo);
        }
        // This table has no rowId column. Its key is the text column mappedDeviceId, so the table
        // can hold at most one row per mapped device id.
        final HashMap<String, TableInfo.Column> _columnsZennonixJwtInfo = new HashMap<String, TableInfo.Column>(7);
        // Position 1 on a TEXT column matches the table-level PRIMARY KEY(mappedDeviceId) clause.
        _columnsZennonixJwtInfo.put("mappedDeviceId", new TableInfo.Column("mappedDeviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("fetchedTimeInMillis", new TableInfo.Column("fetchedTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("anonymousIdTime", new TableInfo.Column("anonymousIdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("mappedIdForRefresh", new TableInfo.Column("mappedIdForRefresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("mappedUserIds", new TableInfo.Column("mappedUserIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixJwtInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixJwtInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixJwtInfo = new TableInfo("ZennonixJwtInfo", _columnsZennonixJwtInfo, _foreignKeysZennonixJwtInfo, _indicesZennonixJwtInfo);
        final TableInfo _existingZennonixJwtInfo = TableInfo.read(connection, "ZennonixJwtInfo");
        if (!_infoZennonixJwtInfo.equals(_existingZennonixJwtInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ZennonixJwtInfo(app.zennonix.ZennonixJwtInfo).\n"
                  + " Expected:\n" + _infoZennonixJwtInfo + "\n"
                  + " Found:\n" + _existingZennonixJwtInfo);
        }
        // The _1 suffix keeps these variables apart from those for crash_stats, because both sets
        // are named after CrashStats.
        final HashMap<String, TableInfo.Column> _columnsCrashStats_1 = new HashMap<String, TableInfo.Column>(9);
        _columnsCrashStats_1.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, unlike crashJson in crash_stats. A file that declares it NOT NULL here fails
        // the check.
        _columnsCrashStats_1.put("crashJson", new TableInfo.Column("crashJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats_1.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashStats_1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashStats_1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashStats_1 = new TableInfo("CrashStats", _columnsCrashStats_1, _foreignKeysCrashStats_1, _indicesCrashStats_1);
        final TableInfo _existingCrashStats_1 = TableInfo.read(connection, "CrashStats");
        if (!_infoCrashStats_1.equals(_existingCrashStats_1)) {
          return new RoomOpenDelegate.ValidationResult(false, "CrashStats(app.zennonix.stats.CrashStats).\n"
                  + " Expected:\n" + _infoCrashStats_1 + "\n"
                  + " Found:\n" + _existingCrashStats_1);
        }
        // Ten columns: CrashStats's nine plus sessionId.
        final HashMap<String, TableInfo.Column> _columnsNonFatalStats = new HashMap<String, TableInfo.Column>(10);
        _columnsNonFatalStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the bare TEXT in the CREATE statement.
        _columnsNonFatalStats.put("nonFatalJson", new TableInfo.Column("nonFatalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonFatalStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonFatalStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonFatalStats = new TableInfo("NonFatalStats", _columnsNonFatalStats, _foreignKeysNonFatalStats, _indicesNonFatalStats);
        final TableInfo _existingNonFatalStats = TableInfo.read(connection, "NonFatalStats");
        if (!_infoNonFatalStats.equals(_existingNonFatalStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "NonFatalStats(app.zennonix.stats.NonFatalStats).\n"
                  + " Expected:\n" + _infoNonFatalStats + "\n"
                  + " Found:\n" + _existingNonFatalStats);
        }
        // Ten columns. timeStamp takes the place of sessionId.
        final HashMap<String, TableInfo.Column> _columnsANRStats = new HashMap<String, TableInfo.Column>(10);
        _columnsANRStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, like the JSON columns of CrashStats and NonFatalStats.
        _columnsANRStats.put("anrJson", new TableInfo.Column("anrJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysANRStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesANRStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoANRStats = new TableInfo("ANRStats", _columnsANRStats, _foreignKeysANRStats, _indicesANRStats);
        final TableInfo _existingANRStats = TableInfo.read(connection, "ANRStats");
        if (!_infoANRStats.equals(_existingANRStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "ANRStats(app.zennonix.stats.AnrStats).\n"
                  + " Expected:\n" + _infoANRStats + "\n"
                  + " Found:\n" + _existingANRStats);
        }
        // Seven columns for the feedback attachments waiting to be sent. feedbackRowId is a plain
        // INTEGER column, and no foreign key is expected on it.
        final HashMap<String, TableInfo.Column> _columnsAttachmentEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentEntity.put("feedbackRowId", new TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isLogFile", new TableInfo.Column("isLogFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isDiagnosticsFile", new TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isImageFile", new TableInfo.Column("isImageFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are built inline here. The expectation is the same
        // as for the tables above.
        final TableInfo _infoAttachmentEntity = new TableInfo("AttachmentEntity", _columnsAttachmentEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAttachmentEntity = TableInfo.read(connection, "AttachmentEntity");
        if (!_infoAttachmentEntity.equals(_existingAttachmentEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "AttachmentEntity(app.network.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachmentEntity + "\n"
                  + " Found:\n" + _existingAttachmentEntity);
        }
        // rowId comes first in this CREATE statement, but it is still the only key column.
        final HashMap<String, TableInfo.Column> _columnsPNStats = new HashMap<String, TableInfo.Column>(7);
        _columnsPNStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("isAnon", new TableInfo.Column("isAnon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPNStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPNStats = new TableInfo("PNStats", _columnsPNStats, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPNStats = TableInfo.read(connection, "PNStats");
        if (!_infoPNStats.equals(_existingPNStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "PNStats(app.handler.PNStats).\n"
                  + " Expected:\n" + _infoPNStats + "\n"
                  + " Found:\n" + _existingPNStats);
        }
        // Reached only when all fourteen tables match their expected shape.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Room asks for this tracker once. It records which tables its observers can watch.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: this schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same fourteen tables as createAllTables. A table left out here would change
    // without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "crash_stats", "nonfatal_stats", "EngagementStats", "ZennonixUserInfo", "FeedbackEntity", "PropertyInfo", "UpdateInfo", "ZennonixDeviceInfo", "ZennonixJwtInfo", "CrashStats", "NonFatalStats", "ANRStats", "AttachmentEntity", "PNStats");
  }

  // Deletes the rows of every table and keeps the tables, their columns and the identity hash.
  @Override
  public void clearAllTables() {
    // false tells Room that no foreign keys need to be suspended during the delete. This is
    // consistent with the empty foreign-key sets that validation expects.
    super.performClear(false, "crash_stats", "nonfatal_stats", "EngagementStats", "ZennonixUserInfo", "FeedbackEntity", "PropertyInfo", "UpdateInfo", "ZennonixDeviceInfo", "ZennonixJwtInfo", "CrashStats", "NonFatalStats", "ANRStats", "AttachmentEntity", "PNStats");
  }

  // Maps each of twelve DAO interfaces to the type converter classes its implementation reports.
  // Room uses this map to pair DAOs with converter instances supplied while the database is being
  // built.
  @Override
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // Each entry converts the Java class to a Kotlin class, because the map is keyed by KClass.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(StatsDao.class), toKotlinClasses(StatsDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserDao.class), toKotlinClasses(UserDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(EngagementDao.class), toKotlinClasses(EngagementDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NonFatalDao.class), toKotlinClasses(NonFatalDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CrashDao.class), toKotlinClasses(CrashDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NetworkDao.class), toKotlinClasses(NetworkDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PropertyDao.class), toKotlinClasses(PropertyDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UpdateDao.class), toKotlinClasses(UpdateDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SessionDao.class), toKotlinClasses(SessionDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SyncDao.class), toKotlinClasses(SyncDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(DeviceDao.class), toKotlinClasses(DeviceDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(JwtDao.class), toKotlinClasses(JwtDao_Impl.getRequiredConverters()));
    return _typeConvertersMap;
  }

  // Converts each Java class to its Kotlin class and keeps the input order. An empty list gives an
  // empty result.
  private static List<KClass<?>> toKotlinClasses(final List<Class<?>> classes) {
    // Sized to the input, so adding the entries never grows the list.
    final List<KClass<?>> _result = new ArrayList<KClass<?>>(classes.size());
    for (Class<?> _class : classes) {
      _result.add(Reflection.getOrCreateKotlinClass(_class));
    }
    return _result;
  }

  // Returns an empty set, because no automatic migration needs a spec object.
  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new, empty list, so no automatic migration steps are added. Moving an older file to
  // version 10 therefore rests on migrations or a fallback configured when the database is built.
  @Override
  public List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first check runs without the lock, so once the DAO exists, each later call returns it
  // without locking. If two threads both see null, both wait for this instance's monitor. The
  // first one creates the DAO. The second finds the field already set and returns that same
  // object, so only one StatsDao_Impl is ever built per database.
  @Override
  public StatsDao getStatsDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        // This second check, made under the lock, prevents a thread that lost the race from
        // building a second DAO.
        if(_statsDao == null) {
          _statsDao = new StatsDao_Impl(this);
        }
        return _statsDao;
      }
    }
  }

  // Uses the same double-checked pattern as getStatsDao, with UserDao_Impl.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds EngagementDao_Impl at most once, under this instance's lock.
  @Override
  public EngagementDao getEngagementDao() {
    if (_engagementDao != null) {
      return _engagementDao;
    } else {
      synchronized(this) {
        if(_engagementDao == null) {
          _engagementDao = new EngagementDao_Impl(this);
        }
        return _engagementDao;
      }
    }
  }

  // Builds NonFatalDao_Impl at most once, using the same double-checked pattern.
  @Override
  public NonFatalDao getNonFatalDao() {
    if (_nonFatalDao != null) {
      return _nonFatalDao;
    } else {
      synchronized(this) {
        if(_nonFatalDao == null) {
          _nonFatalDao = new NonFatalDao_Impl(this);
        }
        return _nonFatalDao;
      }
    }
  }

  // Builds CrashDao_Impl at most once, using the same pattern.
  @Override
  public CrashDao getCrashDao() {
    if (_crashDao != null) {
      return _crashDao;
    } else {
      synchronized(this) {
        if(_crashDao == null) {
          _crashDao = new CrashDao_Impl(this);
        }
        return _crashDao;
      }
    }
  }

  // Builds NetworkDao_Impl at most once, using the same pattern.
  @Override
  public NetworkDao getNetworkDao() {
    if (_networkDao != null) {
      return _networkDao;
    } else {
      synchronized(this) {
        if(_networkDao == null) {
          _networkDao = new NetworkDao_Impl(this);
        }
        return _networkDao;
      }
    }
  }

  // Builds PropertyDao_Impl at most once, using the same pattern.
  @Override
  public PropertyDao getPropertyDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  // Builds UpdateDao_Impl at most once, using the same pattern.
  @Override
  public UpdateDao getUpdateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }

  // Builds SessionDao_Impl at most once, using the same pattern.
  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Builds SyncDao_Impl at most once, using the same pattern.
  @Override
  public SyncDao getSyncDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  // Builds DeviceDao_Impl at most once, using the same pattern.
  @Override
  public DeviceDao getDeviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Builds JwtDao_Impl at most once, using the same pattern.
  @Override
  public JwtDao getJwtDao() {
    if (_jwtDao != null) {
      return _jwtDao;
    } else {
      synchronized(this) {
        if(_jwtDao == null) {
          _jwtDao = new JwtDao_Impl(this);
        }
        return _jwtDao;
      }
    }
  }

  // Unlike the getters above, this one constructs CrashStatsDao itself, passing in this database.
  // Only one instance is ever built.
  @Override
  public CrashStatsDao getCrashStatsDao() {
    if (_crashStatsDao != null) {
      return _crashStatsDao;
    } else {
      synchronized(this) {
        if(_crashStatsDao == null) {
          // The DAO receives this database instance, so it shares the database's connection
          // handling.
          _crashStatsDao = new CrashStatsDao(this);
        }
        return _crashStatsDao;
      }
    }
  }

  // Constructs NonFatalStatsDao directly with this database, at most once.
  @Override
  public NonFatalStatsDao getNonFatalStatsDao() {
    if (_nonFatalStatsDao != null) {
      return _nonFatalStatsDao;
    } else {
      synchronized(this) {
        if(_nonFatalStatsDao == null) {
          _nonFatalStatsDao = new NonFatalStatsDao(this);
        }
        return _nonFatalStatsDao;
      }
    }
  }

  // Constructs AttachmentDao directly with this database, at most once, under the same lock as the
  // other getters.
  @Override
  public AttachmentDao getAttachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao(this);
        }
        return _attachmentDao;
      }
    }
  }

  // Constructs PNStatsDao directly with this database, at most once.
  @Override
  public PNStatsDao getPNStatsDao() {
    if (_pNStatsDao != null) {
      return _pNStatsDao;
    } else {
      synchronized(this) {
        if(_pNStatsDao == null) {
          _pNStatsDao = new PNStatsDao(this);
        }
        return _pNStatsDao;
      }
    }
  }

  // Constructs AnrStatsDao directly with this database, at most once. All these getters lock on
  // the same monitor, so building one DAO briefly holds up a first call to any other.
  @Override
  public AnrStatsDao getAnrStatsDao() {
    if (_anrStatsDao != null) {
      return _anrStatsDao;
    } else {
      synchronized(this) {
        if(_anrStatsDao == null) {
          _anrStatsDao = new AnrStatsDao(this);
        }
        return _anrStatsDao;
      }
    }
  }
}
