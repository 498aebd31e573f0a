/*
 * Applies one schema step of a Room database upgrade: Room calls migrate with the open database
 * when it moves between the start and end versions given to the constructor, and the variant
 * number alone decides which SQL runs. Most steps add columns or create tables; some rebuild a
 * table by copy, drop and rename, and some fill new columns from existing rows or from the
 * application object's shared preferences. Steps depend on running in order: the default branch
 * creates the config table that later variants alter, and variant 5 copies columns that the
 * default branch added. Every string value spliced into SQL text passes through escapeSqlLiteral
 * first.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.auth.flow.AccountSessionHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.secret.TpaSecretHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.zoho.accounts.lannovo.LannoVoApplication;

/**
 * Database migration module that updates the schema step by step.
 * Each variant handles one version step and may
 * 	    - add new columns or tables
 * 	    - update the existing entries
 */

public final class VersionMigration extends Migration {
    /**
     * Chooses the branch in migrate and is independent of the version numbers, so values 0 to 28
     * pick a numbered step and any other value, negatives included, runs the default branch.
     */
    public final int variant;

    /**
     * Room's Migration keeps startVersion and endVersion and uses them to pick this object for the
     * matching version step; variant is kept only for migrate.
     */
    public VersionMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // String.valueOf turns a null into the text null, so a missing value is matched or stored
        // as that word rather than as SQL NULL; for example O'Neil becomes O''Neil, which SQLite
        // reads back inside quotes as O'Neil.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // SQLite requires a non-null DEFAULT when a NOT NULL column is added to a table
                // that may already hold rows; existing rows here read 0.
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN logsEnabled INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN aesProperties TEXT");
                return;
            case 1:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN appTheme INTEGER NOT NULL DEFAULT 0");
                return;
            case 2:
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN fcmToken TEXT");
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN newFcmToken TEXT");
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN syncTime INTEGER DEFAULT 0");
                return;
            case 3:
                // Adds a position column, then numbers the rows from 1 in whatever order the
                // unsorted query returns them.
                database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN 'indexV' INTEGER NOT NULL DEFAULT 0");
                Cursor cursor = database.query("SELECT * FROM 'AuthenticatorExternal'");
                int i = 1;
                while (cursor.moveToNext()) {
                    // Rows are matched by secret rather than by key, so two rows sharing a secret
                    // both end with the later number; with three distinct secrets the rows get 1,
                    // 2 and 3.
                    database.execSQL("UPDATE AuthenticatorExternal SET indexV = " + i + " WHERE secret='" + escapeSqlLiteral(cursor.getString(cursor.getColumnIndexOrThrow("secret"))) + "'");
                    i++;
                }
                cursor.close();
                return;
            case 4:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN modifiedTime INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isModifiedUserData INTEGER NOT NULL DEFAULT 0");
                return;
            case 5:
                // SQLite cannot change a primary key with ALTER TABLE, so the table is rebuilt
                // with the pair zuid and secret as its key; indexV from step 3 is not in the new
                // column list, so that column and its values are dropped.
                database.execSQL("CREATE TABLE AuthenticatorExternalTemp ('zuid' TEXT NOT NULL , 'secret' TEXT NOT NULL,'issuer' TEXT NOT NULL,'email' TEXT NOT NULL,'displayName' TEXT NOT NULL,'digits' INTEGER NOT NULL,'period' INTEGER NOT NULL,'sync' INTEGER NOT NULL,'tpaCode' TEXT,'tpaCreatedTime' INTEGER NOT NULL,PRIMARY KEY('zuid','secret'))");
                // An old table holding two rows with the same zuid and secret makes this INSERT
                // fail on the new composite key.
                database.execSQL("INSERT INTO AuthenticatorExternalTemp ('zuid','secret','issuer','email','displayName','digits','period','sync','tpaCode','tpaCreatedTime') SELECT zuid,secret,issuer,email,displayName,digits,period,sync,tpaCode,tpaCreatedTime FROM AuthenticatorExternal");
                database.execSQL("DROP TABLE AuthenticatorExternal");
                // The rename comes after the drop because the original name is taken until then.
                database.execSQL("ALTER TABLE AuthenticatorExternalTemp RENAME TO AuthenticatorExternal");
                return;
            case 6:
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN ssoEnabled INTEGER DEFAULT 0");
                return;
            case 7:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isAccountManagerUser INTEGER NOT NULL DEFAULT 0");
                return;
            case 8:
                Cursor cursor2 = database.query("SELECT zuid FROM ZohoUser");
                // With no user rows a single unsuffixed flag is saved; otherwise there is one flag
                // per user id, so id 42 gives the key migration_needed42.
                if (cursor2.getCount() == 0) {
                    Context context = LannoVoApplication.appContext;
                    TpaSecretHelper.getLannoVoApplication().saveBooleanPreference("migration_needed", true);
                } else {
                    while (cursor2.moveToNext()) {
                        String string = cursor2.getString(0);
                        Context context2 = LannoVoApplication.appContext;
                        TpaSecretHelper.getLannoVoApplication().saveBooleanPreference("migration_needed" + string, true);
                    }
                }
                cursor2.close();
                // The four sync tables use IF NOT EXISTS and are left unchanged if already
                // present, whereas adding a salt column that already exists raises an error.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'TPASecrets' ('appId' TEXT NOT NULL, 'nextId' TEXT NOT NULL, 'groupId' TEXT NOT NULL, 'appName' TEXT NOT NULL, 'appLogo' INTEGER NOT NULL,'durations' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'appSecret' TEXT NOT NULL, 'cloudSync' INTEGER NOT NULL,'zuid' TEXT NOT NULL ,'index' INTEGER NOT NULL,'iconPath' TEXT NOT NULL ,'digits' INTEGER NOT NULL ,PRIMARY KEY('appId')) ");
                database.execSQL("CREATE TABLE IF NOT EXISTS 'TPAGroup' ('serverGroupId' TEXT NOT NULL,'nextId' TEXT NOT NULL, 'groupName' TEXT NOT NULL, 'zuid' TEXT NOT NULL, 'groupId' TEXT NOT NULL,'cloudSync' INTEGER NOT NULL,'index' INTEGER NOT NULL,PRIMARY KEY('groupId'))");
                database.execSQL("CREATE TABLE IF NOT EXISTS 'TPAModified' ( 'tpaId' TEXT NOT NULL ,'sync' TEXT NOT NULL,'groupId' TEXT NOT NULL, 'created_time' BIGINT NOT NULL,'app_name_time' BIGINT NOT NULL,'label_time' BIGINT NOT NULL,'next_id_time' BIGINT NOT NULL,'app_logo_time' BIGINT NOT NULL, 'app_secret_time' BIGINT NOT NULL,'zuid' TEXT NOT NULL , PRIMARY KEY('tpaId')) ");
                database.execSQL("CREATE TABLE IF NOT EXISTS 'GroupModified' ( 'groupId' TEXT NOT NULL ,'sync' TEXT NOT NULL, 'created_time' BIGINT NOT NULL,'group_name_time' BIGINT NOT NULL,'next_id_time' BIGINT NOT NULL,'zuid' TEXT NOT NULL , PRIMARY KEY('groupId')) ");
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN enc_salt TEXT");
                database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN rec_salt TEXT");
                return;
            case 9:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN defaultHomeScreen INTEGER NOT NULL DEFAULT 0");
                return;
            case 10:
                // Existing secrets get HmacSHA1 through the default; step 17 later strips the Hmac
                // prefix from every row of this table.
                database.execSQL("ALTER TABLE 'TPASecrets' ADD COLUMN algorithm TEXT NOT NULL DEFAULT 'HmacSHA1'");
                database.execSQL("CREATE TABLE IF NOT EXISTS 'AdditionalGroupInfo' ( 'groupId' TEXT NOT NULL ,'isExpanded' INTEGER NOT NULL DEFAULT 0,'zuid' TEXT NOT NULL, PRIMARY KEY('groupId')) ");
                // This table keeps its own HmacSHA1 default, and step 17 does not rewrite its
                // rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'AuthenticatorForWatch' ('secret' TEXT NOT NULL,'appName' TEXT NOT NULL, 'label' TEXT NOT NULL , 'period' INTEGER NOT NULL , 'digits' INTEGER NOT NULL , 'logo' INTEGER NOT NULL , 'zuid' TEXT NOT NULL, 'iconPath' TEXT NOT NULL DEFAULT \"\", 'state' INTEGER NOT NULL DEFAULT 0,  'index' INTEGER NOT NULL DEFAULT 0, 'algorithm' TEXT NOT NULL DEFAULT 'HmacSHA1' ,'id' TEXT NOT NULL, PRIMARY KEY('id') )");
                return;
            case 11:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isWearOsTotpEnabled INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isWearOsMfaEnabled INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isSmartSignInEnabled INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN signInUsingLannoVo INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN smartSignInStatus INTEGER NOT NULL DEFAULT 0");
                return;
            case 12:
                // New text columns start empty and isRegisteredToken starts at 1 for every
                // existing user.
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN deviceId TEXT NOT NULL DEFAULT ''");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isRegisteredToken INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN deviceToken TEXT NOT NULL DEFAULT ''");
                Context context3 = LannoVoApplication.appContext;
                Context applicationContext = TpaSecretHelper.getLannoVoApplication().getApplicationContext();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                // With no WHERE clause every user row receives the same stored fcm_id, or an empty
                // string when that preference is unset.
                database.execSQL("UPDATE ZohoUser SET deviceId = '" + escapeSqlLiteral(sharedPreferences.getString("fcm_id", "")) + "'");
                return;
            case 13:
                database.execSQL("ALTER TABLE 'TPASecrets' ADD COLUMN isAddedToWidget INT NOT NULL DEFAULT 0");
                return;
            case 14:
                // The column allows NULL; existing devices read 1 through the default.
                database.execSQL("ALTER TABLE 'Device' ADD COLUMN isActive INT DEFAULT 1");
                return;
            case 15:
                // The device fields are NOT NULL with a '-' default here; step 21 rebuilds the
                // table so they accept NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'NotificationData' (\n    'ip_address' TEXT,\n    'sub_alert_type' TEXT,\n    'title' TEXT,\n    'message' TEXT NOT NULL,\n    'is_critical' INTEGER NOT NULL DEFAULT 0,\n    'alerted_time' INTEGER NOT NULL,\n    'device_name' TEXT NOT NULL DEFAULT '-',\n    'device_type' TEXT NOT NULL DEFAULT '-',\n    'os' TEXT NOT NULL DEFAULT '-',\n    'country' TEXT NULL DEFAULT '-',\n    'browser_name' TEXT NOT NULL DEFAULT '-',\n    'region' TEXT NULL DEFAULT '-',\n    'msg_id' TEXT NOT NULL PRIMARY KEY,\n    'alert_type' TEXT,\n    'mark_read' INTEGER NOT NULL DEFAULT 1,\n    'status' INTEGER NOT NULL\n)");
                return;
            case 16:
                database.execSQL("ALTER TABLE 'Device' ADD COLUMN lastAccessTime INTEGER");
                return;
            case 17:
                // Values above 1000 are divided by 1000 and others are kept, so 30000 becomes 30
                // and 30 stays 30; integer division drops the remainder, so 1500 becomes 1.
                database.execSQL("\n            UPDATE TPASecrets \n            SET durations = CASE \n                WHEN durations > 1000 THEN durations / 1000 \n                ELSE durations \n            END\n        ");
                database.execSQL("ALTER TABLE 'TPAModified' ADD COLUMN app_duration_modified BIGINT NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'TPAModified' ADD COLUMN app_advance_options_modified INT NOT NULL DEFAULT 0");
                // REPLACE removes every occurrence of Hmac, so HmacSHA1 becomes SHA1 and a value
                // without it is unchanged.
                database.execSQL("UPDATE TPASecrets SET algorithm = REPLACE(algorithm, 'Hmac', '')");
                return;
            case 18:
                database.execSQL("CREATE TABLE IF NOT EXISTS `ScorecardResponse` (  `dc_location` TEXT,  `user_exists` INTEGER NOT NULL, `user` TEXT, `zuid` TEXT NOT NULL PRIMARY KEY,`first_name` TEXT,  `last_name` TEXT,  `thank_statement` TEXT, `org` TEXT,`lastPopulatedTime` INTEGER, `org_data_populated` INTEGER , `org_score_scheduled` INTEGER )");
                return;
            case 19:
                // Unlike step 21 there is no IF EXISTS, so the table must exist when this step
                // runs.
                database.execSQL("DROP TABLE UserNotification");
                return;
            case 20:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN syncData TEXT");
                return;
            case 21:
                // SQLite cannot remove NOT NULL from a column, so the table is dropped and
                // recreated, discarding any stored notifications; the device fields become
                // nullable with a '-' default.
                database.execSQL("DROP TABLE IF EXISTS NotificationData");
                database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (\n    `ip_address` TEXT,\n    `sub_alert_type` TEXT,\n    `title` TEXT,\n    `message` TEXT NOT NULL,\n    `is_critical` INTEGER NOT NULL DEFAULT 0,\n    `alerted_time` INTEGER NOT NULL,\n    `device_name` TEXT DEFAULT '-',      \n    `device_type` TEXT DEFAULT '-',     \n    `os` TEXT DEFAULT '-',           \n    `country` TEXT DEFAULT '-',         \n    `browser_name` TEXT DEFAULT '-',    \n    `region` TEXT DEFAULT '-',         \n    `msg_id` TEXT NOT NULL PRIMARY KEY,\n    `alert_type` TEXT,\n    `mark_read` INTEGER NOT NULL DEFAULT 1,\n    `status` INTEGER NOT NULL\n)");
                // Deletes secrets whose groupId has no TPAGroup row; TPAGroup.groupId is NOT NULL,
                // so the subquery holds no NULL and NOT IN is decided row by row.
                database.execSQL("\n            DELETE FROM TPASecrets\n            WHERE groupId NOT IN (\n                SELECT groupId \n                FROM TPAGroup\n            );\n        ");
                return;
            case 22:
                // Step 19 dropped the notification history's table, which the schema creates and validates.
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserNotification` (`id` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `zuid` TEXT NOT NULL, `mode` TEXT, `country` TEXT, `device_name` TEXT, `city` TEXT, `browser` TEXT, `category` TEXT NOT NULL, `location` TEXT, `date_format` TEXT, `time` TEXT, `add_info` TEXT, `push_msg` TEXT, `sub_category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Every user starts at 1, and the loop below overwrites each row from preferences.
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isVaultEnabled INTEGER NOT NULL DEFAULT 1");
                try {
                    Context context4 = LannoVoApplication.appContext;
                    SharedPreferences sharedPreferences2 = TpaSecretHelper.getLannoVoApplication().getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    // try-with-resources closes the cursor even when an update inside the loop
                    // throws.
                    try (Cursor cursor3 = database.query("SELECT zuid FROM ZohoUser")) {
                    while (cursor3.moveToNext()) {
                        String string2 = cursor3.getString(0);
                        // -1 is the getInt fallback and marks an absent config key, and such users
                        // are stored as -1; the others take 1 or 0 from the boolean preference,
                        // which falls back to false, so user 7 with is_vault_enabled7 set true
                        // gets 1.
                        if (sharedPreferences2.getInt("vault_enabled_config" + string2, -1) == -1) {
                            database.execSQL("UPDATE ZohoUser SET isVaultEnabled = -1 WHERE zuid='" + escapeSqlLiteral(string2) + "'");
                        } else {
                            database.execSQL("UPDATE ZohoUser SET isVaultEnabled = " + (sharedPreferences2.getBoolean("is_vault_enabled" + string2, false) ? 1 : 0) + " WHERE zuid='" + escapeSqlLiteral(string2) + "'");
                        }
                    }
                    }
                    return;
                } catch (Exception ignored) {
                    // Any failure while reading preferences or updating rows ends the step without
                    // rethrowing; rows already updated keep their values, the rest stay at 1, and
                    // the table and column added above remain.
                    return;
                }
            case 23:
                // Seven nullable text columns are added, so existing app rows read NULL for each.
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN shortTitle TEXT");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN longTitle TEXT ");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN description TEXT ");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN packageName TEXT ");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appType TEXT ");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appSchema TEXT ");
                database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appDisplayName TEXT ");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN location TEXT");
                database.execSQL("ALTER TABLE 'ActiveSessions' ADD COLUMN isPrimary INTEGER DEFAULT 0");
                // The current session's user object receives the stored location preference and is
                // then written back through the database helper, separately from the SQL on this
                // handle.
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                if (currentUser != null) {
                    Context context5 = LannoVoApplication.appContext;
                    currentUser.setLocation(TpaSecretHelper.getLannoVoApplication().getStringPreference("location"));
                }
                LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                LannoVoDbHelper.updateUser(currentUser);
                return;
            case 24:
                // Lookup tables keyed by their code columns; IF NOT EXISTS leaves any table
                // already present untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS'Country' ('DISPLAY_NAME' TEXT, 'ISO2_CODE' TEXT NOT NULL,'DIALING_CODE' INTEGER,'ISO3_CODE' TEXT,PRIMARY KEY('ISO2_CODE'))");
                database.execSQL("CREATE TABLE IF NOT EXISTS'Language' ('DISPLAY_NAME' TEXT, 'CODE' TEXT NOT NULL,PRIMARY KEY('CODE'))");
                database.execSQL("CREATE TABLE IF NOT EXISTS'TimeZone' ('DISPLAY_NAME' TEXT, 'GMT_TIME_STAMP' TEXT,'ID' TEXT NOT NULL,'OFFSET' INTEGER, PRIMARY KEY('ID'))");
                database.execSQL("CREATE TABLE IF NOT EXISTS'RecoveryMobile' ('recoveryMobile' TEXT NOT NULL, 'encryptedRecoveryMobile' TEXT,'isPrimary' INTEGER,'zuid' TEXT, PRIMARY KEY('recoveryMobile'))");
                database.execSQL("ALTER TABLE 'ActiveSessions' ADD COLUMN isCurrent INTEGER DEFAULT 0");
                return;
            case 25:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN trackDialogShown INTEGER NOT NULL DEFAULT 0");
                return;
            case 26:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN totpCode TEXT");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN totpCreatedTime INTEGER NOT NULL DEFAULT 0");
                return;
            case 27:
                // AUTOINCREMENT makes SQLite assign ids that are not reused after rows are
                // deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'PendingNotification' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 'zuid' TEXT NOT NULL,'pushMsg' TEXT NOT NULL,'type' TEXT)");
                return;
            case 28:
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN serverTime INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN systemTime INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Runs for variant values outside 0 to 28; it must come before variants 0, 2, 6
                // and 8, which alter the UserConfig table created below, and before 5, whose copy
                // selects the tpaCode and tpaCreatedTime columns added here.
                database.execSQL("ALTER TABLE 'UserNotification' ADD COLUMN subCategory INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN tpaCode TEXT");
                database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN tpaCreatedTime INTEGER NOT NULL DEFAULT 0");
                database.execSQL("CREATE TABLE IF NOT EXISTS 'UserConfig' ('zuid' TEXT NOT NULL , 'passphrase' TEXT,'private_key' TEXT,'public_key' TEXT,'passphraseEnabledTime' TEXT,PRIMARY KEY('zuid'))");
                return;
        }
    }
}
