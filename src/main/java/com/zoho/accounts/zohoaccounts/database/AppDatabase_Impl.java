/*
 * Room database behind the SDK's user, token and cached-payload tables. The open helper built here
 * creates the three tables on a fresh file and enables foreign keys on every open. It also
 * compares the schema found on disk with the expected one and fails on the first table that
 * differs. DAO objects are made lazily, one per database, and the remaining hooks report no auto
 * migrations, no specs and no type converters.
 */
package com.zoho.accounts.zohoaccounts.database;


import androidx.room.migration.Migration;






import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in each getter sees a fully built DAO published by
     * another thread.
     */
    public volatile MicsCacheDao_Impl micsCacheDao;
    public volatile TokenDao_Impl tokenDao;
    public volatile UserDao_Impl userDao;

    @Override
    public final MicsCacheDao getMicsCacheDao() {
        MicsCacheDao_Impl micsCacheDao_Impl;
        // Double-checked locking: the fast path skips the lock once the field is set, and the
        // second check inside the lock stops two racing threads from each building a DAO.
        if (this.micsCacheDao != null) {
            return this.micsCacheDao;
        }
        synchronized (this) {
            if (this.micsCacheDao == null) {
                this.micsCacheDao = new MicsCacheDao_Impl(this);
            }
            micsCacheDao_Impl = this.micsCacheDao;
        }
        return micsCacheDao_Impl;
    }

    @Override
    public final TokenDao getTokenDao() {
        TokenDao_Impl tokenDao_Impl;
        if (this.tokenDao != null) {
            return this.tokenDao;
        }
        synchronized (this) {
            if (this.tokenDao == null) {
                this.tokenDao = new TokenDao_Impl(this);
            }
            tokenDao_Impl = this.tokenDao;
        }
        return tokenDao_Impl;
    }

    @Override
    public final UserDao getUserDao() {
        UserDao_Impl userDao_Impl;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            userDao_Impl = this.userDao;
        }
        return userDao_Impl;
    }

    @Override
    public final InvalidationTracker g() {
        // The two empty maps mean no shadow tables and no views; writes to these three table names
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "APPUSER", "IAMOAuthTokens", "MICSCache");
    }

    @Override
    public final SupportSQLiteOpenHelper i(DatabaseConfiguration configuration) {
        // 15 is the schema version this helper creates and validates; opening a file at another
        // version takes the migration path.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new Delegate(15) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // ZUID is the text primary key, so there is one row per user; the four NOT NULL
                // INTEGER columns reject inserts that leave them null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                // Rows are keyed by the token text, and the unique (type, ZUID) index allows one
                // token per type per user. SQLite treats NULLs as distinct, so rows with a null
                // type or ZUID are not limited. For example, a second row with the same type and
                // ZUID hits a constraint conflict, while two rows with type null both insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
                // One cache row per ZUID, and each ZUID must already exist in APPUSER once foreign
                // keys are on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row stores the identity hash that Room compares on open to tell
                // whether the file matches this schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24fc277087d6afc2c69434c1c3d9e4f0')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the three entity tables; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `APPUSER`");
                db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
                db.execSQL("DROP TABLE IF EXISTS `MICSCache`");
                AppDatabase_Impl.this.getClass();
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.getClass();
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.getClass();
                // SQLite turns foreign key checks off by default on each connection, so they are
                // switched on at every open; without this the ZUID references would go unchecked.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Invalidation tracking starts only after foreign keys are set, on the connection
                // just opened.
                AppDatabase_Impl.this.v(db);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS content-sync triggers are removed before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the tables found on disk with the expected schema
            @Override
            public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap userColumns = new HashMap(21);
                // Column arguments are name, type, not-null, primary key position, default and
                // origin. Position 1 marks ZUID as the first key column, 0 marks a non-key column,
                // and null means no default.
                userColumns.put("ZUID", new Column("ZUID", "TEXT", true, 1, null, 1));
                userColumns.put("EMAIL", new Column("EMAIL", "TEXT", false, 0, null, 1));
                userColumns.put("DISPLAYNAME", new Column("DISPLAYNAME", "TEXT", false, 0, null, 1));
                userColumns.put("ONEAUTHLOGGEDIN", new Column("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, 1));
                userColumns.put("LOCATION", new Column("LOCATION", "TEXT", false, 0, null, 1));
                userColumns.put("ENHANCED_VERSION", new Column("ENHANCED_VERSION", "INTEGER", true, 0, null, 1));
                userColumns.put("INFO_UPDATED_TIME", new Column("INFO_UPDATED_TIME", "TEXT", false, 0, null, 1));
                userColumns.put("CURR_SCOPES", new Column("CURR_SCOPES", "TEXT", false, 0, null, 1));
                userColumns.put("BASE_URL", new Column("BASE_URL", "TEXT", false, 0, null, 1));
                userColumns.put("SIGNED_IN", new Column("SIGNED_IN", "INTEGER", true, 0, null, 1));
                userColumns.put("STATUS", new Column("STATUS", "INTEGER", true, 0, null, 1));
                userColumns.put("APP_LOCK_STATUS", new Column("APP_LOCK_STATUS", "TEXT", false, 0, null, 1));
                userColumns.put("MFA_WITH_BIOMETRIC_CONFIGURED", new Column("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, 1));
                userColumns.put("MFA_SETUP_COMPLETED", new Column("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, 1));
                userColumns.put("LOCALE", new Column("LOCALE", "TEXT", false, 0, null, 1));
                userColumns.put("GENDER", new Column("GENDER", "TEXT", false, 0, null, 1));
                userColumns.put("FIRST_NAME", new Column("FIRST_NAME", "TEXT", false, 0, null, 1));
                userColumns.put("LAST_NAME", new Column("LAST_NAME", "TEXT", false, 0, null, 1));
                userColumns.put("TIME_ZONE", new Column("TIME_ZONE", "TEXT", false, 0, null, 1));
                userColumns.put("PROFILE_UPDATED_TIME", new Column("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, 1));
                userColumns.put("LOCATION_META", new Column("LOCATION_META", "TEXT", false, 0, null, 1));
                HashSet userForeignKeys = new HashSet(0);
                HashSet userIndices = new HashSet(1);
                // The index must match on name, uniqueness, column order and sort order; swapping
                // EMAIL and ZUID fails validation.
                userIndices.add(new Index("index_APPUSER_EMAIL_ZUID", true, Arrays.asList("EMAIL", "ZUID"), Arrays.asList("ASC", "ASC")));
                TableInfo expectedUser = new TableInfo("APPUSER", userColumns, userForeignKeys, userIndices);
                TableInfo foundUser = TableInfo.read(db, "APPUSER");
                if (!expectedUser.equals(foundUser)) {
                    // The first mismatch ends the check with a message giving both forms; Room
                    // then refuses to open the database.
                    return new ValidationResult(false, ("APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n Expected:\n" + expectedUser + "\n Found:\n" + foundUser));
                }
                HashMap tokenColumns = new HashMap(7);
                // Unlike in APPUSER and MICSCache, ZUID here is nullable and not the key.
                tokenColumns.put("ZUID", new Column("ZUID", "TEXT", false, 0, null, 1));
                tokenColumns.put("token", new Column("token", "TEXT", true, 1, null, 1));
                tokenColumns.put("scopes", new Column("scopes", "TEXT", false, 0, null, 1));
                tokenColumns.put("expiry", new Column("expiry", "INTEGER", true, 0, null, 1));
                tokenColumns.put("type", new Column("type", "TEXT", false, 0, null, 1));
                // The default is the two-character SQL literal, matching DEFAULT '' in the CREATE
                // statement; a differing default would fail validation.
                tokenColumns.put("apiDomain", new Column("apiDomain", "TEXT", false, 0, "''", 1));
                tokenColumns.put("state", new Column("state", "TEXT", false, 0, "''", 1));
                HashSet tokenForeignKeys = new HashSet(1);
                // The arguments are the referenced table, on-delete action, on-update action,
                // local columns and referenced columns.
                tokenForeignKeys.add(new ForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                HashSet tokenIndices = new HashSet(1);
                tokenIndices.add(new Index("index_IAMOAuthTokens_type_ZUID", true, Arrays.asList("type", "ZUID"), Arrays.asList("ASC", "ASC")));
                TableInfo expectedToken = new TableInfo("IAMOAuthTokens", tokenColumns, tokenForeignKeys, tokenIndices);
                TableInfo foundToken = TableInfo.read(db, "IAMOAuthTokens");
                if (!expectedToken.equals(foundToken)) {
                    return new ValidationResult(false, ("IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n Expected:\n" + expectedToken + "\n Found:\n" + foundToken));
                }
                HashMap micsColumns = new HashMap(3);
                micsColumns.put("ZUID", new Column("ZUID", "TEXT", true, 1, null, 1));
                micsColumns.put("PAYLOAD_DATA", new Column("PAYLOAD_DATA", "TEXT", true, 0, null, 1));
                micsColumns.put("EXPIRY", new Column("EXPIRY", "INTEGER", true, 0, null, 1));
                HashSet micsForeignKeys = new HashSet(1);
                micsForeignKeys.add(new ForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                HashSet micsIndices = new HashSet(0);
                TableInfo expectedMics = new TableInfo("MICSCache", micsColumns, micsForeignKeys, micsIndices);
                TableInfo foundMics = TableInfo.read(db, "MICSCache");
                if (!expectedMics.equals(foundMics)) {
                    return new ValidationResult(false, ("MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n Expected:\n" + expectedMics + "\n Found:\n" + foundMics));
                }
                // All three tables matched, so the open proceeds.
                return new ValidationResult(true, null);
            }
        }, "24fc277087d6afc2c69434c1c3d9e4f0", "d9090d56ebe52cf048f65f07b9313453");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null configuration name gives an in-memory database. The two false flags keep the file
        // out of the no-backup directory and forbid data loss during corruption recovery.
        Configuration helperConfiguration = new Configuration(context, configuration.name, openHelperCallback, false, false);
        // The factory from the configuration builds the real SQLite helper around the Room
        // callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List j(LinkedHashMap migrationSpecs) {
        // No auto migrations exist, so the spec map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set o() {
        // A fresh empty set: no auto-migration specs are required.
        return new HashSet();
    }

    @Override
    public final Map q() {
        // Each DAO maps to an empty list, meaning none needs a type converter.
        HashMap hashMap = new HashMap();
        Class<UserDao> userDaoClass = UserDao.class;
        List list = Collections.EMPTY_LIST;
        hashMap.put(userDaoClass, list);
        hashMap.put(TokenDao.class, list);
        hashMap.put(MicsCacheDao.class, list);
        return hashMap;
    }
}
