/*
 * Describes to Room how to build, drop, open and check the SQLite schema of one of two databases.
 * The constructor that is called fixes `kind` and `database`, and each lifecycle method then
 * switches on `kind`: 0 selects the one-table `arm_log` schema, and any other value selects the
 * twenty-one-table app schema. For a new file, createAllTables builds the tables and writes the
 * identity string into room_master_table. For an existing file, onValidateSchema compares the live
 * tables with hard-coded TableInfo layouts, and onOpen then passes the connection to the owning
 * database. The CREATE strings, the DROP list and the validation layouts must be kept in step by
 * hand.
 */
package lannovo.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


import com.zoho.accounts.arm.armLogs.db.ArmLogsDatabase_Impl;
import com.zoho.accounts.lannovo.v2.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

/**
 * One delegate type covers both databases rather than one subclass each, so every override that
 * differs per database is a two-way switch on `kind`. Each switch has a `case 0` and a `default`,
 * so a value other than 0 or 1 would still be treated as the app database. Adding a third database
 * would mean a new constructor, a new `kind` value and a new case in createAllTables,
 * dropAllTables, onOpen and onValidateSchema.
 */
public final class DatabaseSchemaDelegate extends RoomOpenDelegate {
   // 0 = arm log database, any other value = app database
   public final int kind;
   /**
    * Held only so that onOpen can call internalInit on it. The two constructors pair each concrete
    * type with its own `kind` value: ArmLogsDatabase_Impl with 0 and AppDatabase_Impl with 1.
    * onOpen relies on that pairing when it casts.
    */
   public final RoomDatabase database;

   /**
    * Builds the delegate for the log database. The arguments passed to the base constructor give
    * Room the schema version and the identity strings it compares with what is stored in the file.
    */
   public DatabaseSchemaDelegate(ArmLogsDatabase_Impl database) {
      // The first argument is the schema version, 1 here. Room compares it with the version
      // recorded in the file to decide whether migrations are needed. The second string is the
      // identity hash, and it must match the value that createAllTables inserts for `kind` 0,
      // character for character.
      super(1, "e68022ace116939e0b4d1e9592f94258", "239b862018991d99e90ac49d5995612a");
      // Set before any lifecycle call can happen, so every switch in this class sees 0 and takes
      // the `arm_log` branches.
      this.kind = 0;
      this.database = database;
   }

   /**
    * Builds the delegate for the app database. It follows the same pattern as the log constructor,
    * with a different version, different identity strings and `kind` 1.
    */
   public DatabaseSchemaDelegate(AppDatabase_Impl database) {
      // Schema version 32. An existing file recorded at a lower version goes through Room's
      // migration path before onValidateSchema checks the result. The first string must equal the
      // value that createAllTables inserts into room_master_table for the app schema.
      super(32, "71b00931806931a909a80257af3ff33a", "c4b7e715cbc1157dd71270713c8d404a");
      // Any non-zero value would reach the `default` branches. 1 is the only value the code
      // assigns besides 0.
      this.kind = 1;
      this.database = database;
   }

   /**
    * Room calls this on a connection to a file that has no schema yet. Each statement uses CREATE
    * TABLE IF NOT EXISTS, so running it against a file that already has some of these tables skips
    * them instead of failing. Those existing tables are kept as they are, even if their layout
    * differs.
    */
   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // Picks the statement list for this delegate's database. Both branches end by writing the
      // identity row, so that on later opens the stored identity can be checked against the one
      // passed to the base constructor.
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // `logId` is an INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite assigns increasing
            // row ids when an insert leaves it out. onValidateSchema expects this column with
            // primary-key position 1, and the other two columns NOT NULL with position 0.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `arm_log` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auditTime` INTEGER NOT NULL, `auditData` TEXT NOT NULL)");
            // Creates Room's bookkeeping table, which has a single integer key and the identity
            // text. It is created after the entity tables and is left out of dropAllTables.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE with a fixed id keeps at most one row, so a repeated call
            // overwrites the stored hash instead of adding a second row. The hash text is the same
            // string as the second argument of the log constructor.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e68022ace116939e0b4d1e9592f94258')");
            return;
         default:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // The app tables are created one by one in this order. validateAppSchema checks them
            // in the same order and dropAllTables drops them in the same order, which makes a
            // table that is missing from one of the three lists easy to spot.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Post` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The only app table with a two-column key: a row is unique by the pair (`zuid`,
            // `secret`), not by either column alone. `tpaCode` is the single nullable column,
            // which validateAppSchema mirrors with a false not-null flag.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AuthenticatorExternal` (`zuid` TEXT NOT NULL, `secret` TEXT NOT NULL, `issuer` TEXT NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `digits` INTEGER NOT NULL, `period` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `tpaCode` TEXT, `tpaCreatedTime` INTEGER NOT NULL, PRIMARY KEY(`zuid`, `secret`))");
            // The widest app table, with 45 columns. Only `syncData` and `totpCode` lack NOT NULL,
            // and validateAppSchema must list all 45 with matching nullability. Adding a column
            // here without adding it there, or the other way round, makes validation fail on this
            // table.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZohoUser` (`zuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `preferredMode` INTEGER NOT NULL, `bioType` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `displayName` TEXT NOT NULL, `setupCompleted` INTEGER NOT NULL, `secret` TEXT NOT NULL, `isPassCodeLock` INTEGER NOT NULL, `isPassPhraseEnabled` INTEGER NOT NULL, `isRestrictSignIn` INTEGER NOT NULL, `isMfaDisabled` INTEGER NOT NULL, `isNotificationOn` INTEGER NOT NULL, `isDarkTheme` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `baseUrl` TEXT NOT NULL, `encryptedDeviceToken` TEXT NOT NULL, `isReauth` INTEGER NOT NULL, `clientSecret` TEXT NOT NULL, `syncData` TEXT, `location` TEXT NOT NULL, `trackDialogShown` INTEGER NOT NULL, `totpCode` TEXT, `totpCreatedTime` INTEGER NOT NULL, `serverTime` INTEGER NOT NULL, `systemTime` INTEGER NOT NULL, `appTheme` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `isModifiedUserData` INTEGER NOT NULL, `isAccountManagerUser` INTEGER NOT NULL, `defaultHomeScreen` INTEGER NOT NULL, `isWearOsTotpEnabled` INTEGER NOT NULL, `isWearOsMfaEnabled` INTEGER NOT NULL, `isSmartSignInEnabled` INTEGER NOT NULL, `signInUsingLannoVo` INTEGER NOT NULL, `smartSignInStatus` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `isRegisteredToken` INTEGER NOT NULL, `deviceToken` TEXT NOT NULL, `isVaultEnabled` INTEGER NOT NULL, PRIMARY KEY(`zuid`))");
            // `createdTime` is declared REAL rather than INTEGER, and validation expects the REAL
            // type for it. `isActive` and `lastAccessTime` are the only nullable columns here.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Device` (`deviceToken` TEXT NOT NULL, `createdTime` REAL NOT NULL, `deviceName` TEXT NOT NULL, `deviceInfo` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `apnsMode` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `isVerified` INTEGER NOT NULL, `appId` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `prefOption` INTEGER NOT NULL, `isCurrentDevice` INTEGER NOT NULL, `isActive` INTEGER, `lastAccessTime` INTEGER, PRIMARY KEY(`deviceToken`))");
            // The primary key `sessionId` is the second column. The key position that validation
            // records is its place in the PRIMARY KEY clause (1), not its place in the column
            // list. Here `createdTime` is nullable TEXT, unlike the REAL `createdTime` of
            // `Device`.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ActiveSessions` (`createdTime` TEXT, `sessionId` TEXT NOT NULL, `clientId` TEXT, `appName` TEXT, `deviceName` TEXT, `os` TEXT, `location` TEXT, `date` TEXT, `type` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, `isCurrent` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`sessionId`))");
            // Keyed by the non-null `appName`. Every other column may be null, so inserts only
            // need to supply the key.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZohoApps` (`logoUrlPath` TEXT, `appName` TEXT NOT NULL, `appType` TEXT, `appSchema` TEXT, `appDisplayName` TEXT, `description` TEXT, `shortTitle` TEXT, `longTitle` TEXT, `packageName` TEXT, PRIMARY KEY(`appName`))");
            // Upper-case column names must be used exactly as written here, because
            // validateAppSchema looks up columns by the same strings. `ISO2_CODE` is the non-null
            // key, and `DIALING_CODE` is a nullable INTEGER.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Country` (`DISPLAY_NAME` TEXT, `ISO2_CODE` TEXT NOT NULL, `DIALING_CODE` INTEGER, `ISO3_CODE` TEXT, PRIMARY KEY(`ISO2_CODE`))");
            // A two-column lookup table keyed by `CODE`, with a nullable display name.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Language` (`DISPLAY_NAME` TEXT, `CODE` TEXT NOT NULL, PRIMARY KEY(`CODE`))");
            // Keyed by the non-null text `ID`. `OFFSET` is a nullable INTEGER, while
            // `GMT_TIME_STAMP` is stored as TEXT.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TimeZone` (`DISPLAY_NAME` TEXT, `GMT_TIME_STAMP` TEXT, `ID` TEXT NOT NULL, `OFFSET` INTEGER, PRIMARY KEY(`ID`))");
            // Keyed by the non-null `recoveryMobile` text itself. The related `zuid`, `isPrimary`
            // and encrypted value may all be null.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecoveryMobile` (`recoveryMobile` TEXT NOT NULL, `encryptedRecoveryMobile` TEXT, `isPrimary` INTEGER, `zuid` TEXT, PRIMARY KEY(`recoveryMobile`))");
            // `id` is the last column but the sole primary key, and it uses AUTOINCREMENT, so
            // inserts can leave it out and SQLite assigns the next value. validateAppSchema lists
            // `id` with key position 1 even though it comes fourth.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PendingNotification` (`zuid` TEXT NOT NULL, `pushMsg` TEXT NOT NULL, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Apart from the `zuid` key, only `logsEnabled` is NOT NULL. Every other column may be
            // null.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserConfig` (`zuid` TEXT NOT NULL, `passphrase` TEXT, `enc_salt` TEXT, `rec_salt` TEXT, `private_key` TEXT, `public_key` TEXT, `passphraseEnabledTime` TEXT, `aesProperties` TEXT, `logsEnabled` INTEGER NOT NULL, `fcmToken` TEXT, `newFcmToken` TEXT, `syncTime` INTEGER, `ssoEnabled` INTEGER, PRIMARY KEY(`zuid`))");
            // The column named `index` is always backquoted because INDEX is an SQL keyword. Every
            // statement that touches it must quote it, or SQLite rejects the statement.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TPAGroup` (`serverGroupId` TEXT NOT NULL, `nextId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `zuid` TEXT NOT NULL, `groupId` TEXT NOT NULL, `cloudSync` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
            // Also has a backquoted `index` column. `groupId` here is a plain NOT NULL text
            // column: this table declares no foreign key and no index that links it to `TPAGroup`.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TPASecrets` (`appId` TEXT NOT NULL, `nextId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `appName` TEXT NOT NULL, `appLogo` INTEGER NOT NULL, `durations` INTEGER NOT NULL, `label` TEXT NOT NULL, `appSecret` TEXT NOT NULL, `cloudSync` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `iconPath` TEXT NOT NULL, `digits` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `isAddedToWidget` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
            // Keyed by `tpaId`. The `sync` column is TEXT here, while the integer-typed time
            // columns carry the other per-field data.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TPAModified` (`tpaId` TEXT NOT NULL, `sync` TEXT NOT NULL, `groupId` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `app_name_time` INTEGER NOT NULL, `label_time` INTEGER NOT NULL, `next_id_time` INTEGER NOT NULL, `app_logo_time` INTEGER NOT NULL, `app_secret_time` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `app_duration_modified` INTEGER NOT NULL, `app_advance_options_modified` INTEGER NOT NULL, PRIMARY KEY(`tpaId`))");
            // Keyed by `groupId`. The key is the same column name as in `TPAGroup` and
            // `AdditionalGroupInfo`, but each table stands alone in the schema.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GroupModified` (`groupId` TEXT NOT NULL, `sync` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `group_name_time` INTEGER NOT NULL, `next_id_time` INTEGER NOT NULL, `zuid` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
            // Three columns, all NOT NULL, keyed by `groupId`.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AdditionalGroupInfo` (`groupId` TEXT NOT NULL, `isExpanded` INTEGER NOT NULL, `zuid` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
            // `id` is a TEXT primary key declared last, and it is the only key column. This table
            // also needs the backquoted `index`.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AuthenticatorForWatch` (`secret` TEXT NOT NULL, `appName` TEXT NOT NULL, `label` TEXT NOT NULL, `period` INTEGER NOT NULL, `digits` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `state` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `index` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Keyed by the text `msg_id`. Validation expects `is_critical`, `message`,
            // `alerted_time`, `mark_read` and `status` as NOT NULL and every other column as
            // nullable.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NotificationData` (`ip_address` TEXT, `sub_alert_type` TEXT, `title` TEXT, `is_critical` INTEGER NOT NULL, `message` TEXT NOT NULL, `alerted_time` INTEGER NOT NULL, `device_name` TEXT, `device_type` TEXT, `os` TEXT, `country` TEXT, `region` TEXT, `browser_name` TEXT, `msg_id` TEXT NOT NULL, `alert_type` TEXT, `mark_read` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
            // The notification history's table (the UserNotification entity, which UserNotificationDao reads,
            // writes and clears when an account is removed).
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserNotification` (`id` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `mode` TEXT, `country` TEXT, `device_name` TEXT, `city` TEXT, `browser` TEXT, `category` TEXT NOT NULL, `location` TEXT, `date_format` TEXT, `time` TEXT, `add_info` TEXT, `push_msg` TEXT, `sub_category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The last app table. Only `user_exists` and the `zuid` key are NOT NULL.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ScorecardResponse` (`dc_location` TEXT, `user_exists` INTEGER NOT NULL, `user` TEXT, `zuid` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `thank_statement` TEXT, `org` TEXT, `lastPopulatedTime` INTEGER, `org_data_populated` INTEGER, `org_score_scheduled` INTEGER, PRIMARY KEY(`zuid`))");
            // The same bookkeeping table as in the log branch, created after every entity table.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the app identity hash, which must equal the second argument of the app
            // constructor. If the two drift apart, a stored file whose tables are otherwise
            // correct would no longer match the identity Room expects.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b00931806931a909a80257af3ff33a')");
            // Returning here ends the app branch. No statements run after the identity row is
            // written.
            return;
      }
   }

   /**
    * Removes the entity tables of the chosen database. Each statement uses DROP TABLE IF EXISTS,
    * so it also works on a file where some tables were never created. room_master_table is not
    * dropped here.
    */
   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      // Selects which table list to drop. Nothing else in this class uses the `database` field
      // here, only `kind`.
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // The log database has one entity table, so this single drop clears its user data.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `arm_log`");
            return;
         default:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // Drops the app tables in the order they are created. No table declares a foreign key,
            // so no drop depends on another table being gone first.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Post`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AuthenticatorExternal`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZohoUser`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Device`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ActiveSessions`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZohoApps`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Country`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Language`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TimeZone`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RecoveryMobile`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PendingNotification`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserConfig`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TPAGroup`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TPASecrets`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TPAModified`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GroupModified`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AdditionalGroupInfo`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AuthenticatorForWatch`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NotificationData`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserNotification`");
            // The last drop in the list. A new entity table added to createAllTables needs a
            // matching line in this list as well, or it survives a drop-and-recreate.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ScorecardResponse`");
            return;
      }
   }

   /**
    * Runs before Room applies migrations. Apart from the null check on `connection` it does
    * nothing, for both databases.
    */
   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "connection");
   }

   /**
    * Called once the schema is in place. The connection is passed on to the owning database's
    * internalInit.
    */
   @Override
   public final void onOpen(SQLiteConnection connection) {
      switch (kind) {
         case 0:
            // The cast is safe only because the log constructor pairs `kind` 0 with an
            // ArmLogsDatabase_Impl. Changing `kind` without changing `database` would raise
            // ClassCastException here.
            Intrinsics.checkNotNullParameter(connection, "connection");
            ((ArmLogsDatabase_Impl)this.database).internalInit(connection);
            return;
         default:
            // Any non-zero `kind` reaches this branch, so `database` must be an AppDatabase_Impl
            // here. The app constructor guarantees that by setting `kind` to 1.
            Intrinsics.checkNotNullParameter(connection, "connection");
            ((AppDatabase_Impl)this.database).internalInit(connection);
            return;
      }
   }

   /**
    * Runs after the tables of a new file are created. It only checks the connection for null.
    */
   @Override
   public final void onCreate(SQLiteConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "connection");
   }

   /**
    * Runs after migrations, for both databases alike, so it does not switch on `kind`.
    */
   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "connection");
      // Room's DBUtil helper removes full-text-search sync triggers from the connection. None of
      // the CREATE statements in this class defines such a table.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   /**
    * Decides whether the tables in an existing file match what this delegate expects. A false
    * result carries a message naming the table and showing both layouts. Room uses the result to
    * accept the file or to refuse to open it.
    */
   @Override
   public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
      // The log branch is written inline because it checks one table. The app branch calls
      // validateAppSchema, which checks the twenty-one app tables.
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(connection, "connection");
            // The expected columns, keyed by name. Each TableInfo.Column takes the name, the
            // declared type, the not-null flag, the primary-key position and a default value. The
            // null default means no DEFAULT clause is expected, which matches the CREATE
            // statements.
            LinkedHashMap columns = new LinkedHashMap<>();
            // `logId` is the only key column, so its key position is 1. The true flag matches its
            // NOT NULL in the CREATE statement.
            columns.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, 1));
            columns.put("auditTime", new TableInfo.Column("auditTime", "INTEGER", true, 0, null, 1));
            // No table declares a foreign key, so the foreign-key set, compared along with the
            // columns, is always empty.
            columns.put("auditData", new TableInfo.Column("auditData", "TEXT", true, 0, null, 1));
            // Left empty because `arm_log` declares no foreign keys.
            LinkedHashSet foreignKeys = new LinkedHashSet<>();
            // Left empty because no CREATE INDEX statement exists for this table. Adding an index
            // in createAllTables without adding it here would make validation fail.
            LinkedHashSet indices = new LinkedHashSet<>();
            // The layout the code expects, built from the maps above under the table's own name.
            TableInfo expected = new TableInfo("arm_log", columns, foreignKeys, indices);
            // Reads the actual layout of `arm_log` from the open file, so that the two layouts can
            // be compared with equals.
            TableInfo found = TableInfo.read(connection, "arm_log");
            // On a match the result is valid with no message. Otherwise the message joins the
            // table name with both layouts, so a mismatch in a stored file can be diagnosed from
            // the logged text.
            return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, ("arm_log(com.zoho.accounts.arm.armLogs.db.schemas.ArmLog).\n Expected:\n" + expected + "\n Found:\n" + found)) : new RoomOpenDelegate.ValidationResult(true, null);
         }
         // Any non-zero `kind` is checked against the app schema.
         default:
            // Returns whatever the chained check decides, which is either the first failing table
            // or overall success.
            return validateAppSchema(connection);
      }
   }

   /**
    * This checks each app table in the same order that createAllTables creates them, and stops at
    * the first table whose layout differs. Only if all twenty-one match does it return success.
    */
   private final RoomOpenDelegate.ValidationResult validateAppSchema(SQLiteConnection connection) {
      // The same null check on `connection` as in the other overrides, repeated because this
      // method is a separate entry point.
      Intrinsics.checkNotNullParameter(connection, "connection");
      // One set of locals (`columns`, `foreignKeys`, `indices`, `tableName`, `expected`, `found`)
      // is reused for every table. Each table's block begins by assigning fresh collections, so no
      // entry from an earlier table carries over.
      LinkedHashMap columns = new LinkedHashMap<>();
      // `userId` is NOT NULL but not a key, so its flag is true and its key position is 0.
      columns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
      // A fourth argument of 1 marks the single primary-key column, which is `id` in PRIMARY
      // KEY(`id`). The third argument mirrors NOT NULL in the CREATE statement.
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
      columns.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
      // Each app table declares no foreign keys, so this and every later foreign-key set stays
      // empty.
      LinkedHashSet foreignKeys = new LinkedHashSet<>();
      // Each app table has no index, so this and every later index set stays empty.
      LinkedHashSet indices = new LinkedHashSet<>();
      // Holds the name passed to both the expected layout and the read, so the two always refer to
      // the same table.
      String tableName = "Post";
      TableInfo expected = new TableInfo(tableName, columns, foreignKeys, indices);
      // Reads the stored `Post` layout from the connection that Room is validating.
      TableInfo found = TableInfo.read(connection, tableName);
      // A mismatch stops the whole check here, and later tables are not read. For example, a
      // stored `Post` whose `body` lacked NOT NULL would fail this check, and the returned message
      // would show both layouts.
      if (!expected.equals(found)) {
         // The message starts with the table name and the entity class, then lists the expected
         // and the found layouts on separate lines.
         return new RoomOpenDelegate.ValidationResult(false, ("Post(com.zoho.accounts.lannovo.v2.model.Post).\n Expected:\n" + expected + "\n Found:\n" + found));
      } else {
         // From here on, each table follows the same steps: build the column map, clear the two
         // sets, set the name, read the stored layout and compare. Only a match goes on to the
         // next table.
         columns = new LinkedHashMap<>();
         columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
         // The fourth Column argument follows the column's place in the PRIMARY KEY clause: zuid is
         // 1 and secret is 2 for PRIMARY KEY(`zuid`, `secret`). Columns outside the key use 0.
         columns.put("secret", new TableInfo.Column("secret", "TEXT", true, 2, null, 1));
         columns.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 0, null, 1));
         columns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
         columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
         columns.put("digits", new TableInfo.Column("digits", "INTEGER", true, 0, null, 1));
         columns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
         columns.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
         // The third argument false matches `tpaCode TEXT` having no NOT NULL in the CREATE statement. A
         // nullable column needs false here, or the comparison fails.
         columns.put("tpaCode", new TableInfo.Column("tpaCode", "TEXT", false, 0, null, 1));
         // `tpaCreatedTime` is NOT NULL and not part of the key, even though `tpaCode` next to it
         // is nullable.
         columns.put("tpaCreatedTime", new TableInfo.Column("tpaCreatedTime", "INTEGER", true, 0, null, 1));
         foreignKeys = new LinkedHashSet<>();
         indices = new LinkedHashSet<>();
         // Both key columns must be present with positions 1 and 2 for this table to pass. A
         // stored table keyed only by `zuid` would give different positions and fail.
         tableName = "AuthenticatorExternal";
         expected = new TableInfo(tableName, columns, foreignKeys, indices);
         found = TableInfo.read(connection, tableName);
         // Reaching this check means `Post` already matched. Failing it returns the
         // `AuthenticatorExternal` message.
         if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, ("AuthenticatorExternal(com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal).\n Expected:\n" + expected + "\n Found:\n" + found));
         } else {
            // The 45 expected columns of `ZohoUser` follow. `zuid` is the only key column, at
            // position 1.
            columns = new LinkedHashMap<>();
            columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
            columns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
            columns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
            columns.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1));
            columns.put("preferredMode", new TableInfo.Column("preferredMode", "INTEGER", true, 0, null, 1));
            columns.put("bioType", new TableInfo.Column("bioType", "INTEGER", true, 0, null, 1));
            columns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
            columns.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
            columns.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
            columns.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
            columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
            columns.put("setupCompleted", new TableInfo.Column("setupCompleted", "INTEGER", true, 0, null, 1));
            columns.put("secret", new TableInfo.Column("secret", "TEXT", true, 0, null, 1));
            columns.put("isPassCodeLock", new TableInfo.Column("isPassCodeLock", "INTEGER", true, 0, null, 1));
            columns.put("isPassPhraseEnabled", new TableInfo.Column("isPassPhraseEnabled", "INTEGER", true, 0, null, 1));
            columns.put("isRestrictSignIn", new TableInfo.Column("isRestrictSignIn", "INTEGER", true, 0, null, 1));
            columns.put("isMfaDisabled", new TableInfo.Column("isMfaDisabled", "INTEGER", true, 0, null, 1));
            columns.put("isNotificationOn", new TableInfo.Column("isNotificationOn", "INTEGER", true, 0, null, 1));
            columns.put("isDarkTheme", new TableInfo.Column("isDarkTheme", "INTEGER", true, 0, null, 1));
            columns.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
            columns.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, 1));
            columns.put("encryptedDeviceToken", new TableInfo.Column("encryptedDeviceToken", "TEXT", true, 0, null, 1));
            columns.put("isReauth", new TableInfo.Column("isReauth", "INTEGER", true, 0, null, 1));
            columns.put("clientSecret", new TableInfo.Column("clientSecret", "TEXT", true, 0, null, 1));
            // `syncData` is one of only two nullable columns in this table, so its flag is false.
            columns.put("syncData", new TableInfo.Column("syncData", "TEXT", false, 0, null, 1));
            columns.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
            columns.put("trackDialogShown", new TableInfo.Column("trackDialogShown", "INTEGER", true, 0, null, 1));
            // `totpCode` is the other nullable column. Its neighbour `totpCreatedTime` is NOT
            // NULL.
            columns.put("totpCode", new TableInfo.Column("totpCode", "TEXT", false, 0, null, 1));
            columns.put("totpCreatedTime", new TableInfo.Column("totpCreatedTime", "INTEGER", true, 0, null, 1));
            columns.put("serverTime", new TableInfo.Column("serverTime", "INTEGER", true, 0, null, 1));
            columns.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, 1));
            columns.put("appTheme", new TableInfo.Column("appTheme", "INTEGER", true, 0, null, 1));
            columns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
            columns.put("isModifiedUserData", new TableInfo.Column("isModifiedUserData", "INTEGER", true, 0, null, 1));
            columns.put("isAccountManagerUser", new TableInfo.Column("isAccountManagerUser", "INTEGER", true, 0, null, 1));
            columns.put("defaultHomeScreen", new TableInfo.Column("defaultHomeScreen", "INTEGER", true, 0, null, 1));
            columns.put("isWearOsTotpEnabled", new TableInfo.Column("isWearOsTotpEnabled", "INTEGER", true, 0, null, 1));
            columns.put("isWearOsMfaEnabled", new TableInfo.Column("isWearOsMfaEnabled", "INTEGER", true, 0, null, 1));
            columns.put("isSmartSignInEnabled", new TableInfo.Column("isSmartSignInEnabled", "INTEGER", true, 0, null, 1));
            columns.put("signInUsingLannoVo", new TableInfo.Column("signInUsingLannoVo", "INTEGER", true, 0, null, 1));
            columns.put("smartSignInStatus", new TableInfo.Column("smartSignInStatus", "INTEGER", true, 0, null, 1));
            columns.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
            columns.put("isRegisteredToken", new TableInfo.Column("isRegisteredToken", "INTEGER", true, 0, null, 1));
            columns.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, 1));
            // The last of the 45 columns. Leaving one out of this list would make the expected
            // layout differ from a correctly created table.
            columns.put("isVaultEnabled", new TableInfo.Column("isVaultEnabled", "INTEGER", true, 0, null, 1));
            foreignKeys = new LinkedHashSet<>();
            indices = new LinkedHashSet<>();
            tableName = "ZohoUser";
            expected = new TableInfo(tableName, columns, foreignKeys, indices);
            found = TableInfo.read(connection, tableName);
            if (!expected.equals(found)) {
               // Failure at this point means `Post` and `AuthenticatorExternal` matched and
               // `ZohoUser` did not.
               return new RoomOpenDelegate.ValidationResult(false, ("ZohoUser(com.zoho.accounts.lannovo.v2.model.ZohoUser).\n Expected:\n" + expected + "\n Found:\n" + found));
            } else {
               columns = new LinkedHashMap<>();
               // `deviceToken` is the text key of `Device`, at key position 1.
               columns.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 1, null, 1));
               // REAL here must match the REAL in the CREATE statement. For example, a stored
               // `createdTime` declared INTEGER would make equals false and return the `Device`
               // message, and no later table would be read.
               columns.put("createdTime", new TableInfo.Column("createdTime", "REAL", true, 0, null, 1));
               columns.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
               columns.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", true, 0, null, 1));
               columns.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
               columns.put("apnsMode", new TableInfo.Column("apnsMode", "TEXT", true, 0, null, 1));
               columns.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
               columns.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
               columns.put("appId", new TableInfo.Column("appId", "TEXT", true, 0, null, 1));
               columns.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1));
               columns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
               columns.put("prefOption", new TableInfo.Column("prefOption", "INTEGER", true, 0, null, 1));
               columns.put("isCurrentDevice", new TableInfo.Column("isCurrentDevice", "INTEGER", true, 0, null, 1));
               // `isActive` and `lastAccessTime` are nullable, so both take false as the not-null
               // flag.
               columns.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
               columns.put("lastAccessTime", new TableInfo.Column("lastAccessTime", "INTEGER", false, 0, null, 1));
               foreignKeys = new LinkedHashSet<>();
               indices = new LinkedHashSet<>();
               tableName = "Device";
               expected = new TableInfo(tableName, columns, foreignKeys, indices);
               found = TableInfo.read(connection, tableName);
               if (!expected.equals(found)) {
                  return new RoomOpenDelegate.ValidationResult(false, ("Device(com.zoho.accounts.lannovo.v2.model.Device).\n Expected:\n" + expected + "\n Found:\n" + found));
               } else {
                  columns = new LinkedHashMap<>();
                  // Nullable TEXT, which is a different type from the REAL `createdTime` expected
                  // for `Device`. Each table's map is separate, so the shared column name does not
                  // clash.
                  columns.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                  // Key position 1 even though this is the second column. The position follows the
                  // PRIMARY KEY clause, not the column order.
                  columns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
                  columns.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
                  columns.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                  columns.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
                  columns.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
                  columns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                  columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                  columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                  columns.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1));
                  columns.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", false, 0, null, 1));
                  // `latitude` and `longitude` are REAL and NOT NULL, unlike most of the optional
                  // text columns in this table.
                  columns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                  columns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                  foreignKeys = new LinkedHashSet<>();
                  indices = new LinkedHashSet<>();
                  tableName = "ActiveSessions";
                  expected = new TableInfo(tableName, columns, foreignKeys, indices);
                  found = TableInfo.read(connection, tableName);
                  if (!expected.equals(found)) {
                     return new RoomOpenDelegate.ValidationResult(false, ("ActiveSessions(com.zoho.accounts.lannovo.v2.model.ActiveSessions).\n Expected:\n" + expected + "\n Found:\n" + found));
                  } else {
                     columns = new LinkedHashMap<>();
                     // `ZohoApps` expects every column to be nullable except the key `appName`.
                     columns.put("logoUrlPath", new TableInfo.Column("logoUrlPath", "TEXT", false, 0, null, 1));
                     // The sole key column, so its position is 1 and its flag is true.
                     columns.put("appName", new TableInfo.Column("appName", "TEXT", true, 1, null, 1));
                     columns.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, 1));
                     columns.put("appSchema", new TableInfo.Column("appSchema", "TEXT", false, 0, null, 1));
                     columns.put("appDisplayName", new TableInfo.Column("appDisplayName", "TEXT", false, 0, null, 1));
                     columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                     columns.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0, null, 1));
                     columns.put("longTitle", new TableInfo.Column("longTitle", "TEXT", false, 0, null, 1));
                     columns.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                     foreignKeys = new LinkedHashSet<>();
                     indices = new LinkedHashSet<>();
                     tableName = "ZohoApps";
                     expected = new TableInfo(tableName, columns, foreignKeys, indices);
                     found = TableInfo.read(connection, tableName);
                     if (!expected.equals(found)) {
                        return new RoomOpenDelegate.ValidationResult(false, ("ZohoApps(com.zoho.accounts.lannovo.v2.model.ZohoApps).\n Expected:\n" + expected + "\n Found:\n" + found));
                     } else {
                        columns = new LinkedHashMap<>();
                        // Upper-case names must match the CREATE statement exactly, because the
                        // map keys are compared as strings.
                        columns.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, 1));
                        columns.put("ISO2_CODE", new TableInfo.Column("ISO2_CODE", "TEXT", true, 1, null, 1));
                        // A nullable INTEGER, so its flag is false and its key position is 0.
                        columns.put("DIALING_CODE", new TableInfo.Column("DIALING_CODE", "INTEGER", false, 0, null, 1));
                        columns.put("ISO3_CODE", new TableInfo.Column("ISO3_CODE", "TEXT", false, 0, null, 1));
                        foreignKeys = new LinkedHashSet<>();
                        indices = new LinkedHashSet<>();
                        tableName = "Country";
                        expected = new TableInfo(tableName, columns, foreignKeys, indices);
                        found = TableInfo.read(connection, tableName);
                        if (!expected.equals(found)) {
                           return new RoomOpenDelegate.ValidationResult(false, ("Country(com.zoho.accounts.lannovo.v2.model.Country).\n Expected:\n" + expected + "\n Found:\n" + found));
                        } else {
                           columns = new LinkedHashMap<>();
                           // `Language` has two columns, with `CODE` as the key.
                           columns.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, 1));
                           columns.put("CODE", new TableInfo.Column("CODE", "TEXT", true, 1, null, 1));
                           foreignKeys = new LinkedHashSet<>();
                           indices = new LinkedHashSet<>();
                           tableName = "Language";
                           expected = new TableInfo(tableName, columns, foreignKeys, indices);
                           found = TableInfo.read(connection, tableName);
                           if (!expected.equals(found)) {
                              return new RoomOpenDelegate.ValidationResult(false, ("Language(com.zoho.accounts.lannovo.v2.model.Language).\n Expected:\n" + expected + "\n Found:\n" + found));
                           } else {
                              columns = new LinkedHashMap<>();
                              columns.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, 1));
                              columns.put("GMT_TIME_STAMP", new TableInfo.Column("GMT_TIME_STAMP", "TEXT", false, 0, null, 1));
                              // `ID` is the key of `TimeZone`, a non-null TEXT column at position
                              // 1.
                              columns.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, 1));
                              columns.put("OFFSET", new TableInfo.Column("OFFSET", "INTEGER", false, 0, null, 1));
                              foreignKeys = new LinkedHashSet<>();
                              indices = new LinkedHashSet<>();
                              tableName = "TimeZone";
                              expected = new TableInfo(tableName, columns, foreignKeys, indices);
                              found = TableInfo.read(connection, tableName);
                              if (!expected.equals(found)) {
                                 return new RoomOpenDelegate.ValidationResult(false, ("TimeZone(com.zoho.accounts.lannovo.v2.model.TimeZone).\n Expected:\n" + expected + "\n Found:\n" + found));
                              } else {
                                 columns = new LinkedHashMap<>();
                                 // `RecoveryMobile` is keyed by its own text value. The other
                                 // three columns are nullable.
                                 columns.put("recoveryMobile", new TableInfo.Column("recoveryMobile", "TEXT", true, 1, null, 1));
                                 columns.put("encryptedRecoveryMobile", new TableInfo.Column("encryptedRecoveryMobile", "TEXT", false, 0, null, 1));
                                 columns.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", false, 0, null, 1));
                                 columns.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, 1));
                                 foreignKeys = new LinkedHashSet<>();
                                 indices = new LinkedHashSet<>();
                                 tableName = "RecoveryMobile";
                                 expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                 found = TableInfo.read(connection, tableName);
                                 if (!expected.equals(found)) {
                                    return new RoomOpenDelegate.ValidationResult(false, ("RecoveryMobile(com.zoho.accounts.lannovo.v2.model.RecoveryMobile).\n Expected:\n" + expected + "\n Found:\n" + found));
                                 } else {
                                    columns = new LinkedHashMap<>();
                                    // `zuid` is NOT NULL but has key position 0 here, because
                                    // `PendingNotification` is keyed by `id`.
                                    columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                    columns.put("pushMsg", new TableInfo.Column("pushMsg", "TEXT", true, 0, null, 1));
                                    columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                                    // Listed last, matching the CREATE statement, with key
                                    // position 1. AUTOINCREMENT does not show up as an argument
                                    // here.
                                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                    foreignKeys = new LinkedHashSet<>();
                                    indices = new LinkedHashSet<>();
                                    tableName = "PendingNotification";
                                    expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                    found = TableInfo.read(connection, tableName);
                                    if (!expected.equals(found)) {
                                       return new RoomOpenDelegate.ValidationResult(false, ("PendingNotification(com.zoho.accounts.lannovo.v2.model.db.PendingNotification).\n Expected:\n" + expected + "\n Found:\n" + found));
                                    } else {
                                       columns = new LinkedHashMap<>();
                                       // `UserConfig` is keyed by `zuid`. All other columns except
                                       // `logsEnabled` are expected to be nullable.
                                       columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
                                       columns.put("passphrase", new TableInfo.Column("passphrase", "TEXT", false, 0, null, 1));
                                       columns.put("enc_salt", new TableInfo.Column("enc_salt", "TEXT", false, 0, null, 1));
                                       columns.put("rec_salt", new TableInfo.Column("rec_salt", "TEXT", false, 0, null, 1));
                                       columns.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, 1));
                                       columns.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, 1));
                                       columns.put("passphraseEnabledTime", new TableInfo.Column("passphraseEnabledTime", "TEXT", false, 0, null, 1));
                                       columns.put("aesProperties", new TableInfo.Column("aesProperties", "TEXT", false, 0, null, 1));
                                       // The only NOT NULL column besides the key, so it is the
                                       // only true flag apart from `zuid`.
                                       columns.put("logsEnabled", new TableInfo.Column("logsEnabled", "INTEGER", true, 0, null, 1));
                                       columns.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, 1));
                                       columns.put("newFcmToken", new TableInfo.Column("newFcmToken", "TEXT", false, 0, null, 1));
                                       columns.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", false, 0, null, 1));
                                       columns.put("ssoEnabled", new TableInfo.Column("ssoEnabled", "INTEGER", false, 0, null, 1));
                                       foreignKeys = new LinkedHashSet<>();
                                       indices = new LinkedHashSet<>();
                                       tableName = "UserConfig";
                                       expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                       found = TableInfo.read(connection, tableName);
                                       if (!expected.equals(found)) {
                                          return new RoomOpenDelegate.ValidationResult(false, ("UserConfig(com.zoho.accounts.lannovo.v2.model.db.UserConfig).\n Expected:\n" + expected + "\n Found:\n" + found));
                                       } else {
                                          columns = new LinkedHashMap<>();
                                          // `TPAGroup`: `serverGroupId` is NOT NULL but not the
                                          // key. The key is `groupId`, further down.
                                          columns.put("serverGroupId", new TableInfo.Column("serverGroupId", "TEXT", true, 0, null, 1));
                                          columns.put("nextId", new TableInfo.Column("nextId", "TEXT", true, 0, null, 1));
                                          columns.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
                                          columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                          // Key position 1 for `groupId`, although it is the fifth
                                          // column.
                                          columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
                                          columns.put("cloudSync", new TableInfo.Column("cloudSync", "INTEGER", true, 0, null, 1));
                                          // The map key and the column name are the plain word
                                          // `index`, without the backquotes the SQL needs.
                                          columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                                          foreignKeys = new LinkedHashSet<>();
                                          indices = new LinkedHashSet<>();
                                          tableName = "TPAGroup";
                                          expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                          found = TableInfo.read(connection, tableName);
                                          if (!expected.equals(found)) {
                                             return new RoomOpenDelegate.ValidationResult(false, ("TPAGroup(com.zoho.accounts.lannovo.v2.model.response.TPAGroup).\n Expected:\n" + expected + "\n Found:\n" + found));
                                          } else {
                                             columns = new LinkedHashMap<>();
                                             // `TPASecrets` is keyed by `appId`, and all fifteen
                                             // columns are NOT NULL.
                                             columns.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, 1));
                                             columns.put("nextId", new TableInfo.Column("nextId", "TEXT", true, 0, null, 1));
                                             columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, 1));
                                             columns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                                             columns.put("appLogo", new TableInfo.Column("appLogo", "INTEGER", true, 0, null, 1));
                                             columns.put("durations", new TableInfo.Column("durations", "INTEGER", true, 0, null, 1));
                                             columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                                             columns.put("appSecret", new TableInfo.Column("appSecret", "TEXT", true, 0, null, 1));
                                             columns.put("cloudSync", new TableInfo.Column("cloudSync", "INTEGER", true, 0, null, 1));
                                             columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                             columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                                             columns.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, 1));
                                             columns.put("digits", new TableInfo.Column("digits", "INTEGER", true, 0, null, 1));
                                             columns.put("algorithm", new TableInfo.Column("algorithm", "TEXT", true, 0, null, 1));
                                             columns.put("isAddedToWidget", new TableInfo.Column("isAddedToWidget", "INTEGER", true, 0, null, 1));
                                             foreignKeys = new LinkedHashSet<>();
                                             indices = new LinkedHashSet<>();
                                             tableName = "TPASecrets";
                                             expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                             found = TableInfo.read(connection, tableName);
                                             if (!expected.equals(found)) {
                                                return new RoomOpenDelegate.ValidationResult(false, ("TPASecrets(com.zoho.accounts.lannovo.v2.model.response.TPASecrets).\n Expected:\n" + expected + "\n Found:\n" + found));
                                             } else {
                                                columns = new LinkedHashMap<>();
                                                // `TPAModified` is keyed by `tpaId`. All twelve
                                                // columns are NOT NULL.
                                                columns.put("tpaId", new TableInfo.Column("tpaId", "TEXT", true, 1, null, 1));
                                                columns.put("sync", new TableInfo.Column("sync", "TEXT", true, 0, null, 1));
                                                columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, 1));
                                                columns.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
                                                columns.put("app_name_time", new TableInfo.Column("app_name_time", "INTEGER", true, 0, null, 1));
                                                columns.put("label_time", new TableInfo.Column("label_time", "INTEGER", true, 0, null, 1));
                                                columns.put("next_id_time", new TableInfo.Column("next_id_time", "INTEGER", true, 0, null, 1));
                                                columns.put("app_logo_time", new TableInfo.Column("app_logo_time", "INTEGER", true, 0, null, 1));
                                                columns.put("app_secret_time", new TableInfo.Column("app_secret_time", "INTEGER", true, 0, null, 1));
                                                columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                                columns.put("app_duration_modified", new TableInfo.Column("app_duration_modified", "INTEGER", true, 0, null, 1));
                                                columns.put("app_advance_options_modified", new TableInfo.Column("app_advance_options_modified", "INTEGER", true, 0, null, 1));
                                                foreignKeys = new LinkedHashSet<>();
                                                indices = new LinkedHashSet<>();
                                                tableName = "TPAModified";
                                                expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                found = TableInfo.read(connection, tableName);
                                                if (!expected.equals(found)) {
                                                   return new RoomOpenDelegate.ValidationResult(false, ("TPAModified(com.zoho.accounts.lannovo.v2.model.db.TPAModified).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                } else {
                                                   columns = new LinkedHashMap<>();
                                                   // `GroupModified` is keyed by `groupId`, with six
                                                   // NOT NULL columns.
                                                   columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
                                                   columns.put("sync", new TableInfo.Column("sync", "TEXT", true, 0, null, 1));
                                                   columns.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
                                                   columns.put("group_name_time", new TableInfo.Column("group_name_time", "INTEGER", true, 0, null, 1));
                                                   columns.put("next_id_time", new TableInfo.Column("next_id_time", "INTEGER", true, 0, null, 1));
                                                   columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                                   foreignKeys = new LinkedHashSet<>();
                                                   indices = new LinkedHashSet<>();
                                                   tableName = "GroupModified";
                                                   expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                   found = TableInfo.read(connection, tableName);
                                                   if (!expected.equals(found)) {
                                                      return new RoomOpenDelegate.ValidationResult(false, ("GroupModified(com.zoho.accounts.lannovo.v2.model.db.GroupModified).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                   } else {
                                                      columns = new LinkedHashMap<>();
                                                      // `AdditionalGroupInfo` is a three-column table
                                                      // keyed by `groupId`.
                                                      columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
                                                      columns.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1));
                                                      columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                                      foreignKeys = new LinkedHashSet<>();
                                                      indices = new LinkedHashSet<>();
                                                      tableName = "AdditionalGroupInfo";
                                                      expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                      found = TableInfo.read(connection, tableName);
                                                      if (!expected.equals(found)) {
                                                         return new RoomOpenDelegate.ValidationResult(false, ("AdditionalGroupInfo(com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                      } else {
                                                         columns = new LinkedHashMap<>();
                                                         // `AuthenticatorForWatch` has all twelve columns NOT
                                                         // NULL. Its key is the last column.
                                                         columns.put("secret", new TableInfo.Column("secret", "TEXT", true, 0, null, 1));
                                                         columns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                                                         columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                                                         columns.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
                                                         columns.put("digits", new TableInfo.Column("digits", "INTEGER", true, 0, null, 1));
                                                         columns.put("logo", new TableInfo.Column("logo", "INTEGER", true, 0, null, 1));
                                                         columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                                         columns.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, 1));
                                                         columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                                                         columns.put("algorithm", new TableInfo.Column("algorithm", "TEXT", true, 0, null, 1));
                                                         columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                                                         // `id` is a TEXT key at position 1, declared after
                                                         // all the other columns.
                                                         columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                         foreignKeys = new LinkedHashSet<>();
                                                         indices = new LinkedHashSet<>();
                                                         tableName = "AuthenticatorForWatch";
                                                         expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                         found = TableInfo.read(connection, tableName);
                                                         if (!expected.equals(found)) {
                                                            return new RoomOpenDelegate.ValidationResult(false, ("AuthenticatorForWatch(com.zoho.accounts.lannovo.sharedmodule.models.AuthenticatorForWatch).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                         } else {
                                                            columns = new LinkedHashMap<>();
                                                            // `NotificationData` mixes nullable and NOT NULL
                                                            // columns. Each flag here must match whether the
                                                            // CREATE statement has NOT NULL.
                                                            columns.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, 1));
                                                            columns.put("sub_alert_type", new TableInfo.Column("sub_alert_type", "TEXT", false, 0, null, 1));
                                                            columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                                                            columns.put("is_critical", new TableInfo.Column("is_critical", "INTEGER", true, 0, null, 1));
                                                            columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                                                            columns.put("alerted_time", new TableInfo.Column("alerted_time", "INTEGER", true, 0, null, 1));
                                                            columns.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
                                                            columns.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
                                                            columns.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
                                                            columns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                                                            columns.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
                                                            columns.put("browser_name", new TableInfo.Column("browser_name", "TEXT", false, 0, null, 1));
                                                            // `msg_id` is the text key, at position 1.
                                                            columns.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, 1));
                                                            columns.put("alert_type", new TableInfo.Column("alert_type", "TEXT", false, 0, null, 1));
                                                            columns.put("mark_read", new TableInfo.Column("mark_read", "INTEGER", true, 0, null, 1));
                                                            columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                                                            foreignKeys = new LinkedHashSet<>();
                                                            indices = new LinkedHashSet<>();
                                                            tableName = "NotificationData";
                                                            expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                            found = TableInfo.read(connection, tableName);
                                                            if (!expected.equals(found)) {
                                                               return new RoomOpenDelegate.ValidationResult(false, ("NotificationData(com.zoho.accounts.lannovo.v2.model.NotificationData).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                            } else {
                                                               columns = new LinkedHashMap<>();
                                                               // `UserNotification` has an INTEGER key without
                                                               // AUTOINCREMENT, so the stored layout and the
                                                               // expected layout list only the primary-key
                                                               // position.
                                                               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                               columns.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
                                                               columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 0, null, 1));
                                                               columns.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
                                                               columns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                                                               columns.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
                                                               columns.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                                                               columns.put("browser", new TableInfo.Column("browser", "TEXT", false, 0, null, 1));
                                                               columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                                                               columns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                                                               columns.put("date_format", new TableInfo.Column("date_format", "TEXT", false, 0, null, 1));
                                                               columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                                                               columns.put("add_info", new TableInfo.Column("add_info", "TEXT", false, 0, null, 1));
                                                               columns.put("push_msg", new TableInfo.Column("push_msg", "TEXT", false, 0, null, 1));
                                                               columns.put("sub_category", new TableInfo.Column("sub_category", "INTEGER", true, 0, null, 1));
                                                               foreignKeys = new LinkedHashSet<>();
                                                               indices = new LinkedHashSet<>();
                                                               tableName = "UserNotification";
                                                               expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                               found = TableInfo.read(connection, tableName);
                                                               if (!expected.equals(found)) {
                                                                  // Returns the `UserNotification` message. That means
                                                                  // all nineteen earlier app tables matched.
                                                                  return new RoomOpenDelegate.ValidationResult(false, ("UserNotification(UserNotification).\n Expected:\n" + expected + "\n Found:\n" + found));
                                                               }
                                                               // No else is needed here, because the failing branch
                                                               // above has already returned. Only a matching
                                                               // `UserNotification` reaches this line.
                                                               columns = new LinkedHashMap<>();
                                                               // `ScorecardResponse` is the last table checked.
                                                               // Apart from the `zuid` key, only `user_exists` is
                                                               // NOT NULL.
                                                               columns.put("dc_location", new TableInfo.Column("dc_location", "TEXT", false, 0, null, 1));
                                                               columns.put("user_exists", new TableInfo.Column("user_exists", "INTEGER", true, 0, null, 1));
                                                               columns.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
                                                               // `zuid` is the sole key, at position 1, placed
                                                               // fourth in the list.
                                                               columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
                                                               columns.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                                                               columns.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
                                                               columns.put("thank_statement", new TableInfo.Column("thank_statement", "TEXT", false, 0, null, 1));
                                                               columns.put("org", new TableInfo.Column("org", "TEXT", false, 0, null, 1));
                                                               columns.put("lastPopulatedTime", new TableInfo.Column("lastPopulatedTime", "INTEGER", false, 0, null, 1));
                                                               columns.put("org_data_populated", new TableInfo.Column("org_data_populated", "INTEGER", false, 0, null, 1));
                                                               columns.put("org_score_scheduled", new TableInfo.Column("org_score_scheduled", "INTEGER", false, 0, null, 1));
                                                               foreignKeys = new LinkedHashSet<>();
                                                               indices = new LinkedHashSet<>();
                                                               tableName = "ScorecardResponse";
                                                               expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                               found = TableInfo.read(connection, tableName);
                                                               // The only success path for the app database:
                                                               // reaching this comparison means the twenty earlier
                                                               // tables matched. A match here returns a valid
                                                               // result with no message.
                                                               return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, ("ScorecardResponse(com.zoho.accounts.lannovo.v2.scoreapp.ScorecardResponse).\n Expected:\n" + expected + "\n Found:\n" + found)) : new RoomOpenDelegate.ValidationResult(true, null);
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
