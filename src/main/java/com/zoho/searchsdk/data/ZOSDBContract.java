/*
 * Defines the names of the SDK's local database tables, columns and indexes, and the content URIs
 * and MIME types used to reach each table. When the class loads, the provider authority is read by
 * reflection from a separate authority class if one can be loaded. Otherwise a built-in default is
 * used. Every CONTENT_URI and MIME type below is built from that one authority. Each nested table
 * class pairs a SQL table name with a URI path segment, a CONTENT_URI, a directory MIME type, a
 * single-item MIME type and a Columns interface, and some also add Indices or int type codes.
 * Static fields initialize in textual order: the log tag first, then the authority, then the base
 * URI, and each nested class reads them when it is first used.
 */
package com.zoho.searchsdk.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * contract class for storing database URI and Tables
 */

public final class ZOSDBContract {

    /**
     * Must stay above CONTENT_AUTHORITY because static fields initialize in textual order and
     * initAuthority logs with this tag; declared below it, the tag would still be null during
     * those log calls.
     */
    private static final String LOG_TAG = ZOSDBContract.class.getSimpleName();

    /**
     * Not a compile-time constant, because it comes from a method call, so it is resolved once per
     * class load and cannot serve as a case label or annotation value. The TABLE_NAME and PATH_
     * strings, by contrast, are inlined into callers, which must be recompiled when those strings
     * change.
     */
    public static final String CONTENT_AUTHORITY = initAuthority();

    private static String initAuthority() {
        String authority = null;
        try {
            // ClassLoader.loadClass only loads the class and does not run its static initializers;
            // they run when the field is read below.
            Class<?> zosClass = ZOSDBContract.class.getClassLoader().loadClass("com.zoho.searchsdk.data.SearchSDKAuthority");
            // getDeclaredField finds a field of any visibility, but only one declared on that
            // class itself, not an inherited one.
            Field field = zosClass.getDeclaredField("CONTENT_AUTHORITY");
            // A null instance argument is valid here only because the field is static; toString
            // turns whatever object the field holds into the authority string.
            authority = field.get(null).toString();
        }
        catch (ClassNotFoundException cnfEx) {
            // Reached when no class of that name can be loaded. Only a debug log is written, and
            // the default below is used.
            Log.d(LOG_TAG, "Class Not found ", cnfEx); //No I18N
        }
        catch (NoSuchFieldException nsfEx) {
            // Reached when the class loads but declares no field with exactly this name.
            Log.d(LOG_TAG, "Field Not found ", nsfEx); //No I18N
        }
        catch (IllegalArgumentException iaEx) {
            Log.d(LOG_TAG, "Illegal argument ", iaEx); //No I18N
        }
        catch (IllegalAccessException el) {
            // Raised by get when this class may not read the field, for example because it is
            // private; setAccessible is never called.
            Log.d(LOG_TAG, "Illegal access ", el); //No I18N
        }
        // Catches every handled failure, since authority keeps its initial null in each catch. A
        // field holding a non-null object never reaches this branch.
        if (authority == null) {
            authority = "com.zoho.searchsdk";
        }
        return authority;
    }

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * URI path segments are separate from the SQL table names. For example, the contacts search
     * table is stored as contacts_search but addressed as contactssearch. Each segment is used by
     * one table's CONTENT_URI and by both of that table's MIME types.
     */
    public static final String PATH_CONTACTSSEARCH = "contactssearch";
    public static final String PATH_USER_CONTACTS = "usercontacts";

    /**
     * These two history paths lead to two different tables, history_search and search_history,
     * which share some column names but not the same column set.
     */
    public static final String PATH_HISTORYSEARCH = "historysearch";
    public static final String PATH_SEARCH_HISTORY = "searchhistory";

    /**
     * Mail tags, folders and accounts each get their own segment. The tags and folders tables do
     * not inherit the shared _ID and ACCOUNT_ZUID columns.
     */
    public static final String PATH_MAIL_TAGS = "mailtags";
    public static final String PATH_MAIL_FOLDERS = "mailfolders";
    public static final String PATH_MAIL_ACCOUNTS = "mailaccounts";

    public static final String PATH_DESK_DEPARTMENTS = "deskdepartments";
    public static final String PATH_DESK_PORTALS = "deskportals";
    public static final String PATH_DESK_MODULES = "deskmodules";
    public static final String PATH_CRM_MODULES = "crmmodules";
    public static final String PATH_CONNECT_PORTALS = "connectportals";

    public static final String PATH_USER_WIKIS = "userwikis";
    public static final String PATH_PEOPLE_DEPARTMENTS = "peopledepartments";

    public static final String PATH_SAVED_SEARCH = "savedsearch";
    public static final String PATH_REPORTS_WORKSPACES = "reportsworkspaces";
    public static final String PATH_HELP_PAGE_SERVICES = "helppageservices";
    /**
     * The segment spells out organisation, while the table name is the shorter books_org. Callers
     * must take both from the constants rather than derive one from the other.
     */
    public static final String PATH_BOOKS_ORG = "booksorganisation";
    public static final String PATH_BOOKS_MODULES = "booksmodules";
    public static final String PATH_INVOICE_ORG = "invoiceorganisation";
    public static final String PATH_INVOICE_MODULES = "invoicemodules";

    public static final String PATH_CAMPAIGN_MODULES = "campaignmodules";
    public static final String PATH_CONNECTOR_ORG = "connectororganisation";
    /**
     * Use this constant rather than retyping the segment: its value differs from the table name
     * connector_modules, and both MIME types of ConnectorModulesTable are built from it.
     */
    public static final String PATH_CONNECTOR_MODULES = "connectornmodules";

    public static final String PATH_USER_APPS = "userapps";
    public static final String PATH_WORKDRIVE_TEAMS = "workdriveteams";
    public static final String PATH_WORKDRIVE_FOLDERS = "workdrivefolders";

    public static final String PATH_USER_ACCOUNTS = "useraccounts";

    /**
     * Private so the contract is used only through its static members; each nested table class
     * does the same.
     */
    private ZOSDBContract() {
    }

    /**
     * Inheriting BaseColumns adds the standard _ID ("_id") and _COUNT names, and ACCOUNT_ZUID is
     * added on top. The Columns of MailAcntTagsTable, MailAcntFoldersTable and UserAccountsTable
     * do not extend this interface, so they have neither _ID nor ACCOUNT_ZUID.
     */
    public interface ZOSBaseColumns extends BaseColumns {

        String ACCOUNT_ZUID = "account_zuid"; //No I18N
    }

    public static final class UserContactsSearchTable {

        public static final String TABLE_NAME = "contacts_search"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONTACTSSEARCH);

        /**
         * The MIME type has the form vnd.android.cursor.dir/<authority>/<path>. For example,
         * vnd.android.cursor.dir/com.zoho.searchsdk/contactssearch.
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONTACTSSEARCH; //No I18N

        /**
         * Single-row counterpart of the list type: same authority and path, but the item base
         * type, e.g. vnd.android.cursor.item/com.example.app.search/contactssearch.
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONTACTSSEARCH; //No I18N

        private UserContactsSearchTable() {
        }

        /**
         * This table names its email column email, while UserContactsTable uses email_address, so
         * the two tables' email columns cannot be matched by name.
         */
        public interface Columns extends ZOSBaseColumns {

            String NAMES = "names"; //No I18N
            String EMAIL = "email"; //No I18N
        }
    }

    public static final class UserContactsTable {

        public static final String TABLE_NAME = "user_contacts"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_CONTACTS);

        /**
         * Like every MIME type here, it is built at class initialization from the runtime
         * authority, so it changes whenever the resolved authority changes.
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_CONTACTS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_CONTACTS; //No I18N

        private UserContactsTable() {
        }

        /**
         * Index names only; nothing in this contract ties them to columns. The string
         * accounts_zuid_idx is also the value of SavedSearchTable.Indices.ACCOUNT_ZUID_INDEX.
         */
        public interface Indices {

            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx"; //No I18N
            String USAGE_COUNT_INDEX = "contacts_usage_count_idx"; //No I18N
        }

        /**
         * Columns fix only names; SQL types, constraints and defaults are not set anywhere in this
         * contract.
         */
        public interface Columns extends ZOSBaseColumns {

            String FIRST_NAME = "first_name"; //No I18N
            String LAST_NAME = "last_name"; //No I18N
            String NICK_NAME = "nick_name"; //No I18N
            String EMAIL_ADRS = "email_address"; //No I18N
            /**
             * contact_zuid is a separate column from the inherited account_zuid, so each row
             * carries both identifiers.
             */
            String CONTACT_ZUID = "contact_zuid"; //No I18N
            String USAGE_COUNT = "usage_count"; //No I18N
        }
    }

    /**
     * Separate from SearchHistoryTable despite the similar name: the table is history_search and
     * the path is historysearch.
     */
    public static final class HistorySearchTable {

        public static final String TABLE_NAME = "history_search"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_HISTORYSEARCH);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HISTORYSEARCH; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HISTORYSEARCH; //No I18N

        private HistorySearchTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String SEARCH_QUERY = "search_query"; //No I18N
            String SEARCH_ID = "search_id"; //No I18N
            String MENTION_ZUID = "mention_zuid"; //No I18N
            String MENTION_USER_MAIL_ID = "mention_user_mail_id"; //No I18N

            /**
             * Set apart from the query and mention columns. This contract defines no format for
             * its value.
             */
            String DELETE_CRITERIA = "delete_criteria"; //No I18N
        }
    }

    public static final class SearchHistoryTable {

        public static final String TABLE_NAME = "search_history"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_SEARCH_HISTORY);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SEARCH_HISTORY; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SEARCH_HISTORY; //No I18N

        private SearchHistoryTable() {
        }

        public interface Indices {

            /**
             * hist_acnts_zuid_idx differs from the accounts_zuid_idx string that two other tables
             * use for their ACCOUNT_ZUID_INDEX.
             */
            String ACCOUNT_ZUID_INDEX = "hist_acnts_zuid_idx"; //No I18N
            String TIMESTAMP_INDEX = "search_timestamp_idx"; //No I18N
        }

        /**
         * Shares search_id, search_query, mention_zuid and mention_user_mail_id with
         * HistorySearchTable. It adds search type, mention user name and image URL, timestamp and
         * result count, and has no delete_criteria column.
         */
        public interface Columns extends ZOSBaseColumns {

            String SEARCH_ID = "search_id"; //No I18N
            String SEARCH_TYPE = "search_type"; //No I18N
            String SEARCH_QUERY = "search_query"; //No I18N
            String MENTION_ZUID = "mention_zuid"; //No I18N
            String MENTION_USER_NAME = "mention_user_name"; //No I18N
            String MENTION_USER_MAIL_ID = "mention_user_mail_id"; //No I18N
            String MENTION_USER_IMG_URL = "mention_user_img_url"; //No I18N
            /**
             * timestamp is also the TIMESTAMP column string in SavedSearchTable, so the name alone
             * does not tell which table a value came from.
             */
            String TIMESTAMP = "timestamp"; //No I18N
            String RESULT_COUNT = "result_count"; //No I18N
        }
    }

    public static final class MailAcntTagsTable {

        public static final String TABLE_NAME = "mail_tags"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_TAGS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_TAGS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_TAGS; //No I18N

        private MailAcntTagsTable() {
        }

        /**
         * A plain interface rather than ZOSBaseColumns, so it has no _ID or ACCOUNT_ZUID. The only
         * identifier columns it names are account_id and tag_id.
         */
        public interface Columns {

            String ACCOUNT_ID = "account_id"; //No I18N
            String TAG_ID = "tag_id"; //No I18N
            String TAG_NAME = "tag_name"; //No I18N
            /**
             * The constant is TAG_COLOR_CODE, but the column string is color_code.
             */
            String TAG_COLOR_CODE = "color_code"; //No I18N
        }
    }

    public static final class MailAcntFoldersTable {

        public static final String TABLE_NAME = "mail_folders"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_FOLDERS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_FOLDERS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_FOLDERS; //No I18N

        private MailAcntFoldersTable() {
        }

        /**
         * Also a plain interface without _ID or ACCOUNT_ZUID. It shares the folder_id and
         * folder_name strings with WorkDriveFoldersTable.
         */
        public interface Columns {

            String ACCOUNT_ID = "account_id"; //No I18N
            String FOLDER_ID = "folder_id"; //No I18N
            String FOLDER_NAME = "folder_name"; //No I18N
        }
    }

    public static final class MailAccountsTable {

        public static final String TABLE_NAME = "mail_accounts"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_MAIL_ACCOUNTS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_ACCOUNTS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MAIL_ACCOUNTS; //No I18N

        private MailAccountsTable() {
        }

        /**
         * Names both ACCOUNT_ZUID (account_zuid, inherited) and ACCOUNT_ID (account_id); these are
         * two distinct columns.
         */
        public interface Columns extends ZOSBaseColumns {

            String ACCOUNT_ID = "account_id"; //No I18N
            String EMAIL_ADRS = "email_address"; //No I18N
            String DISPLAY_NAME = "display_name"; //No I18N
            String ACCOUNT_TYPE = "account_type"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            /**
             * The constant is IS_DEF_ACNT, but the column is is_default, the same string that the
             * IS_DEF_ constants of several other tables hold.
             */
            String IS_DEF_ACNT = "is_default"; //No I18N
        }
    }

    public static final class DeskDepartmentsTable {

        public static final String TABLE_NAME = "desk_departments"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_DEPARTMENTS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_DEPARTMENTS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_DEPARTMENTS; //No I18N

        private DeskDepartmentsTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            /**
             * portal_id is also a column name in DeskPortalsTable, DeskModulesTable and
             * ConnectPortalsTable. The shared name is the only link this contract declares.
             */
            String PORTAL_ID = "portal_id"; //No I18N
            String DEPT_ID = "dept_id"; //No I18N
            String DEPT_NAME = "dept_name"; //No I18N
        }
    }

    public static final class DeskPortalsTable {

        public static final String TABLE_NAME = "desk_portals"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_PORTALS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_PORTALS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_PORTALS; //No I18N

        private DeskPortalsTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String PORTAL_ID = "portal_id"; //No I18N
            String PORTAL_NAME = "portal_name"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            /**
             * IS_DEF_PORTAL maps to the shared is_default column string.
             */
            String IS_DEF_PORTAL = "is_default"; //No I18N
        }
    }

    public static final class DeskModulesTable {

        public static final String TABLE_NAME = "desk_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_DESK_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DESK_MODULES; //No I18N

        private DeskModulesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String PORTAL_ID = "portal_id"; //No I18N
            String MODULE_ID = "module_id"; //No I18N
            String MODULE_NAME = "module_name"; //No I18N
        }
    }

    public static final class CRMModulesTable {

        public static final String TABLE_NAME = "crm_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CRM_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CRM_MODULES; //No I18N

        private CRMModulesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String MODULE_ID = "module_id"; //No I18N
            String MODULE_NAME = "module_name"; //No I18N
            /**
             * module_name, module_display_name and module_query_name are three separate columns,
             * so a module keeps three forms of its name.
             */
            String MODULE_DISPLAY_NAME = "module_display_name"; //No I18N
            String MODULE_QUERY_NAME = "module_query_name"; //No I18N
        }
    }

    public static final class ConnectPortalsTable {

        public static final String TABLE_NAME = "connect_portals"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECT_PORTALS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECT_PORTALS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECT_PORTALS; //No I18N

        private ConnectPortalsTable() {
        }

        /**
         * Same five column strings as DeskPortalsTable.Columns, but in a separate table under a
         * separate path.
         */
        public interface Columns extends ZOSBaseColumns {

            String PORTAL_ID = "portal_id"; //No I18N
            String PORTAL_NAME = "portal_name"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            String IS_DEF_PORTAL = "is_default"; //No I18N
        }
    }

    public static final class UserWikisTable {

        public static final String TABLE_NAME = "user_wikis"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_WIKIS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_WIKIS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_WIKIS; //No I18N

        private UserWikisTable() {
        }

        /**
         * Plain int codes, 0 and 1, not an enum, so nothing here checks that a stored value is one
         * of them. If rows already store these codes, changing a value would misread those rows.
         */
        public interface WikiType {

            int PERSONAL = 0;
            int SUBSCRIBED = 1;
        }

        public interface Columns extends ZOSBaseColumns {

            String WIKI_ID = "wiki_id"; //No I18N
            String WIKI_NAME = "wiki_name"; //No I18N
            String WIKI_TYPE = "wiki_type"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            /**
             * IS_DEF_WIKI also maps to the shared is_default column string.
             */
            String IS_DEF_WIKI = "is_default"; //No I18N
        }
    }

    public static final class PeopleDepartmentsTable {

        public static final String TABLE_NAME = "people_departments"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_PEOPLE_DEPARTMENTS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PEOPLE_DEPARTMENTS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PEOPLE_DEPARTMENTS; //No I18N

        private PeopleDepartmentsTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            /**
             * Spelled department_id and department_name, unlike DeskDepartmentsTable, which uses
             * dept_id and dept_name.
             */
            String DEPARTMENT_ID = "department_id"; //No I18N
            String DEPARTMENT_NAME = "department_name"; //No I18N
        }
    }

    public static final class SavedSearchTable {

        public static final String TABLE_NAME = "saved_search"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_SAVED_SEARCH);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_SEARCH; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_SAVED_SEARCH; //No I18N

        private SavedSearchTable() {
        }

        public interface Indices {

            /**
             * Same string as UserContactsTable.Indices.ACCOUNT_ZUID_INDEX.
             */
            String ACCOUNT_ZUID_INDEX = "accounts_zuid_idx"; //No I18N
        }

        public interface Columns extends ZOSBaseColumns {

            String SAVED_SEARCH_NAME = "saved_search_name"; //No I18N
            /**
             * The name marks JSON content, but this contract defines no shape for it. SERVICE_NAME
             * below is the same service_name string used by HelpPageServicesTable and
             * UserAppsTable.
             */
            String QUERY_JSON = "query_json"; //No I18N
            String SERVICE_NAME = "service_name"; //No I18N
            String TIMESTAMP = "timestamp"; //No I18N
        }
    }

    public static final class ReportsWorkspacesTable {

        public static final String TABLE_NAME = "reports_workspaces"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_REPORTS_WORKSPACES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_REPORTS_WORKSPACES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_REPORTS_WORKSPACES; //No I18N

        private ReportsWorkspacesTable() {
        }

        /**
         * PERSONAL is 0 here, as in UserWikisTable.WikiType, but code 1 is SHARED rather than
         * SUBSCRIBED. The two sets are separate interfaces and are not interchangeable.
         */
        public interface WorkspaceType {

            int PERSONAL = 0;
            int SHARED = 1;
        }

        public interface Columns extends ZOSBaseColumns {

            String WORKSPACE_ID = "workspace_id"; //No I18N
            String WORKSPACE_NAME = "workspace_name"; //No I18N
            String WORKSPACE_TYPE = "workspace_type"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            /**
             * IS_DEF_WORKSPACE maps to the shared is_default column string.
             */
            String IS_DEF_WORKSPACE = "is_default"; //No I18N
        }
    }

    public static final class HelpPageServicesTable {

        public static final String TABLE_NAME = "help_page_services"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_HELP_PAGE_SERVICES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HELP_PAGE_SERVICES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_HELP_PAGE_SERVICES; //No I18N

        private HelpPageServicesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String SERVICE_KEY = "service_key"; //No I18N
            /**
             * The constant says display name, but the column string is service_name.
             */
            String SERVICE_DISPLAY_NAME = "service_name"; //No I18N
        }
    }

    public static final class BooksOrganisationTable {

        public static final String TABLE_NAME = "books_org"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_BOOKS_ORG);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_ORG; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_ORG; //No I18N

        private BooksOrganisationTable() {
        }

        /**
         * Same five column strings as InvoiceOrganisationTable.Columns; only the table and path
         * differ.
         */
        public interface Columns extends ZOSBaseColumns {

            String ORG_ID = "org_id"; //No I18N
            String ORG_NAME = "org_name"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            String IS_DEF_ORG = "is_default"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class BooksModulesTable {

        public static final String TABLE_NAME = "books_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_BOOKS_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BOOKS_MODULES; //No I18N

        private BooksModulesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            /**
             * org_id matches by name the ORG_ID column of BooksOrganisationTable; no constraint
             * between them is declared here.
             */
            String ORG_ID = "org_id"; //No I18N
            String MODULE_NAME = "module_name"; //No I18N
        }
    }

    /**
     * Declared before InvoiceOrganisationTable, unlike the Books pair. The order of nested classes
     * has no effect, since each initializes on its own first use.
     */
    public static final class InvoiceModulesTable {

        public static final String TABLE_NAME = "invoice_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVOICE_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_MODULES; //No I18N

        private InvoiceModulesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            /**
             * org_id matches by name the ORG_ID column of InvoiceOrganisationTable.
             */
            String ORG_ID = "org_id"; //No I18N
            String MODULE_NAME = "module_name"; //No I18N
        }
    }

    public static final class InvoiceOrganisationTable {

        public static final String TABLE_NAME = "invoice_org"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_INVOICE_ORG);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_ORG; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_INVOICE_ORG; //No I18N

        private InvoiceOrganisationTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String ORG_ID = "org_id"; //No I18N
            String ORG_NAME = "org_name"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            String IS_DEF_ORG = "is_default"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class CampaignModulesTable {

        public static final String TABLE_NAME = "campaign_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CAMPAIGN_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN_MODULES; //No I18N

        private CampaignModulesTable() {
        }

        /**
         * Has is_enabled and display_order but no is_default constant, unlike several other tables
         * with a module or portal list.
         */
        public interface Columns extends ZOSBaseColumns {

            String MODULE_ID = "module_id"; //No I18N
            String MODULE_NAME = "module_name"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class ConnectorOrganisationTable {

        public static final String TABLE_NAME = "connector_org"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECTOR_ORG);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_ORG; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_ORG; //No I18N

        private ConnectorOrganisationTable() {
        }

        /**
         * Unlike the Books and Invoice organisation tables, it names no is_default column.
         */
        public interface Columns extends ZOSBaseColumns {

            String ORG_ID = "org_id"; //No I18N
            String ORG_NAME = "org_name"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class ConnectorModulesTable {

        public static final String TABLE_NAME = "connector_modules"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_CONNECTOR_MODULES);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_MODULES; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CONNECTOR_MODULES; //No I18N

        private ConnectorModulesTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String ORG_ID = "org_id"; //No I18N
            /**
             * Uses connector_id and connector_name rather than the module_id and module_name
             * pattern of the other module tables; org_id relates by name to
             * ConnectorOrganisationTable.
             */
            String CONNECTOR_ID = "connector_id"; //No I18N
            String CONNECTOR_NAME = "connector_name"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class UserAppsTable {

        public static final String TABLE_NAME = "user_apps"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_APPS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_APPS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_APPS; //No I18N

        private UserAppsTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String SERVICE_NAME = "service_name"; //No I18N
            String APP_ID = "app_id"; //No I18N
            /**
             * is_supported and is_enabled are separate columns, so an app row can carry either
             * flag independently.
             */
            String IS_SUPPORTED = "is_supported"; //No I18N
            String IS_ENABLED = "is_enabled"; //No I18N
            /**
             * The contract defines no set of values for sort_by.
             */
            String SORT_BY = "sort_by"; //No I18N
        }
    }

    public static final class WorkDriveTeamsTable {

        public static final String TABLE_NAME = "workdrive_teams"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_WORKDRIVE_TEAMS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_TEAMS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_TEAMS; //No I18N

        private WorkDriveTeamsTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String TEAM_ID = "team_id"; //No I18N
            String TEAM_NAME = "team_name"; //No I18N
            /**
             * IS_DEF_TEAM maps to the shared is_default column string.
             */
            String IS_DEF_TEAM = "is_default"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class WorkDriveFoldersTable {

        public static final String TABLE_NAME = "workdrive_folders"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_WORKDRIVE_FOLDERS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_FOLDERS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_WORKDRIVE_FOLDERS; //No I18N

        private WorkDriveFoldersTable() {
        }

        public interface Columns extends ZOSBaseColumns {

            String FOLDER_ID = "folder_id"; //No I18N
            String FOLDER_NAME = "folder_name"; //No I18N
            /**
             * team_id matches by name the TEAM_ID column of WorkDriveTeamsTable.
             */
            String TEAM_ID = "team_id"; //No I18N
            String DISPLAY_ORDER = "display_order"; //No I18N
        }
    }

    public static final class UserAccountsTable {

        public static final String TABLE_NAME = "user_accounts"; //No I18N
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_USER_ACCOUNTS);

        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_ACCOUNTS; //No I18N

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_USER_ACCOUNTS; //No I18N

        private UserAccountsTable() {
        }

        /**
         * A plain interface: the identifier column here is zuid, not the account_zuid that
         * ZOSBaseColumns gives other tables, and no _ID constant is inherited.
         */
        public interface Columns {

            String USER_ACCOUNT_ZUID = "zuid"; //No I18N
            String USER_ACCOUNT_ZOID = "zoid"; //No I18N
            /**
             * LANGUAGE_CODE and COUNTRY_CODE map to the columns language and country, without a
             * code suffix.
             */
            String LANGUAGE_CODE = "language"; //No I18N
            String COUNTRY_CODE = "country"; //No I18N
            String TIMEZONE = "timezone"; //No I18N
            String USER_ACCOUNT_EMAIL = "email"; //No I18N
            String FIRST_NAME = "first_name"; //No I18N
            String LAST_NAME = "last_name"; //No I18N
            /**
             * display_name is also the DISPLAY_NAME column string in MailAccountsTable.
             */
            String ACCOUNT_DISPLAY_NAME = "display_name"; //No I18N
        }
    }
}
