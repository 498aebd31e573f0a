package lannovo.schema;

import database.DatabaseRoot;
import database.ProgressTick;
import app.security.SecretQueryCallable;

import checks.Intrinsics;

import tables.Column;
import tables.TableInfo;

import dbutil.MigrationUtils;
import dbutil.SqlExecutor;
import dbutil.TableInfoReader;

import driver.DbConnection;

import com.zoho.accounts.arm.armLogs.db.ArmLogsDatabase_Impl;
import com.zoho.accounts.lannovo.v2.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * This class supplies one schema definition for either of two databases, chosen by the constructor
 * used. Each table it creates, drops and validates must be kept in step across createAllTables,
 * dropAllTables and onValidateSchema.
 */
public final class DatabaseSchemaDelegate extends SecretQueryCallable {
   // 0 = arm log database, any other value = app database
   public final int kind;
   /**
    * The constructor stores the concrete database type that matches kind. onOpen casts back to
    * that type, so kind and the runtime class of this field must agree.
    */
   public final DatabaseRoot database;

   public DatabaseSchemaDelegate(ArmLogsDatabase_Impl database) {
      // The first string must equal the identity hash that createAllTables writes into
      // room_master_table at row 42. If one is changed without the other, the stored and expected
      // hashes no longer match when the database is opened.
      super("e68022ace116939e0b4d1e9592f94258", 1, "23dd5f9f528f70d40026617c14918373");
      this.kind = 0;
      this.database = database;
   }

   public DatabaseSchemaDelegate(AppDatabase_Impl database) {
      // The app schema is version 32, and the arm log schema is version 1. When a table or column
      // changes, bump this number, the identity hash here, and the hash written by createAllTables
      // together.
      super("71b00931806931a909a80257af3ff33a", 32, "c469f178f9bdef1dbdd814dd49a87c81");
      this.kind = 1;
      this.database = database;
   }

   @Override
   public final void createAllTables(DbConnection connection) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // logId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids and never reuses
            // them after rows are deleted.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `arm_log` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auditTime` INTEGER NOT NULL, `auditData` TEXT NOT NULL)", connection);
            // The bookkeeping table is created after the entity tables. Validation reads each
            // entity table by name and never checks this one.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
            // Row id 42 is the single fixed row that room_master_table holds. INSERT OR REPLACE
            // overwrites it instead of failing on a duplicate key, so re-running creation leaves
            // exactly one hash row.
            SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e68022ace116939e0b4d1e9592f94258')", connection);
            return;
         default:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // The table order here only matters for readability, because no table declares a
            // foreign key. It should still follow the validation order in validateAppSchema to
            // make mismatches easy to trace.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `Post` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))", connection);
            // This is the only table with a composite primary key. In its validation entry, zuid
            // is at key position 1 and secret at position 2, so the column order inside PRIMARY
            // KEY matters.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `AuthenticatorExternal` (`zuid` TEXT NOT NULL, `secret` TEXT NOT NULL, `issuer` TEXT NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `digits` INTEGER NOT NULL, `period` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `tpaCode` TEXT, `tpaCreatedTime` INTEGER NOT NULL, PRIMARY KEY(`zuid`, `secret`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `ZohoUser` (`zuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `preferredMode` INTEGER NOT NULL, `bioType` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `displayName` TEXT NOT NULL, `setupCompleted` INTEGER NOT NULL, `secret` TEXT NOT NULL, `isPassCodeLock` INTEGER NOT NULL, `isPassPhraseEnabled` INTEGER NOT NULL, `isRestrictSignIn` INTEGER NOT NULL, `isMfaDisabled` INTEGER NOT NULL, `isNotificationOn` INTEGER NOT NULL, `isDarkTheme` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `baseUrl` TEXT NOT NULL, `encryptedDeviceToken` TEXT NOT NULL, `isReauth` INTEGER NOT NULL, `clientSecret` TEXT NOT NULL, `syncData` TEXT, `location` TEXT NOT NULL, `trackDialogShown` INTEGER NOT NULL, `totpCode` TEXT, `totpCreatedTime` INTEGER NOT NULL, `serverTime` INTEGER NOT NULL, `systemTime` INTEGER NOT NULL, `appTheme` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `isModifiedUserData` INTEGER NOT NULL, `isAccountManagerUser` INTEGER NOT NULL, `defaultHomeScreen` INTEGER NOT NULL, `isWearOsTotpEnabled` INTEGER NOT NULL, `isWearOsMfaEnabled` INTEGER NOT NULL, `isSmartSignInEnabled` INTEGER NOT NULL, `signInUsingLannoVo` INTEGER NOT NULL, `smartSignInStatus` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `isRegisteredToken` INTEGER NOT NULL, `deviceToken` TEXT NOT NULL, `isVaultEnabled` INTEGER NOT NULL, PRIMARY KEY(`zuid`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `Device` (`deviceToken` TEXT NOT NULL, `createdTime` REAL NOT NULL, `deviceName` TEXT NOT NULL, `deviceInfo` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `apnsMode` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `isVerified` INTEGER NOT NULL, `appId` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `prefOption` INTEGER NOT NULL, `isCurrentDevice` INTEGER NOT NULL, `isActive` INTEGER, `lastAccessTime` INTEGER, PRIMARY KEY(`deviceToken`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `ActiveSessions` (`createdTime` TEXT, `sessionId` TEXT NOT NULL, `clientId` TEXT, `appName` TEXT, `deviceName` TEXT, `os` TEXT, `location` TEXT, `date` TEXT, `type` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, `isCurrent` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`sessionId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `ZohoApps` (`logoUrlPath` TEXT, `appName` TEXT NOT NULL, `appType` TEXT, `appSchema` TEXT, `appDisplayName` TEXT, `description` TEXT, `shortTitle` TEXT, `longTitle` TEXT, `packageName` TEXT, PRIMARY KEY(`appName`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `Country` (`DISPLAY_NAME` TEXT, `ISO2_CODE` TEXT NOT NULL, `DIALING_CODE` INTEGER, `ISO3_CODE` TEXT, PRIMARY KEY(`ISO2_CODE`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `Language` (`DISPLAY_NAME` TEXT, `CODE` TEXT NOT NULL, PRIMARY KEY(`CODE`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `TimeZone` (`DISPLAY_NAME` TEXT, `GMT_TIME_STAMP` TEXT, `ID` TEXT NOT NULL, `OFFSET` INTEGER, PRIMARY KEY(`ID`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `RecoveryMobile` (`recoveryMobile` TEXT NOT NULL, `encryptedRecoveryMobile` TEXT, `isPrimary` INTEGER, `zuid` TEXT, PRIMARY KEY(`recoveryMobile`))", connection);
            // The id column is AUTOINCREMENT and declared last. It still validates with
            // primary-key position 1, because key position is independent of column order.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `PendingNotification` (`zuid` TEXT NOT NULL, `pushMsg` TEXT NOT NULL, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `UserConfig` (`zuid` TEXT NOT NULL, `passphrase` TEXT, `enc_salt` TEXT, `rec_salt` TEXT, `private_key` TEXT, `public_key` TEXT, `passphraseEnabledTime` TEXT, `aesProperties` TEXT, `logsEnabled` INTEGER NOT NULL, `fcmToken` TEXT, `newFcmToken` TEXT, `syncTime` INTEGER, `ssoEnabled` INTEGER, PRIMARY KEY(`zuid`))", connection);
            // `index` is a reserved word in SQL and only works as a column name because it is
            // backtick-quoted. Keep the quotes if this statement is edited.
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `TPAGroup` (`serverGroupId` TEXT NOT NULL, `nextId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `zuid` TEXT NOT NULL, `groupId` TEXT NOT NULL, `cloudSync` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`groupId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `TPASecrets` (`appId` TEXT NOT NULL, `nextId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `appName` TEXT NOT NULL, `appLogo` INTEGER NOT NULL, `durations` INTEGER NOT NULL, `label` TEXT NOT NULL, `appSecret` TEXT NOT NULL, `cloudSync` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `index` INTEGER NOT NULL, `iconPath` TEXT NOT NULL, `digits` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `isAddedToWidget` INTEGER NOT NULL, PRIMARY KEY(`appId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `TPAModified` (`tpaId` TEXT NOT NULL, `sync` TEXT NOT NULL, `groupId` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `app_name_time` INTEGER NOT NULL, `label_time` INTEGER NOT NULL, `next_id_time` INTEGER NOT NULL, `app_logo_time` INTEGER NOT NULL, `app_secret_time` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `app_duration_modified` INTEGER NOT NULL, `app_advance_options_modified` INTEGER NOT NULL, PRIMARY KEY(`tpaId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `GroupModified` (`groupId` TEXT NOT NULL, `sync` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `group_name_time` INTEGER NOT NULL, `next_id_time` INTEGER NOT NULL, `zuid` TEXT NOT NULL, PRIMARY KEY(`groupId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `AdditionalGroupInfo` (`groupId` TEXT NOT NULL, `isExpanded` INTEGER NOT NULL, `zuid` TEXT NOT NULL, PRIMARY KEY(`groupId`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `AuthenticatorForWatch` (`secret` TEXT NOT NULL, `appName` TEXT NOT NULL, `label` TEXT NOT NULL, `period` INTEGER NOT NULL, `digits` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `state` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `index` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `NotificationData` (`ip_address` TEXT, `sub_alert_type` TEXT, `title` TEXT, `is_critical` INTEGER NOT NULL, `message` TEXT NOT NULL, `alerted_time` INTEGER NOT NULL, `device_name` TEXT, `device_type` TEXT, `os` TEXT, `country` TEXT, `region` TEXT, `browser_name` TEXT, `msg_id` TEXT NOT NULL, `alert_type` TEXT, `mark_read` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `ScorecardResponse` (`dc_location` TEXT, `user_exists` INTEGER NOT NULL, `user` TEXT, `zuid` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `thank_statement` TEXT, `org` TEXT, `lastPopulatedTime` INTEGER, `org_data_populated` INTEGER, `org_score_scheduled` INTEGER, PRIMARY KEY(`zuid`))", connection);
            SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
            // The hash written here has to stay identical to the first string passed to super in
            // the app-database constructor.
            SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b00931806931a909a80257af3ff33a')", connection);
            return;
      }
   }

   @Override
   public final void dropAllTables(DbConnection connection) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // IF EXISTS lets this run on a database where the table was never created without
            // raising an error.
            SqlExecutor.execute("DROP TABLE IF EXISTS `arm_log`", connection);
            return;
         default:
            Intrinsics.checkNotNullParameter(connection, "connection");
            // Each drop uses IF EXISTS, so a partially created database can still be cleared.
            // Every table created in the default branch of createAllTables must also appear in
            // this list.
            SqlExecutor.execute("DROP TABLE IF EXISTS `Post`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `AuthenticatorExternal`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `ZohoUser`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `Device`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `ActiveSessions`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `ZohoApps`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `Country`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `Language`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `TimeZone`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `RecoveryMobile`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `PendingNotification`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `UserConfig`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `TPAGroup`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `TPASecrets`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `TPAModified`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `GroupModified`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `AdditionalGroupInfo`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `AuthenticatorForWatch`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `NotificationData`", connection);
            SqlExecutor.execute("DROP TABLE IF EXISTS `ScorecardResponse`", connection);
            return;
      }
   }

   @Override
   public final void onPreMigrate(DbConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "connection");
   }

   @Override
   public final void onOpen(DbConnection connection) throws Exception {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(connection, "connection");
            ((ArmLogsDatabase_Impl)this.database).internalInit(connection);
            return;
         default:
            Intrinsics.checkNotNullParameter(connection, "connection");
            ((AppDatabase_Impl)this.database).internalInit(connection);
            return;
      }
   }

   @Override
   public final void onCreate(DbConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "connection");
   }

   @Override
   public final void onPostMigrate(DbConnection connection) throws Exception {
      Intrinsics.checkNotNullParameter(connection, "connection");
      MigrationUtils.prepare(connection);
   }

   @Override
   public final ProgressTick onValidateSchema(DbConnection connection) throws Exception {
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(connection, "connection");
            LinkedHashMap columns = new LinkedHashMap<>();
            // The LinkedHashMap keeps insertion order, which follows the column order of the
            // CREATE statement above.
            columns.put("logId", new Column(1, 1, "logId", "INTEGER", null, true));
            columns.put("auditTime", new Column(0, 1, "auditTime", "INTEGER", null, true));
            // The last column of every table goes through HashUtils.putColumn instead of put. Its
            // returned set becomes the foreign-key set for the TableInfo, which is compared along
            // with the columns.
            LinkedHashSet foreignKeys = HashUtils.putColumn(columns, "auditData", new Column(0, 1, "auditData", "TEXT", null, true));
            // No table here declares an index, so the expected index set is always empty. Adding
            // an index to a CREATE statement needs a matching entry here.
            LinkedHashSet indices = new LinkedHashSet<>();
            TableInfo expected = new TableInfo("arm_log", columns, foreignKeys, indices);
            // The actual layout is read from the live connection and compared as a whole. Any
            // difference in a column's type, nullability or key position fails validation.
            TableInfo found = TableInfoReader.read("arm_log", connection);
            // On failure, the message names the table and its entity class, then lists the
            // expected and found layouts, for diagnosing the mismatch.
            return !expected.equals(found) ? new ProgressTick(("arm_log(com.zoho.accounts.arm.armLogs.db.schemas.ArmLog).\n Expected:\n" + expected + "\n Found:\n" + found), false) : new ProgressTick(null, true);
         }
         default:
            // The app database holds many tables, so its check lives in a separate method. The
            // result is the same kind of pass/fail value.
            return validateAppSchema(connection);
      }
   }

   /**
    * This checks each app table in the same order that createAllTables creates them, and stops at
    * the first table whose layout differs. Only if all twenty match does it return success.
    */
   private final ProgressTick validateAppSchema(DbConnection connection) throws Exception {
      Intrinsics.checkNotNullParameter(connection, "connection");
      LinkedHashMap columns = new LinkedHashMap<>();
      columns.put("userId", new Column(0, 1, "userId", "INTEGER", null, true));
      // A first argument of 1 marks the single primary-key column, which is `id` in PRIMARY
      // KEY(`id`). The final boolean mirrors NOT NULL in the CREATE statement.
      columns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
      columns.put("title", new Column(0, 1, "title", "TEXT", null, true));
      LinkedHashSet foreignKeys = HashUtils.putColumn(columns, "body", new Column(0, 1, "body", "TEXT", null, true));
      LinkedHashSet indices = new LinkedHashSet<>();
      String tableName = "Post";
      TableInfo expected = new TableInfo(tableName, columns, foreignKeys, indices);
      // If the table does not exist, the found description will not equal the expected one, so a
      // missing table also fails here.
      TableInfo found = TableInfoReader.read(tableName, connection);
      if (!expected.equals(found)) {
         return new ProgressTick(("Post(com.zoho.accounts.lannovo.v2.model.Post).\n Expected:\n" + expected + "\n Found:\n" + found), false);
      } else {
         // The maps are rebuilt for each table instead of cleared, so an expected TableInfo built
         // earlier is never changed by later puts.
         columns = new LinkedHashMap<>();
         columns.put("zuid", new Column(1, 1, "zuid", "TEXT", null, true));
         // The first Column argument follows the column's place in the PRIMARY KEY clause: zuid is
         // 1 and secret is 2 for PRIMARY KEY(`zuid`, `secret`). Columns outside the key use 0.
         columns.put("secret", new Column(2, 1, "secret", "TEXT", null, true));
         columns.put("issuer", new Column(0, 1, "issuer", "TEXT", null, true));
         columns.put("email", new Column(0, 1, "email", "TEXT", null, true));
         columns.put("displayName", new Column(0, 1, "displayName", "TEXT", null, true));
         columns.put("digits", new Column(0, 1, "digits", "INTEGER", null, true));
         columns.put("period", new Column(0, 1, "period", "INTEGER", null, true));
         columns.put("sync", new Column(0, 1, "sync", "INTEGER", null, true));
         // The final false matches `tpaCode TEXT` having no NOT NULL in the CREATE statement. A
         // nullable column needs false here, or the comparison fails.
         columns.put("tpaCode", new Column(0, 1, "tpaCode", "TEXT", null, false));
         foreignKeys = HashUtils.putColumn(columns, "tpaCreatedTime", new Column(0, 1, "tpaCreatedTime", "INTEGER", null, true));
         indices = new LinkedHashSet<>();
         tableName = "AuthenticatorExternal";
         expected = new TableInfo(tableName, columns, foreignKeys, indices);
         found = TableInfoReader.read(tableName, connection);
         if (!expected.equals(found)) {
            return new ProgressTick(("AuthenticatorExternal(com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal).\n Expected:\n" + expected + "\n Found:\n" + found), false);
         } else {
            columns = new LinkedHashMap<>();
            columns.put("zuid", new Column(1, 1, "zuid", "TEXT", null, true));
            columns.put("firstName", new Column(0, 1, "firstName", "TEXT", null, true));
            columns.put("lastName", new Column(0, 1, "lastName", "TEXT", null, true));
            columns.put("isPrimary", new Column(0, 1, "isPrimary", "INTEGER", null, true));
            columns.put("preferredMode", new Column(0, 1, "preferredMode", "INTEGER", null, true));
            columns.put("bioType", new Column(0, 1, "bioType", "INTEGER", null, true));
            columns.put("mode", new Column(0, 1, "mode", "INTEGER", null, true));
            columns.put("emailId", new Column(0, 1, "emailId", "TEXT", null, true));
            columns.put("accessToken", new Column(0, 1, "accessToken", "TEXT", null, true));
            columns.put("refreshToken", new Column(0, 1, "refreshToken", "TEXT", null, true));
            columns.put("displayName", new Column(0, 1, "displayName", "TEXT", null, true));
            columns.put("setupCompleted", new Column(0, 1, "setupCompleted", "INTEGER", null, true));
            columns.put("secret", new Column(0, 1, "secret", "TEXT", null, true));
            columns.put("isPassCodeLock", new Column(0, 1, "isPassCodeLock", "INTEGER", null, true));
            columns.put("isPassPhraseEnabled", new Column(0, 1, "isPassPhraseEnabled", "INTEGER", null, true));
            columns.put("isRestrictSignIn", new Column(0, 1, "isRestrictSignIn", "INTEGER", null, true));
            columns.put("isMfaDisabled", new Column(0, 1, "isMfaDisabled", "INTEGER", null, true));
            columns.put("isNotificationOn", new Column(0, 1, "isNotificationOn", "INTEGER", null, true));
            columns.put("isDarkTheme", new Column(0, 1, "isDarkTheme", "INTEGER", null, true));
            columns.put("isVerified", new Column(0, 1, "isVerified", "INTEGER", null, true));
            columns.put("baseUrl", new Column(0, 1, "baseUrl", "TEXT", null, true));
            columns.put("encryptedDeviceToken", new Column(0, 1, "encryptedDeviceToken", "TEXT", null, true));
            columns.put("isReauth", new Column(0, 1, "isReauth", "INTEGER", null, true));
            columns.put("clientSecret", new Column(0, 1, "clientSecret", "TEXT", null, true));
            columns.put("syncData", new Column(0, 1, "syncData", "TEXT", null, false));
            columns.put("location", new Column(0, 1, "location", "TEXT", null, true));
            columns.put("trackDialogShown", new Column(0, 1, "trackDialogShown", "INTEGER", null, true));
            columns.put("totpCode", new Column(0, 1, "totpCode", "TEXT", null, false));
            columns.put("totpCreatedTime", new Column(0, 1, "totpCreatedTime", "INTEGER", null, true));
            columns.put("serverTime", new Column(0, 1, "serverTime", "INTEGER", null, true));
            columns.put("systemTime", new Column(0, 1, "systemTime", "INTEGER", null, true));
            columns.put("appTheme", new Column(0, 1, "appTheme", "INTEGER", null, true));
            columns.put("modifiedTime", new Column(0, 1, "modifiedTime", "INTEGER", null, true));
            columns.put("isModifiedUserData", new Column(0, 1, "isModifiedUserData", "INTEGER", null, true));
            columns.put("isAccountManagerUser", new Column(0, 1, "isAccountManagerUser", "INTEGER", null, true));
            columns.put("defaultHomeScreen", new Column(0, 1, "defaultHomeScreen", "INTEGER", null, true));
            columns.put("isWearOsTotpEnabled", new Column(0, 1, "isWearOsTotpEnabled", "INTEGER", null, true));
            columns.put("isWearOsMfaEnabled", new Column(0, 1, "isWearOsMfaEnabled", "INTEGER", null, true));
            columns.put("isSmartSignInEnabled", new Column(0, 1, "isSmartSignInEnabled", "INTEGER", null, true));
            columns.put("signInUsingLannoVo", new Column(0, 1, "signInUsingLannoVo", "INTEGER", null, true));
            columns.put("smartSignInStatus", new Column(0, 1, "smartSignInStatus", "INTEGER", null, true));
            columns.put("deviceId", new Column(0, 1, "deviceId", "TEXT", null, true));
            columns.put("isRegisteredToken", new Column(0, 1, "isRegisteredToken", "INTEGER", null, true));
            columns.put("deviceToken", new Column(0, 1, "deviceToken", "TEXT", null, true));
            foreignKeys = HashUtils.putColumn(columns, "isVaultEnabled", new Column(0, 1, "isVaultEnabled", "INTEGER", null, true));
            indices = new LinkedHashSet<>();
            tableName = "ZohoUser";
            expected = new TableInfo(tableName, columns, foreignKeys, indices);
            found = TableInfoReader.read(tableName, connection);
            if (!expected.equals(found)) {
               return new ProgressTick(("ZohoUser(com.zoho.accounts.lannovo.v2.model.ZohoUser).\n Expected:\n" + expected + "\n Found:\n" + found), false);
            } else {
               columns = new LinkedHashMap<>();
               columns.put("deviceToken", new Column(1, 1, "deviceToken", "TEXT", null, true));
               // createdTime is REAL in this table but TEXT in ActiveSessions. Each entry must
               // match its own table's CREATE statement.
               columns.put("createdTime", new Column(0, 1, "createdTime", "REAL", null, true));
               columns.put("deviceName", new Column(0, 1, "deviceName", "TEXT", null, true));
               columns.put("deviceInfo", new Column(0, 1, "deviceInfo", "TEXT", null, true));
               columns.put("appVersion", new Column(0, 1, "appVersion", "TEXT", null, true));
               columns.put("apnsMode", new Column(0, 1, "apnsMode", "TEXT", null, true));
               columns.put("osVersion", new Column(0, 1, "osVersion", "TEXT", null, true));
               columns.put("isVerified", new Column(0, 1, "isVerified", "INTEGER", null, true));
               columns.put("appId", new Column(0, 1, "appId", "TEXT", null, true));
               columns.put("isPrimary", new Column(0, 1, "isPrimary", "INTEGER", null, true));
               columns.put("mode", new Column(0, 1, "mode", "INTEGER", null, true));
               columns.put("prefOption", new Column(0, 1, "prefOption", "INTEGER", null, true));
               columns.put("isCurrentDevice", new Column(0, 1, "isCurrentDevice", "INTEGER", null, true));
               columns.put("isActive", new Column(0, 1, "isActive", "INTEGER", null, false));
               foreignKeys = HashUtils.putColumn(columns, "lastAccessTime", new Column(0, 1, "lastAccessTime", "INTEGER", null, false));
               indices = new LinkedHashSet<>();
               tableName = "Device";
               expected = new TableInfo(tableName, columns, foreignKeys, indices);
               found = TableInfoReader.read(tableName, connection);
               if (!expected.equals(found)) {
                  return new ProgressTick(("Device(com.zoho.accounts.lannovo.v2.model.Device).\n Expected:\n" + expected + "\n Found:\n" + found), false);
               } else {
                  columns = new LinkedHashMap<>();
                  // This table's primary key, sessionId, is not its first column. Key position 1
                  // goes on sessionId, and createdTime keeps 0.
                  columns.put("createdTime", new Column(0, 1, "createdTime", "TEXT", null, false));
                  columns.put("sessionId", new Column(1, 1, "sessionId", "TEXT", null, true));
                  columns.put("clientId", new Column(0, 1, "clientId", "TEXT", null, false));
                  columns.put("appName", new Column(0, 1, "appName", "TEXT", null, false));
                  columns.put("deviceName", new Column(0, 1, "deviceName", "TEXT", null, false));
                  columns.put("os", new Column(0, 1, "os", "TEXT", null, false));
                  columns.put("location", new Column(0, 1, "location", "TEXT", null, false));
                  columns.put("date", new Column(0, 1, "date", "TEXT", null, false));
                  columns.put("type", new Column(0, 1, "type", "INTEGER", null, true));
                  columns.put("isPrimary", new Column(0, 1, "isPrimary", "INTEGER", null, true));
                  columns.put("isCurrent", new Column(0, 1, "isCurrent", "INTEGER", null, false));
                  // latitude and longitude are REAL NOT NULL, so the final argument is true even
                  // though the neighbouring text columns are nullable.
                  columns.put("latitude", new Column(0, 1, "latitude", "REAL", null, true));
                  foreignKeys = HashUtils.putColumn(columns, "longitude", new Column(0, 1, "longitude", "REAL", null, true));
                  indices = new LinkedHashSet<>();
                  tableName = "ActiveSessions";
                  expected = new TableInfo(tableName, columns, foreignKeys, indices);
                  found = TableInfoReader.read(tableName, connection);
                  if (!expected.equals(found)) {
                     return new ProgressTick(("ActiveSessions(com.zoho.accounts.lannovo.v2.model.ActiveSessions).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                  } else {
                     columns = new LinkedHashMap<>();
                     columns.put("logoUrlPath", new Column(0, 1, "logoUrlPath", "TEXT", null, false));
                     columns.put("appName", new Column(1, 1, "appName", "TEXT", null, true));
                     columns.put("appType", new Column(0, 1, "appType", "TEXT", null, false));
                     columns.put("appSchema", new Column(0, 1, "appSchema", "TEXT", null, false));
                     columns.put("appDisplayName", new Column(0, 1, "appDisplayName", "TEXT", null, false));
                     columns.put("description", new Column(0, 1, "description", "TEXT", null, false));
                     columns.put("shortTitle", new Column(0, 1, "shortTitle", "TEXT", null, false));
                     columns.put("longTitle", new Column(0, 1, "longTitle", "TEXT", null, false));
                     foreignKeys = HashUtils.putColumn(columns, "packageName", new Column(0, 1, "packageName", "TEXT", null, false));
                     indices = new LinkedHashSet<>();
                     tableName = "ZohoApps";
                     expected = new TableInfo(tableName, columns, foreignKeys, indices);
                     found = TableInfoReader.read(tableName, connection);
                     if (!expected.equals(found)) {
                        return new ProgressTick(("ZohoApps(com.zoho.accounts.lannovo.v2.model.ZohoApps).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                     } else {
                        columns = new LinkedHashMap<>();
                        columns.put("DISPLAY_NAME", new Column(0, 1, "DISPLAY_NAME", "TEXT", null, false));
                        // The key column sits between nullable columns. Only ISO2_CODE carries key
                        // position 1 and true for NOT NULL.
                        columns.put("ISO2_CODE", new Column(1, 1, "ISO2_CODE", "TEXT", null, true));
                        columns.put("DIALING_CODE", new Column(0, 1, "DIALING_CODE", "INTEGER", null, false));
                        foreignKeys = HashUtils.putColumn(columns, "ISO3_CODE", new Column(0, 1, "ISO3_CODE", "TEXT", null, false));
                        indices = new LinkedHashSet<>();
                        tableName = "Country";
                        expected = new TableInfo(tableName, columns, foreignKeys, indices);
                        found = TableInfoReader.read(tableName, connection);
                        if (!expected.equals(found)) {
                           return new ProgressTick(("Country(com.zoho.accounts.lannovo.v2.model.Country).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                        } else {
                           columns = new LinkedHashMap<>();
                           columns.put("DISPLAY_NAME", new Column(0, 1, "DISPLAY_NAME", "TEXT", null, false));
                           // Here the key column is also the last column, so it goes through
                           // putColumn with key position 1.
                           foreignKeys = HashUtils.putColumn(columns, "CODE", new Column(1, 1, "CODE", "TEXT", null, true));
                           indices = new LinkedHashSet<>();
                           tableName = "Language";
                           expected = new TableInfo(tableName, columns, foreignKeys, indices);
                           found = TableInfoReader.read(tableName, connection);
                           if (!expected.equals(found)) {
                              return new ProgressTick(("Language(com.zoho.accounts.lannovo.v2.model.Language).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                           } else {
                              columns = new LinkedHashMap<>();
                              columns.put("DISPLAY_NAME", new Column(0, 1, "DISPLAY_NAME", "TEXT", null, false));
                              columns.put("GMT_TIME_STAMP", new Column(0, 1, "GMT_TIME_STAMP", "TEXT", null, false));
                              columns.put("ID", new Column(1, 1, "ID", "TEXT", null, true));
                              foreignKeys = HashUtils.putColumn(columns, "OFFSET", new Column(0, 1, "OFFSET", "INTEGER", null, false));
                              indices = new LinkedHashSet<>();
                              tableName = "TimeZone";
                              expected = new TableInfo(tableName, columns, foreignKeys, indices);
                              found = TableInfoReader.read(tableName, connection);
                              if (!expected.equals(found)) {
                                 return new ProgressTick(("TimeZone(com.zoho.accounts.lannovo.v2.model.TimeZone).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                              } else {
                                 columns = new LinkedHashMap<>();
                                 columns.put("recoveryMobile", new Column(1, 1, "recoveryMobile", "TEXT", null, true));
                                 columns.put("encryptedRecoveryMobile", new Column(0, 1, "encryptedRecoveryMobile", "TEXT", null, false));
                                 columns.put("isPrimary", new Column(0, 1, "isPrimary", "INTEGER", null, false));
                                 foreignKeys = HashUtils.putColumn(columns, "zuid", new Column(0, 1, "zuid", "TEXT", null, false));
                                 indices = new LinkedHashSet<>();
                                 tableName = "RecoveryMobile";
                                 expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                 found = TableInfoReader.read(tableName, connection);
                                 if (!expected.equals(found)) {
                                    return new ProgressTick(("RecoveryMobile(com.zoho.accounts.lannovo.v2.model.RecoveryMobile).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                 } else {
                                    columns = new LinkedHashMap<>();
                                    columns.put("zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                    columns.put("pushMsg", new Column(0, 1, "pushMsg", "TEXT", null, true));
                                    columns.put("type", new Column(0, 1, "type", "TEXT", null, false));
                                    // id is the last column and the primary key. Its INTEGER type
                                    // must match the AUTOINCREMENT declaration for the comparison
                                    // to pass.
                                    foreignKeys = HashUtils.putColumn(columns, "id", new Column(1, 1, "id", "INTEGER", null, true));
                                    indices = new LinkedHashSet<>();
                                    tableName = "PendingNotification";
                                    expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                    found = TableInfoReader.read(tableName, connection);
                                    if (!expected.equals(found)) {
                                       return new ProgressTick(("PendingNotification(com.zoho.accounts.lannovo.v2.model.db.PendingNotification).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                    } else {
                                       columns = new LinkedHashMap<>();
                                       columns.put("zuid", new Column(1, 1, "zuid", "TEXT", null, true));
                                       columns.put("passphrase", new Column(0, 1, "passphrase", "TEXT", null, false));
                                       columns.put("enc_salt", new Column(0, 1, "enc_salt", "TEXT", null, false));
                                       columns.put("rec_salt", new Column(0, 1, "rec_salt", "TEXT", null, false));
                                       columns.put("private_key", new Column(0, 1, "private_key", "TEXT", null, false));
                                       columns.put("public_key", new Column(0, 1, "public_key", "TEXT", null, false));
                                       columns.put("passphraseEnabledTime", new Column(0, 1, "passphraseEnabledTime", "TEXT", null, false));
                                       columns.put("aesProperties", new Column(0, 1, "aesProperties", "TEXT", null, false));
                                       columns.put("logsEnabled", new Column(0, 1, "logsEnabled", "INTEGER", null, true));
                                       columns.put("fcmToken", new Column(0, 1, "fcmToken", "TEXT", null, false));
                                       columns.put("newFcmToken", new Column(0, 1, "newFcmToken", "TEXT", null, false));
                                       columns.put("syncTime", new Column(0, 1, "syncTime", "INTEGER", null, false));
                                       foreignKeys = HashUtils.putColumn(columns, "ssoEnabled", new Column(0, 1, "ssoEnabled", "INTEGER", null, false));
                                       indices = new LinkedHashSet<>();
                                       tableName = "UserConfig";
                                       expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                       found = TableInfoReader.read(tableName, connection);
                                       if (!expected.equals(found)) {
                                          return new ProgressTick(("UserConfig(com.zoho.accounts.lannovo.v2.model.db.UserConfig).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                       } else {
                                          columns = new LinkedHashMap<>();
                                          columns.put("serverGroupId", new Column(0, 1, "serverGroupId", "TEXT", null, true));
                                          columns.put("nextId", new Column(0, 1, "nextId", "TEXT", null, true));
                                          columns.put("groupName", new Column(0, 1, "groupName", "TEXT", null, true));
                                          columns.put("zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                          columns.put("groupId", new Column(1, 1, "groupId", "TEXT", null, true));
                                          columns.put("cloudSync", new Column(0, 1, "cloudSync", "INTEGER", null, true));
                                          // `index` is validated under its plain name. The
                                          // backticks in the CREATE statement only quote it and
                                          // are not part of the name.
                                          foreignKeys = HashUtils.putColumn(columns, "index", new Column(0, 1, "index", "INTEGER", null, true));
                                          indices = new LinkedHashSet<>();
                                          tableName = "TPAGroup";
                                          expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                          found = TableInfoReader.read(tableName, connection);
                                          if (!expected.equals(found)) {
                                             return new ProgressTick(("TPAGroup(com.zoho.accounts.lannovo.v2.model.response.TPAGroup).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                          } else {
                                             columns = new LinkedHashMap<>();
                                             columns.put("appId", new Column(1, 1, "appId", "TEXT", null, true));
                                             columns.put("nextId", new Column(0, 1, "nextId", "TEXT", null, true));
                                             columns.put("groupId", new Column(0, 1, "groupId", "TEXT", null, true));
                                             columns.put("appName", new Column(0, 1, "appName", "TEXT", null, true));
                                             columns.put("appLogo", new Column(0, 1, "appLogo", "INTEGER", null, true));
                                             columns.put("durations", new Column(0, 1, "durations", "INTEGER", null, true));
                                             columns.put("label", new Column(0, 1, "label", "TEXT", null, true));
                                             columns.put("appSecret", new Column(0, 1, "appSecret", "TEXT", null, true));
                                             columns.put("cloudSync", new Column(0, 1, "cloudSync", "INTEGER", null, true));
                                             columns.put("zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                             columns.put("index", new Column(0, 1, "index", "INTEGER", null, true));
                                             columns.put("iconPath", new Column(0, 1, "iconPath", "TEXT", null, true));
                                             columns.put("digits", new Column(0, 1, "digits", "INTEGER", null, true));
                                             columns.put("algorithm", new Column(0, 1, "algorithm", "TEXT", null, true));
                                             foreignKeys = HashUtils.putColumn(columns, "isAddedToWidget", new Column(0, 1, "isAddedToWidget", "INTEGER", null, true));
                                             indices = new LinkedHashSet<>();
                                             tableName = "TPASecrets";
                                             expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                             found = TableInfoReader.read(tableName, connection);
                                             if (!expected.equals(found)) {
                                                return new ProgressTick(("TPASecrets(com.zoho.accounts.lannovo.v2.model.response.TPASecrets).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                             } else {
                                                columns = new LinkedHashMap<>();
                                                columns.put("tpaId", new Column(1, 1, "tpaId", "TEXT", null, true));
                                                columns.put("sync", new Column(0, 1, "sync", "TEXT", null, true));
                                                columns.put("groupId", new Column(0, 1, "groupId", "TEXT", null, true));
                                                columns.put("created_time", new Column(0, 1, "created_time", "INTEGER", null, true));
                                                columns.put("app_name_time", new Column(0, 1, "app_name_time", "INTEGER", null, true));
                                                columns.put("label_time", new Column(0, 1, "label_time", "INTEGER", null, true));
                                                columns.put("next_id_time", new Column(0, 1, "next_id_time", "INTEGER", null, true));
                                                columns.put("app_logo_time", new Column(0, 1, "app_logo_time", "INTEGER", null, true));
                                                columns.put("app_secret_time", new Column(0, 1, "app_secret_time", "INTEGER", null, true));
                                                columns.put("zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                                columns.put("app_duration_modified", new Column(0, 1, "app_duration_modified", "INTEGER", null, true));
                                                foreignKeys = HashUtils.putColumn(columns, "app_advance_options_modified", new Column(0, 1, "app_advance_options_modified", "INTEGER", null, true));
                                                indices = new LinkedHashSet<>();
                                                tableName = "TPAModified";
                                                expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                found = TableInfoReader.read(tableName, connection);
                                                if (!expected.equals(found)) {
                                                   return new ProgressTick(("TPAModified(com.zoho.accounts.lannovo.v2.model.db.TPAModified).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                                } else {
                                                   columns = new LinkedHashMap<>();
                                                   columns.put("groupId", new Column(1, 1, "groupId", "TEXT", null, true));
                                                   columns.put("sync", new Column(0, 1, "sync", "TEXT", null, true));
                                                   columns.put("created_time", new Column(0, 1, "created_time", "INTEGER", null, true));
                                                   columns.put("group_name_time", new Column(0, 1, "group_name_time", "INTEGER", null, true));
                                                   columns.put("next_id_time", new Column(0, 1, "next_id_time", "INTEGER", null, true));
                                                   foreignKeys = HashUtils.putColumn(columns, "zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                                   indices = new LinkedHashSet<>();
                                                   tableName = "GroupModified";
                                                   expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                   found = TableInfoReader.read(tableName, connection);
                                                   if (!expected.equals(found)) {
                                                      return new ProgressTick(("GroupModified(com.zoho.accounts.lannovo.v2.model.db.GroupModified).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                                   } else {
                                                      columns = new LinkedHashMap<>();
                                                      columns.put("groupId", new Column(1, 1, "groupId", "TEXT", null, true));
                                                      columns.put("isExpanded", new Column(0, 1, "isExpanded", "INTEGER", null, true));
                                                      foreignKeys = HashUtils.putColumn(columns, "zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                                      indices = new LinkedHashSet<>();
                                                      tableName = "AdditionalGroupInfo";
                                                      expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                      found = TableInfoReader.read(tableName, connection);
                                                      if (!expected.equals(found)) {
                                                         return new ProgressTick(("AdditionalGroupInfo(com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                                      } else {
                                                         columns = new LinkedHashMap<>();
                                                         columns.put("secret", new Column(0, 1, "secret", "TEXT", null, true));
                                                         columns.put("appName", new Column(0, 1, "appName", "TEXT", null, true));
                                                         columns.put("label", new Column(0, 1, "label", "TEXT", null, true));
                                                         columns.put("period", new Column(0, 1, "period", "INTEGER", null, true));
                                                         columns.put("digits", new Column(0, 1, "digits", "INTEGER", null, true));
                                                         columns.put("logo", new Column(0, 1, "logo", "INTEGER", null, true));
                                                         columns.put("zuid", new Column(0, 1, "zuid", "TEXT", null, true));
                                                         columns.put("iconPath", new Column(0, 1, "iconPath", "TEXT", null, true));
                                                         columns.put("state", new Column(0, 1, "state", "INTEGER", null, true));
                                                         columns.put("algorithm", new Column(0, 1, "algorithm", "TEXT", null, true));
                                                         columns.put("index", new Column(0, 1, "index", "INTEGER", null, true));
                                                         // The key column `id` comes last in this table,
                                                         // after `index`, and is TEXT rather than INTEGER.
                                                         foreignKeys = HashUtils.putColumn(columns, "id", new Column(1, 1, "id", "TEXT", null, true));
                                                         indices = new LinkedHashSet<>();
                                                         tableName = "AuthenticatorForWatch";
                                                         expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                         found = TableInfoReader.read(tableName, connection);
                                                         if (!expected.equals(found)) {
                                                            return new ProgressTick(("AuthenticatorForWatch(com.zoho.accounts.lannovo.sharedmodule.models.AuthenticatorForWatch).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                                         } else {
                                                            columns = new LinkedHashMap<>();
                                                            columns.put("ip_address", new Column(0, 1, "ip_address", "TEXT", null, false));
                                                            columns.put("sub_alert_type", new Column(0, 1, "sub_alert_type", "TEXT", null, false));
                                                            columns.put("title", new Column(0, 1, "title", "TEXT", null, false));
                                                            columns.put("is_critical", new Column(0, 1, "is_critical", "INTEGER", null, true));
                                                            columns.put("message", new Column(0, 1, "message", "TEXT", null, true));
                                                            columns.put("alerted_time", new Column(0, 1, "alerted_time", "INTEGER", null, true));
                                                            columns.put("device_name", new Column(0, 1, "device_name", "TEXT", null, false));
                                                            columns.put("device_type", new Column(0, 1, "device_type", "TEXT", null, false));
                                                            columns.put("os", new Column(0, 1, "os", "TEXT", null, false));
                                                            columns.put("country", new Column(0, 1, "country", "TEXT", null, false));
                                                            columns.put("region", new Column(0, 1, "region", "TEXT", null, false));
                                                            columns.put("browser_name", new Column(0, 1, "browser_name", "TEXT", null, false));
                                                            // msg_id is the primary key even though it is near
                                                            // the end of the column list.
                                                            columns.put("msg_id", new Column(1, 1, "msg_id", "TEXT", null, true));
                                                            columns.put("alert_type", new Column(0, 1, "alert_type", "TEXT", null, false));
                                                            columns.put("mark_read", new Column(0, 1, "mark_read", "INTEGER", null, true));
                                                            foreignKeys = HashUtils.putColumn(columns, "status", new Column(0, 1, "status", "INTEGER", null, true));
                                                            indices = new LinkedHashSet<>();
                                                            tableName = "NotificationData";
                                                            expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                            found = TableInfoReader.read(tableName, connection);
                                                            if (!expected.equals(found)) {
                                                               return new ProgressTick(("NotificationData(com.zoho.accounts.lannovo.v2.model.NotificationData).\n Expected:\n" + expected + "\n Found:\n" + found), false);
                                                            } else {
                                                               columns = new LinkedHashMap<>();
                                                               columns.put("dc_location", new Column(0, 1, "dc_location", "TEXT", null, false));
                                                               columns.put("user_exists", new Column(0, 1, "user_exists", "INTEGER", null, true));
                                                               columns.put("user", new Column(0, 1, "user", "TEXT", null, false));
                                                               // zuid is the primary key here and sits fourth among
                                                               // the columns. The other columns, apart from
                                                               // user_exists, are nullable.
                                                               columns.put("zuid", new Column(1, 1, "zuid", "TEXT", null, true));
                                                               columns.put("first_name", new Column(0, 1, "first_name", "TEXT", null, false));
                                                               columns.put("last_name", new Column(0, 1, "last_name", "TEXT", null, false));
                                                               columns.put("thank_statement", new Column(0, 1, "thank_statement", "TEXT", null, false));
                                                               columns.put("org", new Column(0, 1, "org", "TEXT", null, false));
                                                               columns.put("lastPopulatedTime", new Column(0, 1, "lastPopulatedTime", "INTEGER", null, false));
                                                               columns.put("org_data_populated", new Column(0, 1, "org_data_populated", "INTEGER", null, false));
                                                               foreignKeys = HashUtils.putColumn(columns, "org_score_scheduled", new Column(0, 1, "org_score_scheduled", "INTEGER", null, false));
                                                               indices = new LinkedHashSet<>();
                                                               tableName = "ScorecardResponse";
                                                               expected = new TableInfo(tableName, columns, foreignKeys, indices);
                                                               found = TableInfoReader.read(tableName, connection);
                                                               // This is the last table, so a match here is the
                                                               // only path that returns success for the app
                                                               // database.
                                                               return !expected.equals(found) ? new ProgressTick(("ScorecardResponse(com.zoho.accounts.lannovo.v2.scoreapp.ScorecardResponse).\n Expected:\n" + expected + "\n Found:\n" + found), false) : new ProgressTick(null, true);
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
