package com.zoho.searchsdk.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.security.SecureKeyUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The SQLCipher variant of SQLiteOpenHelper is used, so every database handed out by this helper
 * is the encrypted kind and needs the native libraries loaded first.
 */
public class ZOSDBHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG = ZOSDBHelper.class.getSimpleName();
    /**
     * Lazily created by getInstance and kept for the life of the process; whichever context
     * reaches getInstance first is the one this helper is built with.
     */
    private static ZOSDBHelper databaseOpenHelper = null;
    private static final String DB_NAME = "ZohoSearchSDK.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files. Each step from the
     * stored version up to this value needs a matching migrate_db_from_N_to_N+1.sql asset; a step
     * with no asset runs no SQL.
     */
    private static final int DB_VERSION = 10;
    /**
     * This value is baked into the truncate trigger's SQL when the string is built. Because that
     * trigger is created with IF NOT EXISTS, changing the value only affects databases whose
     * trigger is created afterwards. Existing files keep the old limit unless a migration script
     * drops and recreates the trigger.
     */
    private static final int MAX_RECENT_SEARCHES = 5000;

    /**
     * synchronized so that two threads calling at the same time cannot each build a helper; after
     * the first call the context argument is ignored.
     */
    public static synchronized ZOSDBHelper getInstance(Context context) {
        if (databaseOpenHelper == null) {
            databaseOpenHelper = new ZOSDBHelper(context);
        }
        return databaseOpenHelper;
    }

    public ZOSDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // SQLCipher's native code must be loaded before any database is opened through this
        // helper, so it is done in the constructor, ahead of the first getReadableDatabase or
        // getWritableDatabase call.
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * Opens the database at the app's database path with the encrypted password, creating the file
     * if it is absent, then closes it at once. The net effect is that an encrypted file exists for
     * DB_NAME.
     */
    private void initializeSQLCipher(Context context) {
        SQLiteDatabase.loadLibs(context);
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), SecureKeyUtil.getEncryptedDBPassword(), null);
        database.close();
    }


    public boolean execute(SQLiteDatabase originalDatabase, File source) {
        //close the database if it is still open
        if (originalDatabase != null && originalDatabase.isOpen()) {
            originalDatabase.close();
        }
        // A one-element array is used because the anonymous hook can only capture effectively
        // final locals, yet it must hand a result back. Until postKey runs, the result stays
        // false.
        final boolean[] status = {false};
        try {
            SQLiteDatabaseHook sqLiteDatabaseHook = new SQLiteDatabaseHook() {
                @Override
                public void preKey(SQLiteDatabase database) {
                }

                @Override
                public void postKey(SQLiteDatabase database) {
                    String migrateRS = QueryHelper.singleValueFromQuery(database, "PRAGMA cipher_migrate");
                    status[0] = Integer.valueOf(migrateRS) == 0;
                }
            };
            // The hook is attached so the migration happens during this open. The returned handle
            // is only needed to close the file again afterwards.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(source, SecureKeyUtil.getEncryptedDBPassword(), null, sqLiteDatabaseHook);
            if (database != null) {
                database.close();
            }
        } catch (Exception e) {
            ZOSLogger.w("DDBB Migration error", "error", e);
        }
        return status[0];
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no schema yet. The statements run in the
     * listed order, so a trigger or index always comes after the table it is attached to.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_ACCOUNTS_TABLE);
        database.execSQL(SQL_CREATE_USERAPPS_TABLE);
        database.execSQL(SQL_CREATE_SEARCHHIST_TABLE);
        // Worked example: after an insert brings search_history to 5003 rows, the WHEN clause sees
        // 5003 > 5000, and the body deletes LIMIT 5003 - 5000 = 3 rows with the oldest timestamps,
        // leaving exactly MAX_RECENT_SEARCHES.
        database.execSQL(SQL_CREATE_SEARCHHISTORY_TRUNCATE_OLDER_SEARCHES_TRIGGER);
        database.execSQL(SQL_CREATE_HISTORYSEARCH_TABLE);
        // Each row removed from search_history, including those removed by the truncate trigger
        // above, also removes its full-text entry in history_search by search_id, so the two
        // tables stay in step.
        database.execSQL(SQL_CREATE_SEARCHHISTORY_DELETE_TRIGGER);
        database.execSQL(SQL_CREATE_HISTORY_TIMESTAMP_IDX);
        database.execSQL(SQL_CREATE_HISTORY_ACCOUNT_ZUID_IDX);
        database.execSQL(SQL_CREATE_USERCONTACTS_TABLE);
        database.execSQL(SQL_CREATE_CONTACTS_USAGE_COUNT_IDX);
        database.execSQL(SQL_CREATE_CONTACTS_ACCOUNT_ZUID_IDX);
        database.execSQL(SQL_CREATE_USERCONTACTSSEARCH_TABLE);
        database.execSQL(SQL_CREATE_MAILACCOUNTS_TABLE);
        database.execSQL(SQL_CREATE_MAILACNT_FOLDERS_TABLE);
        database.execSQL(SQL_CREATE_MAILACNT_TAGS_TABLE);
        database.execSQL(SQL_CREATE_DESK_PORTALS_TABLE);
        database.execSQL(SQL_CREATE_DESK_DEPARTMENTS_TABLE);
        database.execSQL(SQL_CREATE_DESK_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CRM_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CONNECT_PORTALS_TABLE);
        database.execSQL(SQL_CREATE_USER_WIKIS_TABLE);
        database.execSQL(SQL_CREATE_SAVED_SEARCH_TABLE);
        database.execSQL(SQL_CREATE_PEOPLE_DEPARTMENTS_TABLE);
        database.execSQL(SQL_CREATE_REPORTS_WORKSPACE_TABLE);
        database.execSQL(SQL_CREATE_HELP_PAGE_SERVICES_TABLE);
        database.execSQL(SQL_CREATE_BOOKS_ORGANISATION_TABLE);
        database.execSQL(SQL_CREATE_BOOKS_MODULES_TABLE);
        database.execSQL(SQL_CREATE_INVOICE_ORGANISATION_TABLE);
        database.execSQL(SQL_CREATE_INVOICE_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CAMPAIGN_MODULES_TABLE);
        database.execSQL(SQL_CREATE_CONNECTOR_ORGANISATION_TABLE);
        database.execSQL(SQL_CREATE_CONNECTOR_MODULES_TABLE);
        database.execSQL(SQL_CREATE_WORKDRIVE_TEAMS_TABLE);
        database.execSQL(SQL_CREATE_WORKDRIVE_FOLDERS_TABLE);
    }

    /**
     * Trigger to delete the matching entry in the History Search Table
     */
    private static final String SQL_CREATE_SEARCHHISTORY_DELETE_TRIGGER =
            "CREATE TRIGGER IF NOT EXISTS search_history_delete DELETE ON search_history\n" +
                    "BEGIN\n" +
                    " DELETE FROM history_search WHERE search_id = OLD.search_id;\n" +
                    "END;";

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        // Enable foreign key constraints
        database.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * Unlike workdrive_teams, this table has no foreign key. Its rows are not removed by cascade,
     * and a repeated (team_id, folder_id) pair replaces the earlier row.
     */
    private static final String SQL_CREATE_WORKDRIVE_FOLDERS_TABLE =
            "CREATE TABLE workdrive_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id TEXT NOT NULL,folder_name TEXT NOT NULL,display_order INTEGER,team_id TEXT,account_zuid INTEGER,UNIQUE (team_id,folder_id) ON CONFLICT REPLACE)";


    private static final String SQL_CREATE_WORKDRIVE_TEAMS_TABLE =
            "CREATE TABLE workdrive_teams (_id INTEGER PRIMARY KEY AUTOINCREMENT,team_id TEXT NOT NULL,team_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,display_order INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,team_id) ON CONFLICT REPLACE)";
    /**
     * Hangs off connector_org by org_id, so deleting an organisation row removes its modules.
     * Deleting the owning account removes the organisation, and the modules cascade one level
     * further.
     */
    private static final String SQL_CREATE_CONNECTOR_MODULES_TABLE =
            "CREATE TABLE connector_modules (connector_id INTEGER PRIMARY KEY,connector_name TEXT NOT NULL,display_order INTEGER,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES connector_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,connector_name) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_CONNECTOR_ORGANISATION_TABLE =
            "CREATE TABLE connector_org (org_id INTEGER PRIMARY KEY,org_name TEXT NOT NULL,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_CAMPAIGN_MODULES_TABLE =
            "CREATE TABLE campaign_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,module_name TEXT NOT NULL,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_name) ON CONFLICT REPLACE)";
    private static final String SQL_CREATE_INVOICE_MODULES_TABLE =
            "CREATE TABLE invoice_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES invoice_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,module_name) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_INVOICE_ORGANISATION_TABLE =
            "CREATE TABLE invoice_org (org_id INTEGER PRIMARY KEY,org_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";
    private static final String SQL_CREATE_BOOKS_MODULES_TABLE =
            "CREATE TABLE books_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,org_id INTEGER,FOREIGN KEY(org_id) REFERENCES books_org(org_id) ON DELETE CASCADE,UNIQUE (org_id,module_name) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_BOOKS_ORGANISATION_TABLE =
            "CREATE TABLE books_org (org_id INTEGER PRIMARY KEY,is_default INTEGER DEFAULT 0,org_name TEXT NOT NULL,display_order INTEGER,account_zuid INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,org_id) ON CONFLICT REPLACE)";
    private static final String SQL_CREATE_HELP_PAGE_SERVICES_TABLE =
            "CREATE TABLE help_page_services (_id INTEGER PRIMARY KEY AUTOINCREMENT,service_key TEXT NOT NULL,service_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,service_key) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_REPORTS_WORKSPACE_TABLE =
            "CREATE TABLE reports_workspaces (_id INTEGER PRIMARY KEY AUTOINCREMENT,workspace_id INTEGER,workspace_name TEXT NOT NULL,workspace_type INTEGER,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,workspace_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_PEOPLE_DEPARTMENTS_TABLE =
            "CREATE TABLE people_departments (_id INTEGER PRIMARY KEY AUTOINCREMENT,department_id INTEGER,department_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,department_id) ON CONFLICT REPLACE)";

    /**
     * The primary key is saved_search_name alone, so a name can exist only once across all
     * accounts. The UNIQUE clause has no ON CONFLICT, so a duplicate insert fails with a
     * constraint error instead of replacing the row.
     */
    private static final String SQL_CREATE_SAVED_SEARCH_TABLE =
            "CREATE TABLE saved_search (saved_search_name TEXT NOT NULL PRIMARY KEY,service_name TEXT NOT NULL,query_json TEXT DEFAULT NULL,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,saved_search_name))";


    private static final String SQL_CREATE_USER_WIKIS_TABLE =
            "CREATE TABLE user_wikis (_id INTEGER PRIMARY KEY AUTOINCREMENT,wiki_id INTEGER,wiki_name TEXT NOT NULL,wiki_type INTEGER,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,wiki_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_CONNECT_PORTALS_TABLE =
            "CREATE TABLE connect_portals (_id INTEGER PRIMARY KEY AUTOINCREMENT,portal_id INTEGER,portal_name TEXT NOT NULL,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,portal_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_CRM_MODULES_TABLE =
            "CREATE TABLE crm_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,module_name TEXT NOT NULL,module_display_name TEXT NOT NULL,module_query_name TEXT NOT NULL,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_name) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_DESK_MODULES_TABLE =
            "CREATE TABLE desk_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_id INTEGER,module_name TEXT NOT NULL,portal_id INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,module_id,portal_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_DESK_DEPARTMENTS_TABLE =
            "CREATE TABLE desk_departments (_id INTEGER PRIMARY KEY AUTOINCREMENT,dept_id INTEGER,dept_name TEXT NOT NULL,portal_id INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,dept_id,portal_id) ON CONFLICT REPLACE)";


    private static final String SQL_CREATE_DESK_PORTALS_TABLE =
            "CREATE TABLE desk_portals (portal_id INTEGER PRIMARY KEY,portal_name INTEGER DEFAULT 0,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,portal_id) ON CONFLICT REPLACE)";


    /**
     * account_id is the primary key that mail_folders and mail_tags reference. Their rows
     * therefore cascade from a mail account, which in turn cascades from its user_accounts row.
     */
    private static final String SQL_CREATE_MAILACCOUNTS_TABLE =
            "CREATE TABLE mail_accounts (account_id INTEGER PRIMARY KEY,account_type INTEGER DEFAULT 0,display_name TEXT DEFAULT NULL,email_address TEXT NOT NULL,is_default INTEGER DEFAULT 0,account_zuid INTEGER,display_order INTEGER,is_enabled INTEGER DEFAULT 1,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,account_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_MAILACNT_FOLDERS_TABLE =
            "CREATE TABLE mail_folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,folder_id INTEGER,folder_name TEXT NOT NULL,account_id INTEGER,FOREIGN KEY(account_id) REFERENCES mail_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,folder_id) ON CONFLICT REPLACE)";

    private static final String SQL_CREATE_MAILACNT_TAGS_TABLE =
            "CREATE TABLE mail_tags (_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id INTEGER,tag_name TEXT NOT NULL,color_code TEXT NOT NULL,account_id INTEGER,FOREIGN KEY(account_id) REFERENCES mail_accounts(account_id) ON DELETE CASCADE,UNIQUE (account_id,tag_id) ON CONFLICT REPLACE)";

    /**
     * Parent of the many tables that declare account_zuid REFERENCES user_accounts(zuid).
     * Inserting an existing zuid replaces the whole row, so any column left out falls back to its
     * default.
     */
    private static final String SQL_CREATE_ACCOUNTS_TABLE =
            "CREATE TABLE user_accounts (zuid INTEGER PRIMARY KEY,zoid INTEGER DEFAULT -1,email TEXT DEFAULT NULL,display_name TEXT DEFAULT NULL,first_name TEXT DEFAULT NULL,last_name TEXT DEFAULT NULL,country TEXT DEFAULT NULL,timezone TEXT DEFAULT NULL,language TEXT DEFAULT NULL,UNIQUE (zuid) ON CONFLICT REPLACE)";

    /**
     * ON CONFLICT IGNORE keys on contact_zuid alone. A second insert with the same contact_zuid is
     * silently dropped and the first row is kept, even when account_zuid differs.
     */
    private static final String SQL_CREATE_USERCONTACTS_TABLE =
            "CREATE TABLE user_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_zuid INTEGER,first_name TEXT DEFAULT NULL,last_name TEXT DEFAULT NULL,nick_name TEXT DEFAULT NULL,email_address TEXT DEFAULT NULL,usage_count INTEGER DEFAULT 0,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (contact_zuid) ON CONFLICT IGNORE)";

    /**
     * A full-text table; the fts4 module stores every column as text and keeps no foreign key.
     * Nothing in the schema links it to user_contacts, so any syncing between the two has to be
     * done by the code that writes them.
     */
    private static final String SQL_CREATE_USERCONTACTSSEARCH_TABLE =
            "CREATE VIRTUAL TABLE contacts_search USING fts4(_id INTEGER PRIMARY KEY,names TEXT,email TEXT)";


    //indexing queries
    private static final String SQL_CREATE_CONTACTS_USAGE_COUNT_IDX
            = "CREATE INDEX contacts_usage_count_idx ON user_contacts(usage_count)";

    private static final String SQL_CREATE_CONTACTS_ACCOUNT_ZUID_IDX =
            "CREATE INDEX accounts_zuid_idx ON user_contacts(account_zuid)";

    /**
     * search_id is AUTOINCREMENT, so it never repeats. The (account_zuid, search_id) pair is
     * therefore unique by construction, and the REPLACE clause only takes effect when a caller
     * supplies an existing search_id.
     */
    private static final String SQL_CREATE_SEARCHHIST_TABLE =
            "CREATE TABLE search_history (search_id INTEGER PRIMARY KEY AUTOINCREMENT,search_type TEXT DEFAULT NULL,search_query TEXT NOT NULL,mention_zuid INTEGER DEFAULT -1,mention_user_name TEXT DEFAULT NULL,mention_user_mail_id TEXT DEFAULT NULL,mention_user_img_url TEXT DEFAULT NULL,result_count INTEGER,timestamp INTEGER,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,search_id) ON CONFLICT REPLACE)";

    /**
     * One row per service per account. Re-inserting the same (account_zuid, service_name) replaces
     * the row, so is_enabled and sort_by reset to whatever the new insert gives or to their
     * defaults.
     */
    private static final String SQL_CREATE_USERAPPS_TABLE =
            "CREATE TABLE user_apps (_id INTEGER PRIMARY KEY AUTOINCREMENT,service_name TEXT NOT NULL,is_supported INTEGER DEFAULT 0,is_enabled INTEGER DEFAULT 0,sort_by INTEGER DEFAULT 1,account_zuid INTEGER,FOREIGN KEY(account_zuid) REFERENCES user_accounts(zuid) ON DELETE CASCADE,UNIQUE (account_zuid,service_name) ON CONFLICT REPLACE)";

    //indexing queries
    private static final String SQL_CREATE_HISTORY_TIMESTAMP_IDX
            = "CREATE INDEX search_timestamp_idx ON search_history(timestamp)";

    private static final String SQL_CREATE_HISTORY_ACCOUNT_ZUID_IDX
            = "CREATE INDEX hist_acnts_zuid_idx ON search_history(account_zuid)";

    /**
     * Full-text mirror of search_history keyed by search_id. Rows are added by whichever code
     * inserts searches, and removed by the delete trigger on search_history.
     */
    private static final String SQL_CREATE_HISTORYSEARCH_TABLE =
            "CREATE VIRTUAL TABLE history_search USING fts4(search_id INTEGER PRIMARY KEY,search_query TEXT,delete_criteria TEXT,mention_user_mail_id TEXT DEFAULT NULL,mention_zuid TEXT DEFAULT 0)";

    /**
     * Trigger to limit the number of records in search_history table
     * Deletes older entries when number exceeds the MAX_RECENT_SEARCHES
     */
    private static final String SQL_CREATE_SEARCHHISTORY_TRUNCATE_OLDER_SEARCHES_TRIGGER =
            "CREATE TRIGGER IF NOT EXISTS truncate_old_searches AFTER INSERT ON search_history WHEN ((SELECT COUNT(search_id) FROM search_history) > " + MAX_RECENT_SEARCHES + ")\n" +
                    "BEGIN\n" +
                    " DELETE FROM search_history WHERE search_id IN (SELECT search_id FROM search_history ORDER BY timestamp ASC LIMIT (SELECT COUNT(search_id) - " + MAX_RECENT_SEARCHES + " FROM search_history));\n" +
                    "END;";


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        ZOSLogger.e(LOG_TAG, "Updating Database from " + oldVersion + " to " + newVersion + " on Date: " + new Date());
        try {
            // Steps run one version at a time. For example, oldVersion 8 and newVersion 10 run
            // migrate_db_from_8_to_9.sql and then migrate_db_from_9_to_10.sql, in that order, on
            // the same database handle.
            for (int i = oldVersion; i < newVersion; i++) {
                // %d is formatted with the default locale, and the asset names must match this
                // pattern exactly, including the underscores and the .sql extension.
                String migrateFileName = String.format("migrate_db_from_%d_to_%d.sql", i, i + 1);
                ZOSLogger.d(LOG_TAG, "Looking for migration file: " + migrateFileName);
                readAndExecuteSQLScript(database, ZohoOneSearchSDK.getApplicationContext(), migrateFileName);
            }
        } catch (Exception exception) {
            // Any exception stops the remaining steps and is rethrown, so the upgrade is rolled
            // back and newVersion is not recorded.
            ZOSLogger.e(LOG_TAG, "Exception running upgrade script:", exception);
            throw new RuntimeException(exception);
        }
        ZOSLogger.e(LOG_TAG, "Upgraded Database from " + oldVersion + " to " + newVersion + " on Date: " + new Date());
    }

    /**
     * Loads a migration script from the app's assets and passes it to executeSQLScript. An
     * IOException, including a missing asset, is logged and swallowed here. That step then changes
     * nothing, and onUpgrade moves on to the next version.
     */
    private void readAndExecuteSQLScript(SQLiteDatabase database, Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            ZOSLogger.d(LOG_TAG, "SQL script file name is empty");
            return;
        }
        ZOSLogger.d(LOG_TAG, "Script found. Executing...");
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            // AssetManager.open throws IOException when no asset has this name; the catch below
            // handles it.
            InputStream is = assetManager.open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            executeSQLScript(database, reader);
        } catch (IOException e) {
            ZOSLogger.e(LOG_TAG, "Exception while reading migration script:", e);
        } finally {
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped InputStreamReader and
                    // asset stream, so one close in finally releases all three.
                    reader.close();
                } catch (IOException e) {
                    ZOSLogger.w(LOG_TAG, "Exception while closing Input Stream:", e);
                }
            }
        }
    }

    /**
     * Splits the script into statements by line. Lines are accumulated with their newlines until a
     * line ends with ";", and that buffer is then run as one execSQL call. Text after the last
     * semicolon-terminated line is never executed.
     */
    private void executeSQLScript(SQLiteDatabase database, BufferedReader reader) throws IOException {
        String line;
        StringBuilder statement = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            statement.append(line).append("\n");
            // Only the very end of the line is checked. A ";" followed by a trailing space or
            // comment does not end the statement, so the next line is appended to the same buffer.
            if (line.endsWith(";")) {
                // A failing statement throws out of here and through readAndExecuteSQLScript,
                // whose catch takes only IOException, and so reaches onUpgrade.
                database.execSQL(statement.toString());
                statement = new StringBuilder();
            }
        }
    }

    /**
     * Drops each table by name with IF EXISTS, so running it on a partly built or empty schema
     * does not fail. SQLite also drops each table's indexes and triggers along with it. Nothing is
     * recreated here.
     */
    public void dropAllTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS user_accounts");
        database.execSQL("DROP TABLE IF EXISTS user_apps");
        database.execSQL("DROP TABLE IF EXISTS search_history");
        database.execSQL("DROP TABLE IF EXISTS history_search");
        database.execSQL("DROP TABLE IF EXISTS user_contacts");
        database.execSQL("DROP TABLE IF EXISTS contacts_search");
        database.execSQL("DROP TABLE IF EXISTS mail_accounts");
        database.execSQL("DROP TABLE IF EXISTS mail_folders");
        database.execSQL("DROP TABLE IF EXISTS mail_tags");
        database.execSQL("DROP TABLE IF EXISTS desk_portals");
        database.execSQL("DROP TABLE IF EXISTS desk_departments");
        database.execSQL("DROP TABLE IF EXISTS desk_modules");
        database.execSQL("DROP TABLE IF EXISTS crm_modules");
        database.execSQL("DROP TABLE IF EXISTS connect_portals");
        database.execSQL("DROP TABLE IF EXISTS user_wikis");
        database.execSQL("DROP TABLE IF EXISTS saved_search");
        database.execSQL("DROP TABLE IF EXISTS people_departments");
        database.execSQL("DROP TABLE IF EXISTS reports_workspaces");
        database.execSQL("DROP TABLE IF EXISTS help_page_services");
        database.execSQL("DROP TABLE IF EXISTS books_modules");
        database.execSQL("DROP TABLE IF EXISTS books_org");
        database.execSQL("DROP TABLE IF EXISTS invoice_org");
        database.execSQL("DROP TABLE IF EXISTS invoice_modules");
        database.execSQL("DROP TABLE IF EXISTS campaign_modules");
        database.execSQL("DROP TABLE IF EXISTS connector_org");
        database.execSQL("DROP TABLE IF EXISTS connector_modules");
        database.execSQL("DROP TABLE IF EXISTS workdrive_teams");
        database.execSQL("DROP TABLE IF EXISTS workdrive_folders");
    }

    /**
     * Helpers that run a raw query with no bind arguments and read column 0 of the first row. They
     * expect the query to return at least one row.
     */
    public static class QueryHelper {
        public static String singleValueFromQuery(SQLiteDatabase database, String query) {
            Cursor cursor = database.rawQuery(query, new String[]{});
            String value;
            if (cursor != null) {
                cursor.moveToFirst();
                value = cursor.getString(0);
                cursor.close();
            } else {
                value = "";
            }
            return value;
        }

        /**
         * Same as singleValueFromQuery but reads the column as an int. It returns 0 when there is
         * no cursor, which callers cannot tell apart from a real 0 result.
         */
        public static int singleIntegerValueFromQuery(SQLiteDatabase database, String query) {
            Cursor cursor = database.rawQuery(query, new String[]{});
            int value = 0;
            if (cursor != null) {
                cursor.moveToFirst();
                value = cursor.getInt(0);
                cursor.close();
            }
            return value;
        }

    }
}
