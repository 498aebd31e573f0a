/*
 * Keeps one Room database for the app's signed-in users, their OAuth tokens and a per-user MICS
 * cache in the static field database, and offers static helpers that read and write those rows
 * through the DAOs. getInstance must run first: it calls initDatabase, which registers the schema
 * migrations and builds the database, and every helper dereferences database, which is null until
 * then. Tokens are kept as at most one row per user and type: insertToken deletes before it
 * inserts, and saveToken and saveAccessToken choose between that and an in-place update. Users are
 * converted between the stored UserTable rows and UserData objects by toUserData and saveUser.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.Room;
import androidx.room.RoomDatabase.Builder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.TokenTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DBHelper {

    /**
     * Monitor for the inner check in getInstance, so that only one thread can run initDatabase.
     */
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that reads a non-null instance without holding the lock also sees the
     * database assignment made before it.
     */
    public static volatile DBHelper instance = null;
    /**
     * Assigned only by initDatabase. Every static helper below reads it without a null check.
     */
    public static AppDatabase database;

    /**
     * Counts the rows in sqlite_master with type 'table' and the given name, passing both as bound
     * arguments. It returns false when db is null or closed. For example, when APPUSER exists the
     * count is 1, so the result is true.
     */
    public static boolean tableExists(androidx.sqlite.db.SupportSQLiteDatabase db, String tableName) {
        if (db != null && db.isOpen()) {
            String query = "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?";
            Cursor cursor = db.query(query, new String[]{"table", tableName});
            int count = 0;
            // COUNT(*) returns one row even when nothing matches, so a missing table normally
            // gives count 0 here and not the else branch.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
                cursor.close();
                return count > 0;
            }else {
                cursor.close();
                return false;
            }
        }
        return false;
    }

    /**
     * Upserts a token keyed by zuid and type. When there is no row, or the number of rows for the
     * pair is not exactly 1, insertToken runs; it first deletes every row for the pair, so two
     * stale rows become one. When there is exactly one row, it is updated in place. For example,
     * two "AT" rows for one zuid give size 2, both are deleted, and a single row is inserted. A
     * null state is passed, so a new row keeps TokenTable's own state value.
     */
    public static void saveToken(long expiryTime, String zuid, String scopes, String type, String accToken, String apiDomain) {
        if (database.getTokenDao().getToken(zuid, type) == null) {
            insertToken(zuid, scopes, type, accToken, expiryTime, apiDomain, null);
        } else if (database.getTokenDao().getTokens(zuid, type).size() != 1) {
            insertToken(zuid, scopes, type, accToken, expiryTime, apiDomain, null);
        } else {
            database.getTokenDao().updateToken(expiryTime, zuid, scopes, type, accToken, apiDomain);
        }
    }

    /**
     * Stores an "AT" token. A new row takes its scopes from the user's currScopes, so a user row
     * for zuid must exist on that path. An existing single row keeps its stored scopes, and only
     * the token, expiry and apiDomain change.
     */
    public static void saveAccessToken(long expiryTime, String zuid, String accToken, String apiDomain) {
        if (database.getTokenDao().getTokens(zuid, "AT").size() != 1) {
            insertToken(zuid, database.getUserDao().getUser(zuid).currScopes, "AT", accToken, expiryTime, apiDomain, null);
        } else {
            TokenTable tokenTable = database.getTokenDao().getToken(zuid, "AT");
            database.getTokenDao().updateToken(expiryTime, zuid, tokenTable.scopes, "AT", accToken, apiDomain);
        }
    }

    /**
     * Read-modify-write of the whole user row. The user for zuid must exist, and every other
     * column is written back unchanged.
     */
    public static void setUserStatus(int status, String zuid) {
        UserTable userTable = database.getUserDao().getUser(zuid);
        userTable.status = status;
        database.getUserDao().updateUser(userTable);
    }

    private DBHelper() {
    }

    /**
     * Converts every stored user row through toUserData. An empty table gives an empty list. The
     * raw ArrayList holds UserData objects.
     */
    public static ArrayList getAllUsers() {
        List<UserTable> userTables = database.getUserDao().getAll();
        ArrayList<UserData> users = new ArrayList<>();
        for (UserTable userTable : userTables) {
            users.add(toUserData(userTable));
        }
        return users;
    }

    /**
     * Only input that contains a comma is split, de-duplicated and sorted by the TreeSet, then
     * rejoined. Any other input is only lower-cased. Sorting happens before lower-casing, so
     * "b,a,b" becomes "a,b", while "B,a" becomes "b,a" because uppercase letters sort first.
     * Spaces are not trimmed, so "a, b" keeps " b" as a separate scope.
     */
    public static String normalizeScopes(String scopes) {

        if (scopes != null && scopes.contains(",")) {

            StringBuilder sb = new StringBuilder();

            Set<String> scopeSet = new TreeSet<>();

            scopeSet.addAll(Arrays.asList(scopes.split(",")));

            for (String scope : scopeSet) {
                sb.append(",").append(scope);
            }

            // Each scope was appended with a leading comma, so the first character is dropped. For
            // example, ",a,b" becomes "a,b".
            scopes = sb.toString().substring(1);
        }
        return scopes.toLowerCase();
    }

    /**
     * The tokens and the MICS cache rows are removed before the user row because both tables
     * reference APPUSER(ZUID) by foreign key. Deleting the user first would leave rows pointing at
     * a missing user.
     */
    public static void deleteUser(String zuid) {
        database.getTokenDao().deleteByZuid(zuid);
        database.getMicsCacheDao().deleteCache(zuid);
        database.getUserDao().deleteByZuid(zuid);
    }

    /**
     * Builds the database file "iamoauthlib.db" and stores it in the static field. The context is
     * captured by the 7→8 and 12→13 migrations for preference access. Each call builds a new
     * database and replaces the previous reference.
     */
    public static void initDatabase(Context context) {
        // The application context is used so that the database never holds on to an Activity.
        Builder roomAppContext = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "iamoauthlib.db");
        // The helpers call the DAOs synchronously on whatever thread calls them. Without this,
        // Room throws when a query runs on the main thread.
        roomAppContext.allowMainThreadQueries();
        // When no chain of registered migrations leads from the stored version to the current one,
        // Room drops and recreates the tables, and the stored users and tokens are lost.
        roomAppContext.fallbackToDestructiveMigration();
        // Schema migrations, each taking the database from one version to another
        roomAppContext.addMigrations(new androidx.room.migration.Migration(2, 3) {
            @Override
            public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                final String response2 = "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                // SELECT * copies by position, so the old APPUSER must have exactly these eight
                // columns in this order. The ZUID primary key makes the copy fail on duplicate
                // ZUIDs.
                final String response3 = "INSERT INTO APPUSER2 SELECT * FROM APPUSER;";
                final String response5 = "DROP TABLE APPUSER;";
                final String response6 = "ALTER TABLE APPUSER2 RENAME TO APPUSER;";
                db.execSQL(response2);
                db.execSQL(response3);
                db.execSQL(response5);
                db.execSQL(response6);

                // The index is created after the rename so that it is attached to the final
                // APPUSER table.
                final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";

                // The rebuilt tokens table gains token as its primary key and a foreign key to
                // APPUSER. Duplicate token values in the old table would make the copy fail.
                final String response9 = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                final String response10 = "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;";
                final String response11 = "DROP TABLE IAMOAuthTokens;";
                final String response12 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                db.execSQL(response7);
                db.execSQL(response9);
                db.execSQL(response10);
                db.execSQL(response11);
                db.execSQL(response12);

                final String response13 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)";
                db.execSQL(response13);
            }
            }, new androidx.room.migration.Migration(1,3) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        if (tableExists(db, "APPUSER")) {

                            final String response2 = "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                            final String response3 = "INSERT INTO APPUSER2 SELECT * FROM APPUSER;";
                            final String response5 = "DROP TABLE APPUSER;";
                            final String response6 = "ALTER TABLE APPUSER2 RENAME TO APPUSER;";
                            db.execSQL(response2);
                            db.execSQL(response3);
                            db.execSQL(response5);
                            db.execSQL(response6);

                            final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";

                            final String response9 = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                            final String response10 = "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;";
                            final String response11 = "DROP TABLE IAMOAuthTokens;";
                            final String response12 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                            db.execSQL(response7);
                            db.execSQL(response9);
                            db.execSQL(response10);
                            db.execSQL(response11);
                            db.execSQL(response12);

                            final String response13 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)";
                            db.execSQL(response13);

                        } else {
                            final String response2 = "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                            final String response3 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";
                            db.execSQL(response2);
                            db.execSQL(response3);

                            // Without a user table, an existing tokens table is dropped and
                            // recreated empty with the foreign key, so its tokens are discarded.
                            if (tableExists(db, "IAMOAuthTokens")) {
                                final String response10 = "DROP TABLE IAMOAuthTokens;";
                                final String response11 = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                                db.execSQL(response10);
                                db.execSQL(response11);

                                final String response12 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)";
                                db.execSQL(response12);
                            }
                        }
                    }
                }, new androidx.room.migration.Migration(3,4) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                        final String response3 = "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;";
                        final String response5 = "DROP TABLE APPUSER;";
                        final String response6 = "ALTER TABLE APPUSER2 RENAME TO APPUSER;";
                        db.execSQL(response2);
                        db.execSQL(response3);
                        db.execSQL(response5);
                        db.execSQL(response6);

                        final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";
                        db.execSQL(response7);
                    }
                }, new androidx.room.migration.Migration(2, 4) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                        final String response3 = "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;";
                        final String response5 = "DROP TABLE APPUSER;";
                        final String response6 = "ALTER TABLE APPUSER2 RENAME TO APPUSER;";
                        db.execSQL(response2);
                        db.execSQL(response3);
                        db.execSQL(response5);
                        db.execSQL(response6);

                        final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";

                        final String response9 = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                        final String response10 = "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;";
                        final String response11 = "DROP TABLE IAMOAuthTokens;";
                        final String response12 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response7);
                        db.execSQL(response9);
                        db.execSQL(response10);
                        db.execSQL(response11);
                        db.execSQL(response12);

                        final String response13 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)";
                        db.execSQL(response13);
                    }
                }, new androidx.room.migration.Migration(1,4) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response2);
                    }
                }, new androidx.room.migration.Migration(1,5) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response2);    }
                }, new androidx.room.migration.Migration(4,5) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "ALTER TABLE IAMOAuthTokens RENAME TO IAMOAuthTokens2;";
                        db.execSQL(response2);    }
                }, new androidx.room.migration.Migration(1,6) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Room takes a version 1 database here in one step, so this does what 1 to 3
                        // and 3 to 4 do (4 to 6 end on the same schema): APPUSER rebuilt without
                        // PHOTO and the tokens table with its foreign key, the tokens kept, as in
                        // 1 to 3, only when APPUSER exists.
                        boolean hasUsers = tableExists(db, "APPUSER");
                        // When APPUSER is absent, APPUSER2 is created empty and the copy and drop
                        // are skipped. The rename on the next lines still works because the name
                        // APPUSER is free.
                        final String response3 = "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))";
                        final String response4 = "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;";
                        final String response5 = "DROP TABLE APPUSER;";
                        final String response6 = "ALTER TABLE APPUSER2 RENAME TO APPUSER;";
                        final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)";
                        db.execSQL(response3);
                        if (hasUsers) {
                            db.execSQL(response4);
                            db.execSQL(response5);
                        }
                        db.execSQL(response6);
                        db.execSQL(response7);

                        // Old tokens are copied only when both the tokens table and APPUSER
                        // existed. The old tokens table is dropped whenever it exists, so the
                        // rename below does not clash with it.
                        final String response9 = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                        final String response10 = "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;";
                        final String response11 = "DROP TABLE IAMOAuthTokens;";
                        db.execSQL(response9);
                        if (tableExists(db, "IAMOAuthTokens")) {
                            if (hasUsers) {
                                db.execSQL(response10);
                            }
                            db.execSQL(response11);
                        }
                        final String response2 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response2);
                        final String response13 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)";
                        db.execSQL(response13);
                    }
                }, new androidx.room.migration.Migration(5,6) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        final String response2 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response2);
                    }
                }, new androidx.room.migration.Migration(6,7) {

                    // Adds INFO_UPDATED_TIME only when APPUSER exists and lacks the column,
                    // because SQLite rejects adding a column that is already there.
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        if (tableExists(db, "APPUSER")) {

                            boolean columnExists = false;
                            Cursor cursor = null;
                            try {
                                // LIMIT 0 returns the column names without reading any rows. If
                                // the probe throws, the error is logged and columnExists stays
                                // false, so the ALTER is still attempted.
                                cursor = db.query("SELECT * FROM APPUSER LIMIT 0", null);
                                columnExists = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1;
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            } finally {
                                if (cursor != null) cursor.close();
                            }

                            if (!columnExists) {
                                final String response2 = "ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT";
                                db.execSQL(response2);
                            }
                        }
                    }
                }, new androidx.room.migration.Migration(7,8) {
                    // No schema change. The "publickey" and "privatekey" entries are passed to
                    // PreferenceHelper.migrateToEncrypted. This runs only when a database moves
                    // from version 7 to 8, the first time it is opened after the upgrade.
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        PreferenceHelper.migrateToEncrypted(context,"publickey");
                        PreferenceHelper.migrateToEncrypted(context,"privatekey");
                    }
                }, new androidx.room.migration.Migration(8,9) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        // SQLite adds a NOT NULL column only when it has a non-null default. The
                        // default of 1 gives every existing user STATUS 1, the same value saveUser
                        // writes.
                        final String response2 = "ALTER TABLE `APPUSER` ADD COLUMN STATUS INTEGER NOT NULL DEFAULT 1";
                        db.execSQL(response2);
                    }
                }, new androidx.room.migration.Migration(9,10) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Existing rows read these text columns as '' rather than null.
                        // APP_LOCK_STATUS has no default, so existing rows hold null there.
                        final String response1 = "ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''";
                        final String response2 = "ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''";
                        final String response3 = "ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''";
                        final String response4 = "ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''";
                        db.execSQL(response1);
                        db.execSQL(response2);
                        db.execSQL(response3);
                        db.execSQL(response4);

                        final String response5 = "ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''";
                        db.execSQL(response5);

                        final String response6 = "ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''";
                        db.execSQL(response6);

                        final String response7 = "ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ";
                        db.execSQL(response7);
                    }
                }, new androidx.room.migration.Migration(10, 11) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        // Holds one cache row per ZUID, since ZUID is the primary key, with a
                        // foreign key to APPUSER. deleteUser clears this table before the user
                        // row.
                        String query = "CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL,`EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`) , FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
                        db.execSQL(query);
                    }
                }, new androidx.room.migration.Migration(11, 12) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        // Existing users get 0 in both new columns.
                        final String response1 = "ALTER TABLE `APPUSER` ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER  NOT NULL DEFAULT 0";
                        db.execSQL(response1);

                        final String response2 = "ALTER TABLE `APPUSER` ADD COLUMN MFA_SETUP_COMPLETED INTEGER  NOT NULL DEFAULT 0";
                        db.execSQL(response2);
                    }
                }, new androidx.room.migration.Migration(12, 13) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

                        final String response1 = "ALTER TABLE `APPUSER` ADD COLUMN LOCATION_META TEXT DEFAULT ''";
                        db.execSQL(response1);


                        // The plain preference is copied into LOCATION_META on every APPUSER row,
                        // because the where-clause is null. The preference is then removed. If it
                        // is null or empty, existing rows keep the column default ''.
                        String sharedPrefValue = PreferenceHelper.getPlainPreference(context,"X-Location-Meta");
                        if (sharedPrefValue != null && !sharedPrefValue.isEmpty()) {
                            ContentValues values = new ContentValues();
                            values.put("LOCATION_META",sharedPrefValue);
                            db.update("APPUSER", SQLiteDatabase.CONFLICT_REPLACE,values,null, null);
                            PreferenceHelper.removePreference(context,"X-Location-Meta");
                        }

                    }
                }, new androidx.room.migration.Migration(13, 14) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Rebuilds the tokens table with an apiDomain column that defaults to ''.
                        // The copy does not list apiDomain, so every copied row gets ''.
                        String query = "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT," +
                                "`apiDomain` TEXT DEFAULT '',PRIMARY KEY(`token`), " +
                                "FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )";

                        db.execSQL(query);

                        // Keeps one token per (type, ZUID) pair: the row whose token text sorts
                        // lowest. Because token is the primary key, each MIN matches exactly one
                        // row. For example, two AT rows for one ZUID with tokens "b1" and "a9"
                        // keep only "a9".
                        final String response2 = "INSERT INTO IAMOAuthTokens2(ZUID,token,scopes,expiry,type) " +
                                "SELECT ZUID,token,scopes,expiry,type FROM IAMOAuthTokens " +
                                "WHERE token IN (SELECT MIN(token) FROM IAMOAuthTokens GROUP BY type,ZUID)";

                        final String response5 = "DROP TABLE IAMOAuthTokens;";
                        final String response6 = "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;";
                        db.execSQL(response2);
                        db.execSQL(response5);
                        db.execSQL(response6);

                        // Enforces at most one token per type and user. insertToken respects this
                        // by deleting the pair's rows before it inserts.
                        final String response7 = "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_zuid` ON `IAMOAuthTokens` (`type`, `ZUID`)";
                        db.execSQL(response7);
                    }

                }, new androidx.room.migration.Migration(14, 15) {
                    @Override
                    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Existing tokens get '' for state.
                        String query = "ALTER TABLE IAMOAuthTokens ADD COLUMN state TEXT DEFAULT ''";
                        db.execSQL(query);
                        // APPUSER's ENHANCED_VERSION and SIGNED_IN, which the version 15 schema holds
                        // and no earlier step adds. The users kept are signed in, as a stored user is.
                        db.execSQL("ALTER TABLE `APPUSER` ADD COLUMN ENHANCED_VERSION INTEGER NOT NULL DEFAULT 0");
                        db.execSQL("ALTER TABLE `APPUSER` ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
                    }

                });
        // Room opens the file, and runs any migrations, on the first database access rather than
        // here. The migrations' uses of the context happen at that point.
        DBHelper.database = (AppDatabase) roomAppContext.build();
    }

    /**
     * Looks up a row with the same DAO call that saveToken uses for zuid and type, passing scope_s
     * in the second position. When no row exists, it returns an object built from -1L, two nulls
     * and scope_s instead of null.
     */
    public static InternalIAMToken getToken(String zuid, String scope_s) {
        TokenTable tokenTable = DBHelper.database.getTokenDao().getToken(zuid, scope_s);
        if (tokenTable != null) {
            String accToken = tokenTable.token;
            long expiresIn = tokenTable.expiry;
            String scope = tokenTable.scopes;
            String type = tokenTable.type;
            String zuid_ = tokenTable.zuid;
            String apiDomain = tokenTable.apiDomain;
            return new InternalIAMToken(expiresIn, accToken, scope, type, zuid_, apiDomain);
        }
        return new InternalIAMToken(-1L, null, null, scope_s);

    }

    /**
     * Deletes every row for zuid and tokenType, then inserts the new row. This leaves at most one
     * token per pair, which the unique (type, ZUID) index requires.
     */
    public static void insertToken(String zuid, String scope, String tokenType, String accessToken, long expiresIn, String apiDomain, String state) {
        TokenTable tokenTable = new TokenTable();
        tokenTable.zuid = zuid;
        tokenTable.scopes = scope;
        tokenTable.type = tokenType;
        tokenTable.token = accessToken;
        tokenTable.expiry = expiresIn;
        tokenTable.apiDomain = apiDomain;
        // A null state leaves the TokenTable's own initial value in place.
        if (state != null) {
            tokenTable.state = state;
        }
        database.getTokenDao().deleteByZuidAndType(zuid, tokenType);
        database.getTokenDao().insert(tokenTable);
    }

    /**
     * Passes the argument to the same user lookup that the other helpers call with a zuid, and
     * returns null when no row matches.
     */
    public static UserData getUser(String zuidOrEmail) {
        UserTable userTable = database.getUserDao().getUser(zuidOrEmail);
        if (userTable == null) {
            return null;
        }
        return toUserData(userTable);
    }
    /**
     * APPUSER keeps no photo URL, domain ID or multiple-domain status, so these stay null.
     */
    public static UserData toUserData(UserTable table) {
        if (table == null) return null;

        return new UserData(
                table.zuid,
                table.email,
                table.displayName,
                table.lannoVoLoggedIn == 1,
                table.baseUrl,
                table.currScopes,
                null,
                table.mfaWithBiometricConfigured,
                table.firstName,
                table.lastName,
                table.locale,
                table.gender,
                table.timeZone,
                table.location,
                table.profileUpdatedTime,
                table.locationMeta,
                null,
                null,
                table.appLockStatus
        );
    }

    /**
     * Loads the stored row first, so columns that are not copied from userData, such as STATUS
     * before it is set below and MFA_WITH_BIOMETRIC_CONFIGURED, keep their stored values. A new
     * UserTable is used only when the user is unknown. The same DAO insert call is used for new
     * and existing users.
     */
    public static void saveUser(UserData userData) {
        String zuid = userData.zuid;
        UserTable userTable = database.getUserDao().getUser(zuid);

        if (userTable == null) {
            userTable = new UserTable();
        }
        userTable.zuid = userData.zuid;
        userTable.email = userData.email;
        userTable.displayName = userData.displayName;
        userTable.lannoVoLoggedIn = userData.lannoVoLoggedIn ? 1 : 0;
        userTable.mfaWithBiometricConfigured = userTable.mfaWithBiometricConfigured;
        userTable.baseUrl = userData.accountsBaseUrl;
        userTable.currScopes = userData.currScopes;
        userTable.lastName = userData.lastName;
        userTable.firstName = userData.firstName;
        userTable.locale = userData.locale;
        userTable.gender = userData.gender;
        userTable.timeZone = userData.timeZone;
        userTable.location = userData.location;
        userTable.profileUpdatedTime = userData.profileUpdatedTime;
        userTable.locationMeta = userData.locationMeta;
        userTable.appLockStatus = userData.appLockStatus;
        // mfaSetupCompleted is set to true for every saved user, whatever userData holds.
        userTable.mfaSetupCompleted = true;
        // A user saved here is an active one (STATUS 1, the rows getUser reads) and signed in as
        // userData says.
        userTable.status = 1;
        userTable.signedIn = userData.signedIn ? 1 : 0;

        database.getUserDao().insert(userTable);
    }

    /**
     * Double-checked creation. initDatabase finishes before instance is assigned, so a non-null
     * instance means database is set. Only the first call's context is used, and later calls
     * ignore their argument.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    initDatabase(context);
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }
}
