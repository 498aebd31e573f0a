/*
 * Exposes an encrypted SQLCipher database through Android's ContentProvider interface by turning
 * content URIs into table operations. A static UriMatcher maps each URI path to an integer code.
 * Every entry point (getType, query, insert, delete, update, bulkInsert) switches on that code to
 * pick a MIME type or table name, and codes a method does not list raise an exception, except in
 * bulkInsert, which hands them to the base class. Each data call first fetches the database
 * password from SecureKeyUtil and opens the database through the ZOSDBHelper set in onCreate, so
 * onCreate must run first. Single inserts pass per-table checks of required columns before a
 * shared helper writes the row and returns its URI; updates and bulk inserts notify observers of
 * the URI afterwards.
 */
package com.zoho.searchsdk.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.zoho.searchsdk.security.SecureKeyUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds no per-request state: the only instance field is the database helper, and all routing
 * lives in static constants, so concurrent calls share nothing but that helper.
 */
public class ZOSContentProvider extends ContentProvider {

    /**
     * Tag passed to ZOSLogger when a single-row insert fails and null is returned instead of a
     * URI.
     */
    private static final String LOG_TAG = "ZOSContentProvider";
    /**
     * Assigned once in onCreate and used without a null check by every query, insert, delete,
     * update and bulkInsert, then closed in shutdown; a call before onCreate would fail with
     * NullPointerException.
     */
    private ZOSDBHelper zosdbHelper;

    /**
     * Built once at class load. The match codes below are compile-time int constants inlined into
     * buildUriMatcher, so declaring the matcher above them does not leave any code read as zero.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    /**
     * Match codes follow one scheme: a base value for the whole-table path and base+1 for the same
     * path with a numeric segment. The user-accounts and user-apps tables also use base+2 for a
     * text segment. Codes must stay unique and must differ from UriMatcher.NO_MATCH (-1), which is
     * what unmatched URIs return and what sends them to the default branches.
     */
    private static final int USER_ACCOUNTS = 140;
    private static final int USER_ACCOUNTS_WITH_ID = 141;
    private static final int USER_ACCOUNTS_WITH_EMAIL = 142;

    /**
     * Codes used by getType for all three user-apps paths; query is the only data method in this
     * class that handles the numeric-id form.
     */
    private static final int USER_APPS = 10;
    private static final int USER_APPS_WITH_ID = 11;
    private static final int USER_APPS_WITH_NAME = 12;

    /**
     * Whole-table search history code; insert on it also writes a linked row into history_search
     * (see insertSearchHistory).
     */
    private static final int SEARCH_HISTORY = 20;
    private static final int SEARCH_HISTORY_WITH_ID = 21;

    private static final int USER_CONTACTS = 30;
    private static final int USER_CONTACTS_WITH_ID = 31;

    private static final int MAIL_ACCOUNTS = 40;
    private static final int MAIL_ACCOUNTS_WITH_ID = 41;

    private static final int MAIL_ACNT_FOLDERS = 50;
    private static final int MAIL_ACNT_FOLDERS_WITH_ID = 51;

    private static final int MAIL_ACNT_TAGS = 60;
    private static final int MAIL_ACNT_TAGS_WITH_ID = 61;

    private static final int DESK_PORTALS = 70;
    private static final int DESK_PORTALS_WITH_ID = 71;

    private static final int DESK_DEPARTMENTS = 80;
    private static final int DESK_DEPARTMENTS_WITH_ID = 81;

    private static final int DESK_MODULES = 90;
    private static final int DESK_MODULES_WITH_ID = 91;

    private static final int CRM_MODULES = 100;
    private static final int CRM_MODULES_WITH_ID = 101;

    private static final int CONNECT_PORTALS = 120;
    private static final int CONNECT_PORTALS_WITH_ID = 121;

    private static final int USER_WIKIS = 130;
    private static final int USER_WIKIS_WITH_ID = 131;

    /**
     * Code for the contacts_search table; bulkInsert is the only method here that writes to it
     * through this code.
     */
    private static final int CONTACTS_SEARCH = 150;
    private static final int CONTACTS_SEARCH_WITH_ID = 151;

    /**
     * Code for the history_search table; delete is the only data method here that accepts it, so
     * rows written by insertSearchHistory are removed through this URI.
     */
    private static final int HISTORY_SEARCH = 160;
    private static final int HISTORYSEARCH_WITH_ID = 161;

    /**
     * The second code is registered with the numeric "#" pattern in buildUriMatcher, so it matches
     * only digit segments despite its name.
     */
    private static final int SAVED_SEARCH = 170;
    private static final int SAVEDSEARCH_WITH_NAME = 171;

    private static final int PEOPLE_DEPARTMENTS = 180;
    private static final int PEOPLE_DEPARTMENTS_WITH_ID = 181;

    private static final int REPORTS_WORKSPACES = 190;
    private static final int REPORTS_WORKSPACES_WITH_ID = 191;

    private static final int HELP_PAGE_SERVICES = 200;
    private static final int HELP_PAGE_SERVICES_WITH_ID = 201;

    private static final int BOOKS_ORGANISATION = 210;
    private static final int BOOKS_ORGANISATION_WITH_ID = 211;

    private static final int BOOKS_MODULES = 220;
    private static final int BOOKS_MODULES_WITH_ID = 221;

    private static final int INVOICE_ORGANISATION = 230;
    private static final int INVOICE_ORGANISATION_WITH_ID = 231;

    private static final int CAMPAIGN_MODULES = 240;
    private static final int CAMPAIGN_MODULES_WITH_ID = 241;

    private static final int INVOICE_MODULES = 250;
    private static final int INVOICE_MODULES_WITH_ID = 251;

    private static final int CONNECTOR_ORGANISATION = 260;
    private static final int CONNECTOR_ORGANISATION_WITH_ID = 261;

    private static final int CONNECTOR_MODULES = 270;
    private static final int CONNECTOR_MODULES_WITH_ID = 271;

    private static final int WORKDRIVE_TEAMS = 280;
    private static final int WORKDRIVE_TEAMS_WITH_ID = 281;

    private static final int WORKDRIVE_FOLDERS = 290;
    private static final int WORKDRIVE_FOLDERS_WITH_ID = 291;

    /**
     * Registers every path under one authority. "#" matches a single segment made only of digits,
     * and "*" matches any single segment. A URI with more segments than a pattern, or with a path
     * never registered, returns NO_MATCH.
     */
    private static UriMatcher buildUriMatcher() {

        // NO_MATCH as the root code means the bare authority URI with no path also returns -1 and
        // lands in each method's default branch.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Every path shares this authority; a URI with any other authority never matches and falls
        // to the default branches.
        final String authority = ZOSDBContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, "useraccounts", USER_ACCOUNTS);
        matcher.addURI(authority, "useraccounts/#", USER_ACCOUNTS_WITH_ID);
        // The "#" entry is added before the "*" entry for the same prefix; UriMatcher tries
        // sibling entries in the order they were added, so a numeric segment resolves to the id
        // code rather than the text code.
        matcher.addURI(authority, "useraccounts/*", USER_ACCOUNTS_WITH_EMAIL);

        matcher.addURI(authority, "userapps", USER_APPS);
        matcher.addURI(authority, "userapps/#", USER_APPS_WITH_ID);
        // Same numeric-before-text ordering as the user accounts paths: "userapps/7" resolves to
        // USER_APPS_WITH_ID and "userapps/mail" to USER_APPS_WITH_NAME.
        matcher.addURI(authority, "userapps/*", USER_APPS_WITH_NAME);

        matcher.addURI(authority, "searchhistory", SEARCH_HISTORY);
        matcher.addURI(authority, "searchhistory/#", SEARCH_HISTORY_WITH_ID);

        matcher.addURI(authority, "usercontacts", USER_CONTACTS);
        matcher.addURI(authority, "usercontacts/#", USER_CONTACTS_WITH_ID);

        matcher.addURI(authority, "mailaccounts", MAIL_ACCOUNTS);
        matcher.addURI(authority, "mailaccounts/#", MAIL_ACCOUNTS_WITH_ID);

        matcher.addURI(authority, "mailfolders", MAIL_ACNT_FOLDERS);
        matcher.addURI(authority, "mailfolders/#", MAIL_ACNT_FOLDERS_WITH_ID);

        matcher.addURI(authority, "mailtags", MAIL_ACNT_TAGS);
        matcher.addURI(authority, "mailtags/#", MAIL_ACNT_TAGS_WITH_ID);

        matcher.addURI(authority, "deskportals", DESK_PORTALS);
        matcher.addURI(authority, "deskportals/#", DESK_PORTALS_WITH_ID);

        matcher.addURI(authority, "deskdepartments", DESK_DEPARTMENTS);
        matcher.addURI(authority, "deskdepartments/#", DESK_DEPARTMENTS_WITH_ID);

        matcher.addURI(authority, "deskmodules", DESK_MODULES);
        matcher.addURI(authority, "deskmodules/#", DESK_MODULES_WITH_ID);

        matcher.addURI(authority, "crmmodules", CRM_MODULES);
        matcher.addURI(authority, "crmmodules/#", CRM_MODULES_WITH_ID);

        matcher.addURI(authority, "connectportals", CONNECT_PORTALS);
        matcher.addURI(authority, "connectportals/#", CONNECT_PORTALS_WITH_ID);

        matcher.addURI(authority, "userwikis", USER_WIKIS);
        matcher.addURI(authority, "userwikis/#", USER_WIKIS_WITH_ID);

        matcher.addURI(authority, "contactssearch", CONTACTS_SEARCH);
        matcher.addURI(authority, "contactssearch/#", CONTACTS_SEARCH_WITH_ID);

        matcher.addURI(authority, "historysearch", HISTORY_SEARCH);
        matcher.addURI(authority, "historysearch/#", HISTORYSEARCH_WITH_ID);

        matcher.addURI(authority, "savedsearch", SAVED_SEARCH);
        // Uses "#", so "savedsearch/12" matches SAVEDSEARCH_WITH_NAME while "savedsearch/work"
        // returns NO_MATCH.
        matcher.addURI(authority, "savedsearch/#", SAVEDSEARCH_WITH_NAME);

        matcher.addURI(authority, "peopledepartments", PEOPLE_DEPARTMENTS);
        matcher.addURI(authority, "peopledepartments/#", PEOPLE_DEPARTMENTS_WITH_ID);

        matcher.addURI(authority, "reportsworkspaces", REPORTS_WORKSPACES);
        matcher.addURI(authority, "reportsworkspaces/#", REPORTS_WORKSPACES_WITH_ID);

        matcher.addURI(authority, "helppageservices", HELP_PAGE_SERVICES);
        matcher.addURI(authority, "helppageservices/#", HELP_PAGE_SERVICES_WITH_ID);

        // URI path names do not always equal table names: this path maps to the "books_modules"
        // table, and "booksorganisation" maps to "books_org" in the data methods.
        matcher.addURI(authority, "booksmodules", BOOKS_MODULES);
        matcher.addURI(authority, "booksmodules/#", BOOKS_MODULES_WITH_ID);

        matcher.addURI(authority, "booksorganisation", BOOKS_ORGANISATION);
        matcher.addURI(authority, "booksorganisation/#", BOOKS_ORGANISATION_WITH_ID);

        matcher.addURI(authority, "invoiceorganisation", INVOICE_ORGANISATION);
        matcher.addURI(authority, "invoiceorganisation/#", INVOICE_ORGANISATION_WITH_ID);

        matcher.addURI(authority, "invoicemodules", INVOICE_MODULES);
        matcher.addURI(authority, "invoicemodules/#", INVOICE_MODULES_WITH_ID);

        matcher.addURI(authority, "connectororganisation", CONNECTOR_ORGANISATION);
        matcher.addURI(authority, "connectororganisation/#", CONNECTOR_ORGANISATION_WITH_ID);

        // Paths are matched literally, so callers building URIs for the connector modules table
        // must use exactly this spelling, or they get NO_MATCH.
        matcher.addURI(authority, "connectornmodules", CONNECTOR_MODULES);
        matcher.addURI(authority, "connectornmodules/#", CONNECTOR_MODULES_WITH_ID);

        matcher.addURI(authority, "campaignmodules", CAMPAIGN_MODULES);
        matcher.addURI(authority, "campaignmodules/#", CAMPAIGN_MODULES_WITH_ID);

        matcher.addURI(authority, "workdriveteams", WORKDRIVE_TEAMS);
        matcher.addURI(authority, "workdriveteams/#", WORKDRIVE_TEAMS_WITH_ID);

        matcher.addURI(authority, "workdrivefolders", WORKDRIVE_FOLDERS);
        matcher.addURI(authority, "workdrivefolders/#", WORKDRIVE_FOLDERS_WITH_ID);
        // The matcher is returned fully built and never changed after class initialisation.
        return matcher;
    }


    /**
     * Only fetches the shared helper instance; no database is opened here, because each data call
     * opens it with a password read at call time. Returning true reports that the provider loaded.
     */
    @Override
    public boolean onCreate() {
        zosdbHelper = ZOSDBHelper.getInstance(getContext());
        return true;
    }

    /**
     * Reports a list type for whole-table URIs and for the text-segment forms (email and name),
     * and an item type for numeric-id forms. Unknown codes throw UnsupportedOperationException
     * rather than returning null.
     */
    @Override
    public String getType(Uri uri) {
        // Each table pairs its list and item types from its own ZOSDBContract entry; a table added
        // to buildUriMatcher needs cases here too, or getType throws for it.
        switch (URI_MATCHER.match(uri)) {
            case USER_ACCOUNTS:
            // The email form shares the list type with the whole table, so a caller cannot tell
            // from the type that a single address was requested.
            case USER_ACCOUNTS_WITH_EMAIL:
                return ZOSDBContract.UserAccountsTable.CONTENT_LIST_TYPE;
            case USER_ACCOUNTS_WITH_ID:
                return ZOSDBContract.UserAccountsTable.CONTENT_ITEM_TYPE;

            case USER_APPS:
            case USER_APPS_WITH_NAME:
                return ZOSDBContract.UserAppsTable.CONTENT_LIST_TYPE;
            case USER_APPS_WITH_ID:
                return ZOSDBContract.UserAppsTable.CONTENT_ITEM_TYPE;

            case SEARCH_HISTORY:
                return ZOSDBContract.SearchHistoryTable.CONTENT_LIST_TYPE;
            case SEARCH_HISTORY_WITH_ID:
                return ZOSDBContract.SearchHistoryTable.CONTENT_ITEM_TYPE;

            case USER_CONTACTS:
                return ZOSDBContract.UserContactsTable.CONTENT_LIST_TYPE;
            case USER_CONTACTS_WITH_ID:
                return ZOSDBContract.UserContactsTable.CONTENT_ITEM_TYPE;

            case MAIL_ACCOUNTS:
                return ZOSDBContract.MailAccountsTable.CONTENT_LIST_TYPE;
            case MAIL_ACCOUNTS_WITH_ID:
                return ZOSDBContract.MailAccountsTable.CONTENT_ITEM_TYPE;

            case MAIL_ACNT_FOLDERS:
                return ZOSDBContract.MailAcntFoldersTable.CONTENT_LIST_TYPE;
            case MAIL_ACNT_FOLDERS_WITH_ID:
                return ZOSDBContract.MailAcntFoldersTable.CONTENT_ITEM_TYPE;

            case MAIL_ACNT_TAGS:
                return ZOSDBContract.MailAcntTagsTable.CONTENT_LIST_TYPE;
            case MAIL_ACNT_TAGS_WITH_ID:
                return ZOSDBContract.MailAcntTagsTable.CONTENT_ITEM_TYPE;

            case DESK_PORTALS:
                return ZOSDBContract.DeskPortalsTable.CONTENT_LIST_TYPE;
            case DESK_PORTALS_WITH_ID:
                return ZOSDBContract.DeskPortalsTable.CONTENT_ITEM_TYPE;

            case DESK_DEPARTMENTS:
                return ZOSDBContract.DeskDepartmentsTable.CONTENT_LIST_TYPE;
            case DESK_DEPARTMENTS_WITH_ID:
                return ZOSDBContract.DeskDepartmentsTable.CONTENT_ITEM_TYPE;

            case DESK_MODULES:
                return ZOSDBContract.DeskModulesTable.CONTENT_LIST_TYPE;
            case DESK_MODULES_WITH_ID:
                return ZOSDBContract.DeskModulesTable.CONTENT_ITEM_TYPE;

            case CRM_MODULES:
                return ZOSDBContract.CRMModulesTable.CONTENT_LIST_TYPE;
            case CRM_MODULES_WITH_ID:
                return ZOSDBContract.CRMModulesTable.CONTENT_ITEM_TYPE;

            case CONNECT_PORTALS:
                return ZOSDBContract.ConnectPortalsTable.CONTENT_LIST_TYPE;
            case CONNECT_PORTALS_WITH_ID:
                return ZOSDBContract.ConnectPortalsTable.CONTENT_ITEM_TYPE;

            case USER_WIKIS:
                return ZOSDBContract.UserWikisTable.CONTENT_LIST_TYPE;
            case USER_WIKIS_WITH_ID:
                return ZOSDBContract.UserWikisTable.CONTENT_ITEM_TYPE;

            case CONTACTS_SEARCH:
                return ZOSDBContract.UserContactsSearchTable.CONTENT_LIST_TYPE;
            case CONTACTS_SEARCH_WITH_ID:
                return ZOSDBContract.UserContactsSearchTable.CONTENT_ITEM_TYPE;

            case HISTORY_SEARCH:
                return ZOSDBContract.HistorySearchTable.CONTENT_LIST_TYPE;
            case HISTORYSEARCH_WITH_ID:
                return ZOSDBContract.HistorySearchTable.CONTENT_ITEM_TYPE;

            case SAVED_SEARCH:
                return ZOSDBContract.HistorySearchTable.CONTENT_LIST_TYPE;
            case SAVEDSEARCH_WITH_NAME:
                return ZOSDBContract.HistorySearchTable.CONTENT_ITEM_TYPE;

            case PEOPLE_DEPARTMENTS:
                return ZOSDBContract.PeopleDepartmentsTable.CONTENT_LIST_TYPE;
            case PEOPLE_DEPARTMENTS_WITH_ID:
                return ZOSDBContract.PeopleDepartmentsTable.CONTENT_ITEM_TYPE;

            case REPORTS_WORKSPACES:
                return ZOSDBContract.ReportsWorkspacesTable.CONTENT_LIST_TYPE;
            case REPORTS_WORKSPACES_WITH_ID:
                return ZOSDBContract.ReportsWorkspacesTable.CONTENT_ITEM_TYPE;

            case HELP_PAGE_SERVICES:
                return ZOSDBContract.HelpPageServicesTable.CONTENT_LIST_TYPE;
            case HELP_PAGE_SERVICES_WITH_ID:
                return ZOSDBContract.HelpPageServicesTable.CONTENT_ITEM_TYPE;

            case BOOKS_ORGANISATION:
                return ZOSDBContract.BooksOrganisationTable.CONTENT_LIST_TYPE;
            case BOOKS_ORGANISATION_WITH_ID:
                return ZOSDBContract.BooksOrganisationTable.CONTENT_ITEM_TYPE;

            case BOOKS_MODULES:
                return ZOSDBContract.BooksModulesTable.CONTENT_LIST_TYPE;
            case BOOKS_MODULES_WITH_ID:
                return ZOSDBContract.BooksModulesTable.CONTENT_ITEM_TYPE;

            case INVOICE_ORGANISATION:
                return ZOSDBContract.InvoiceOrganisationTable.CONTENT_LIST_TYPE;
            case INVOICE_ORGANISATION_WITH_ID:
                return ZOSDBContract.InvoiceOrganisationTable.CONTENT_ITEM_TYPE;

            case CAMPAIGN_MODULES:
                return ZOSDBContract.CampaignModulesTable.CONTENT_LIST_TYPE;
            case CAMPAIGN_MODULES_WITH_ID:
                return ZOSDBContract.CampaignModulesTable.CONTENT_ITEM_TYPE;

            case INVOICE_MODULES:
                return ZOSDBContract.InvoiceModulesTable.CONTENT_LIST_TYPE;
            case INVOICE_MODULES_WITH_ID:
                return ZOSDBContract.InvoiceModulesTable.CONTENT_ITEM_TYPE;

            case CONNECTOR_ORGANISATION:
                return ZOSDBContract.ConnectorOrganisationTable.CONTENT_LIST_TYPE;
            case CONNECTOR_ORGANISATION_WITH_ID:
                return ZOSDBContract.ConnectorOrganisationTable.CONTENT_ITEM_TYPE;

            case CONNECTOR_MODULES:
                return ZOSDBContract.ConnectorModulesTable.CONTENT_LIST_TYPE;
            case CONNECTOR_MODULES_WITH_ID:
                return ZOSDBContract.ConnectorModulesTable.CONTENT_ITEM_TYPE;

            case WORKDRIVE_TEAMS:
                return ZOSDBContract.WorkDriveTeamsTable.CONTENT_LIST_TYPE;
            case WORKDRIVE_TEAMS_WITH_ID:
                return ZOSDBContract.WorkDriveTeamsTable.CONTENT_ITEM_TYPE;

            case WORKDRIVE_FOLDERS:
                return ZOSDBContract.WorkDriveFoldersTable.CONTENT_LIST_TYPE;
            case WORKDRIVE_FOLDERS_WITH_ID:
                return ZOSDBContract.WorkDriveFoldersTable.CONTENT_ITEM_TYPE;


            // Also reached by NO_MATCH (-1), so the bare authority URI or a misspelled path throws
            // here.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    /**
     * Opens a readable database and passes projection, selection, arguments and sort order
     * straight to SQLite, with no grouping or having clause. Only whole-table codes and
     * USER_APPS_WITH_ID are handled; other id or text forms, HISTORY_SEARCH and CONTACTS_SEARCH
     * throw IllegalArgumentException. The caller owns the returned cursor and must close it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor cursor;
        // The password is read on every call, so whatever SecureKeyUtil returns at that moment is
        // what opens the database.
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        // The readable handle comes from the shared helper, so query, insert, delete, update and
        // bulkInsert all work on the same underlying database.
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getReadableDatabase(encryptedDBPassword);
        switch (URI_MATCHER.match(uri)) {
            case USER_ACCOUNTS:
                // A null projection returns all columns, and a null selection returns every row,
                // as SQLiteDatabase.query defines.
                cursor = sqLiteDatabase.query("user_accounts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case SEARCH_HISTORY:
                // This reads search_history, not history_search; the linked rows written by
                // insertSearchHistory cannot be read through this provider's query.
                cursor = sqLiteDatabase.query("search_history", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case USER_APPS:
                cursor = sqLiteDatabase.query("user_apps", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case USER_APPS_WITH_ID:
                // The id path replaces whatever selection and arguments the caller passed. For
                // "userapps/7", ContentUris.parseId gives 7, so the query runs with "_id=?" and
                // ["7"] and ignores any caller filter.
                selection = "_id=?";
                // Binding the id as an argument rather than concatenating it keeps the value out
                // of the SQL text.
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = sqLiteDatabase.query("user_apps", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case USER_CONTACTS:
                cursor = sqLiteDatabase.query("user_contacts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case MAIL_ACCOUNTS:
                cursor = sqLiteDatabase.query("mail_accounts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case MAIL_ACNT_FOLDERS:
                cursor = sqLiteDatabase.query("mail_folders", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case MAIL_ACNT_TAGS:
                cursor = sqLiteDatabase.query("mail_tags", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DESK_PORTALS:
                cursor = sqLiteDatabase.query("desk_portals", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DESK_DEPARTMENTS:
                cursor = sqLiteDatabase.query("desk_departments", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DESK_MODULES:
                cursor = sqLiteDatabase.query("desk_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CRM_MODULES:
                cursor = sqLiteDatabase.query("crm_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONNECT_PORTALS:
                cursor = sqLiteDatabase.query("connect_portals", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case USER_WIKIS:
                cursor = sqLiteDatabase.query("user_wikis", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case SAVED_SEARCH:
                cursor = sqLiteDatabase.query("saved_search", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case PEOPLE_DEPARTMENTS:
                cursor = sqLiteDatabase.query("people_departments", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case REPORTS_WORKSPACES:
                cursor = sqLiteDatabase.query("reports_workspaces", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case HELP_PAGE_SERVICES:
                cursor = sqLiteDatabase.query("help_page_services", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case BOOKS_ORGANISATION:
                cursor = sqLiteDatabase.query("books_org", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case BOOKS_MODULES:
                cursor = sqLiteDatabase.query("books_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case INVOICE_ORGANISATION:
                cursor = sqLiteDatabase.query("invoice_org", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CAMPAIGN_MODULES:
                cursor = sqLiteDatabase.query("campaign_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case INVOICE_MODULES:
                cursor = sqLiteDatabase.query("invoice_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONNECTOR_ORGANISATION:
                cursor = sqLiteDatabase.query("connector_org", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONNECTOR_MODULES:
                cursor = sqLiteDatabase.query("connector_modules", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case WORKDRIVE_TEAMS:
                cursor = sqLiteDatabase.query("workdrive_teams", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case WORKDRIVE_FOLDERS:
                cursor = sqLiteDatabase.query("workdrive_folders", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            // Uses IllegalArgumentException here, while getType, delete and update use
            // UnsupportedOperationException for unknown URIs; callers catching one type will not
            // catch the other.
            default:
                throw new IllegalArgumentException("Can't Query Unknown URI: " + uri);
        }
        // Can only be a cursor from one of the cases, since every other path throws before this
        // point.
        return cursor;
    }

    /**
     * Routes each whole-table code to a method that checks required columns, then writes. Id and
     * text forms, HISTORY_SEARCH and CONTACTS_SEARCH throw IllegalArgumentException. A successful
     * insert returns the request URI with the new row id appended; a database failure returns null
     * instead of throwing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        switch (URI_MATCHER.match(uri)) {

            case USER_APPS:
                return insertUserApps(uri, contentValues);
            case USER_CONTACTS:
                return insertUserContacts(uri, contentValues);
            case MAIL_ACCOUNTS:
                return insertMailAccounts(uri, contentValues);
            case MAIL_ACNT_FOLDERS:
                return insertMailAcntFolders(uri, contentValues);
            case MAIL_ACNT_TAGS:
                return insertMailAcntTags(uri, contentValues);
            case CRM_MODULES:
                return insertCRMModules(uri, contentValues);
            case DESK_PORTALS:
                return insertDeskPortals(uri, contentValues);
            case DESK_DEPARTMENTS:
                return insertDeskDepartments(uri, contentValues);
            case DESK_MODULES:
                return insertDeskModules(uri, contentValues);
            case CONNECT_PORTALS:
                return insertConnectPortals(uri, contentValues);
            case USER_WIKIS:
                return insertUserWikis(uri, contentValues);
            case USER_ACCOUNTS:
                return insertUserAccounts(uri, contentValues);
            case SAVED_SEARCH:
                return insertSavedSearch(uri, contentValues);
            case PEOPLE_DEPARTMENTS:
                return insertPeopleDepartment(uri, contentValues);
            case REPORTS_WORKSPACES:
                return insertReportsWorkspaces(uri, contentValues);
            case HELP_PAGE_SERVICES:
                return insertHelpPageServices(uri, contentValues);
            case BOOKS_ORGANISATION:
                return insertBooksOrganisation(uri, contentValues);
            case BOOKS_MODULES:
                return insertBooksModules(uri, contentValues);
            case INVOICE_ORGANISATION:
                return insertInvoiceOrganisation(uri, contentValues);
            case CAMPAIGN_MODULES:
                return insertCampaignModules(uri, contentValues);
            case INVOICE_MODULES:
                return insertInvoiceModules(uri, contentValues);
            case CONNECTOR_ORGANISATION:
                return insertConnectorOrganisation(uri, contentValues);
            case CONNECTOR_MODULES:
                return insertConnectorModules(uri, contentValues);
            case WORKDRIVE_TEAMS:
                return insertWorkDriveTeams(uri, contentValues);
            case WORKDRIVE_FOLDERS:
                return insertWorkDriveFolders(uri, contentValues);
            // Search history is the only single insert that writes two tables; every other case
            // goes through insertInTable.
            case SEARCH_HISTORY:
                return insertSearchHistory(uri, contentValues);
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    /**
     * Writes the caller's row into search_history, then a companion row into history_search keyed
     * by the new id. Example: account_zuid 5 and search_query "report" inserted as row 12 yields a
     * history_search row with search_id 12, search_query "report", mention_user_mail_id "" and
     * delete_criteria "sksdk_12", and returns the URI ending in /12.
     */
    private Uri insertSearchHistory(Uri uri, ContentValues contentValues) {
        // getAsLong converts numeric strings as well as numbers and returns null when the key is
        // absent or unconvertible; -1 is treated as not set, while 0 passes.
        Long accZuid = contentValues.getAsLong("account_zuid");
        if (accZuid == null || accZuid == -1) {
            // The check runs before the database is opened, so a rejected call writes nothing.
            throw new IllegalArgumentException("ZUID can't not be empty");
        }
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getWritableDatabase(encryptedDBPassword);
        // The whole caller ContentValues goes into search_history, so every key in it must be a
        // column of that table for the insert to succeed.
        long id = sqLiteDatabase.insert("search_history", null, contentValues);
        // SQLiteDatabase.insert reports failure as -1 rather than throwing, and nothing is written
        // to history_search in that case.
        if (id == -1) {
            ZOSLogger.e(LOG_TAG, "Failed to insert row for " + uri);
            return null;
        }

        // Read from the caller's values after the first insert; they decide whether the companion
        // row is written and what it holds.
        String mentionZUID = contentValues.getAsString("mention_zuid");
        String mentionId = contentValues.getAsString("mention_user_mail_id");
        String searchQuery = contentValues.getAsString("search_query");


        ContentValues contentValues1 = new ContentValues();

        // Links the companion row to the search_history row just created.
        contentValues1.put("search_id", id);
        boolean isSearchTypeQuery = false;

        // An empty search_query counts as absent, so "" does not make this a query-type search.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            isSearchTypeQuery = true;
            contentValues1.put("search_query", searchQuery);
        }
        // With no usable query, any non-null mention_user_mail_id, even "", is enough to continue.
        // Only null query (or "") together with a null mention id takes this branch.
        if (!isSearchTypeQuery && mentionId == null) {
            ZOSLogger.e(LOG_TAG, "Search query can't be empty");
            // Removes the search_history row written above by its rowid, so this rejected path
            // leaves no search_history row behind before returning null.
            sqLiteDatabase.delete("search_history", "rowid=?", new String[]{String.valueOf(id)});
            return null;
        }
        // Normalises a null or empty mention id to "", which can happen here only when
        // search_query was non-empty.
        if (mentionId == null || mentionId.isEmpty()) {
            mentionId = "";
        }
        // mention_zuid is stored as given, including null when the caller did not supply it.
        contentValues1.put("mention_zuid", mentionZUID);
        contentValues1.put("mention_user_mail_id", mentionId);
        // Builds a text value from the parent id, for row 12 "sksdk_12", which a delete on
        // HISTORY_SEARCH can select on to remove the rows for one search.
        contentValues1.put("delete_criteria", "sksdk_" + id);

        // The result of this second insert is not checked, so the method returns the
        // search_history URI even if this row is not written.
        sqLiteDatabase.insert("history_search", null, contentValues1);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Requires a zuid that is present and not -1 before delegating; every other column is passed
     * through unchecked.
     */
    private Uri insertUserAccounts(Uri uri, ContentValues contentValues) {

        Long zuid = contentValues.getAsLong("zuid");
        if (zuid == null || zuid == -1) {
            throw new IllegalArgumentException("ZUID can't not be empty");
        }
        return insertInTable(uri, "user_accounts", null, contentValues);
    }

    /**
     * Only checks that service_name is present; an empty string passes.
     */
    private Uri insertUserApps(Uri uri, ContentValues contentValues) {

        String serviceName = contentValues.getAsString("service_name");
        if (serviceName == null) {
            throw new IllegalArgumentException("Service Name can't not be empty");
        }
        return insertInTable(uri, "user_apps", null, contentValues);
    }

    /**
     * Requires contact_zuid present and not -1; this single-row path does not write the
     * contacts_search row that bulkInsert writes for the same table.
     */
    private Uri insertUserContacts(Uri uri, ContentValues contentValues) {
        Long contactId = contentValues.getAsLong("contact_zuid");
        if (contactId == null || contactId == -1) {
            throw new IllegalArgumentException("Contact ID Can't be Empty");
        }
        return insertInTable(uri, "user_contacts", null, contentValues);
    }

    /**
     * Needs both a usable account_id and a non-null email_address; either one missing rejects the
     * row with IllegalArgumentException before any database work.
     */
    private Uri insertMailAccounts(Uri uri, ContentValues contentValues) {

        Long accId = contentValues.getAsLong("account_id");
        String primaryId = contentValues.getAsString("email_address");
        if (accId == null || accId == -1 || primaryId == null) {
            throw new IllegalArgumentException("Account ID or Email Address Can't be Empty");
        }
        return insertInTable(uri, "mail_accounts", null, contentValues);
    }

    /**
     * Requires folder_id present and not -1, and folder_name non-null; an empty folder name still
     * passes.
     */
    private Uri insertMailAcntFolders(Uri uri, ContentValues contentValues) {

        Long foldId = contentValues.getAsLong("folder_id");
        String foldName = contentValues.getAsString("folder_name");
        if ((foldId == null || foldId == -1 || foldName == null)) {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri, "mail_folders", null, contentValues);
    }

    /**
     * Same rule as folders, applied to tag_id and tag_name, and it throws the same exception
     * message.
     */
    private Uri insertMailAcntTags(Uri uri, ContentValues contentValues) {
        Long tagId = contentValues.getAsLong("tag_id");
        String tagName = contentValues.getAsString("tag_name");

        if (tagId == null || tagId == -1 || tagName == null) {
            throw new IllegalArgumentException("Folder ID Folder Name Can't be Empty");
        }
        return insertInTable(uri, "mail_tags", null, contentValues);
    }

    /**
     * Requires module_id present and not -1, and a non-null module_name.
     */
    private Uri insertCRMModules(Uri uri, ContentValues contentValues) {

        Long mId = contentValues.getAsLong("module_id");
        String mName = contentValues.getAsString("module_name");

        if ((mId == null) || (mId == -1) || (mName == null)) {
            throw new IllegalArgumentException("Module ID or Module Name Can't be Empty");
        }
        return insertInTable(uri, "crm_modules", null, contentValues);
    }

    /**
     * Requires portal_id present and not -1, and a non-null portal_name; an update on DESK_PORTALS
     * later skips these checks.
     */
    private Uri insertDeskPortals(Uri uri, ContentValues contentValues) {
        Long portalId = contentValues.getAsLong("portal_id");
        String portalName = contentValues.getAsString("portal_name");

        if (portalId == null || portalId == -1 || portalName == null) {
            throw new IllegalArgumentException("Portal ID or Portal Name Can't be Empty");
        }
        return insertInTable(uri, "desk_portals", null, contentValues);
    }

    /**
     * All three values are required: portal_id and dept_id must be present and not -1, and
     * dept_name non-null.
     */
    private Uri insertDeskDepartments(Uri uri, ContentValues contentValues) {
        Long portalId = contentValues.getAsLong("portal_id");
        Long deptId = contentValues.getAsLong("dept_id");
        String deptName = contentValues.getAsString("dept_name");
        if (portalId == null || deptId == null || portalId == -1 || deptId == -1 || deptName == null) {
            throw new IllegalArgumentException("Portal ID or Department ID or Department Name Can't be Empty");
        }
        return insertInTable(uri, "desk_departments", null, contentValues);
    }

    /**
     * Same three-part rule as desk departments, using module_id and module_name alongside
     * portal_id.
     */
    private Uri insertDeskModules(Uri uri, ContentValues contentValues) {
        Long portalId = contentValues.getAsLong("portal_id");
        Long modId = contentValues.getAsLong("module_id");
        String modName = contentValues.getAsString("module_name");
        if (portalId == null || modId == null || portalId == -1 || modId == -1 || modName == null) {
            throw new IllegalArgumentException("Portal ID or Module ID or Module Name Can't be Empty");
        }
        return insertInTable(uri, "desk_modules", null, contentValues);
    }

    /**
     * Same rule as desk portals, written to connect_portals.
     */
    private Uri insertConnectPortals(Uri uri, ContentValues contentValues) {
        Long portalId = contentValues.getAsLong("portal_id");
        String portalName = contentValues.getAsString("portal_name");
        if (portalId == null || portalId == -1 || portalName == null) {
            throw new IllegalArgumentException("Portal ID or Portal Name Can't be Empty");
        }
        return insertInTable(uri, "connect_portals", null, contentValues);
    }

    /**
     * Requires wiki_id present and not -1, and a non-null wiki_name.
     */
    private Uri insertUserWikis(Uri uri, ContentValues contentValues) {
        Long wikiId = contentValues.getAsLong("wiki_id");
        String wikiName = contentValues.getAsString("wiki_name");
        if (wikiId == null || wikiId == -1 || wikiName == null) {
            throw new IllegalArgumentException("Wiki ID or Wiki Name Can't be Empty");
        }
        return insertInTable(uri, "user_wikis", null, contentValues);
    }

    /**
     * Only the name is checked, and only for null; an empty name is accepted.
     */
    private Uri insertSavedSearch(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("saved_search_name");
        if (name == null) {
            throw new IllegalArgumentException("Saved Search Name Can't be Empty");
        }
        return insertInTable(uri, "saved_search", null, contentValues);
    }

    /**
     * Requires department_id present and not -1 and a non-null department_name. An empty name
     * passes here, though bulkInsert skips it for the same table.
     */
    private Uri insertPeopleDepartment(Uri uri, ContentValues contentValues) {
        Long departmentID = contentValues.getAsLong("department_id");
        String departmentName = contentValues.getAsString("department_name");
        if (departmentID == null || departmentID == -1 || departmentName == null) {
            throw new IllegalArgumentException("Department ID or Department Name Can't be Empty");
        }
        return insertInTable(uri, "people_departments", null, contentValues);
    }

    /**
     * Requires workspace_id present and not -1, and a non-null workspace_name.
     */
    private Uri insertReportsWorkspaces(Uri uri, ContentValues contentValues) {
        Long workspaceId = contentValues.getAsLong("workspace_id");
        String workspaceName = contentValues.getAsString("workspace_name");
        if (workspaceId == null || workspaceId == -1 || workspaceName == null) {
            throw new IllegalArgumentException("Workspace ID or Workspace Name Can't be Empty");
        }
        return insertInTable(uri, "reports_workspaces", null, contentValues);
    }

    /**
     * Both service_key and service_name must be non-null. bulkInsert on this table checks only
     * service_name and also rejects empty strings.
     */
    private Uri insertHelpPageServices(Uri uri, ContentValues contentValues) {
        String serviceKey = contentValues.getAsString("service_key");
        String serviceName = contentValues.getAsString("service_name");

        if (serviceKey == null || serviceName == null) {
            throw new IllegalArgumentException("Service key or Service display name can't be Empty");
        }
        return insertInTable(uri, "help_page_services", null, contentValues);
    }

    /**
     * Reads org_id as a string, so a numeric value passes too, because getAsString converts it
     * with toString; only absence counts as missing.
     */
    private Uri insertBooksOrganisation(Uri uri, ContentValues contentValues) {
        String orgId = contentValues.getAsString("org_id");
        String orgname = contentValues.getAsString("org_name");

        if (orgId == null || orgname == null) {
            throw new IllegalArgumentException("Org id key or Org name can't be Empty");
        }
        return insertInTable(uri, "books_org", null, contentValues);
    }

    /**
     * Requires both org_id and module_name, though the exception message mentions only the module
     * name.
     */
    private Uri insertBooksModules(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("module_name");

        if (contentValues.getAsString("org_id") == null || name == null) {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri, "books_modules", null, contentValues);
    }

    /**
     * Same two-column rule as books modules, written to invoice_modules.
     */
    private Uri insertInvoiceModules(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("module_name");

        if (contentValues.getAsString("org_id") == null || name == null) {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri, "invoice_modules", null, contentValues);
    }

    /**
     * Only module_name is required; no organisation id is checked for this table.
     */
    private Uri insertCampaignModules(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("module_name");

        if (name == null) {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri, "campaign_modules", null, contentValues);
    }

    /**
     * Requires org_id and org_name, both read as strings, so numeric ids pass.
     */
    private Uri insertInvoiceOrganisation(Uri uri, ContentValues contentValues) {
        String id = contentValues.getAsString("org_id");
        String name = contentValues.getAsString("org_name");

        if (id == null || name == null) {
            throw new IllegalArgumentException("Organisation ID or name can't be Empty");
        }
        return insertInTable(uri, "invoice_org", null, contentValues);
    }

    /**
     * Same rule as invoice organisations, written to connector_org.
     */
    private Uri insertConnectorOrganisation(Uri uri, ContentValues contentValues) {
        String id = contentValues.getAsString("org_id");
        String name = contentValues.getAsString("org_name");

        if (id == null || name == null) {
            throw new IllegalArgumentException("Organisation ID or name can't be Empty");
        }
        return insertInTable(uri, "connector_org", null, contentValues);
    }

    /**
     * Three values are required: org_id, connector_name and connector_id, the last held in
     * displayName.
     */
    private Uri insertConnectorModules(Uri uri, ContentValues contentValues) {
        String id = contentValues.getAsString("org_id");
        String name = contentValues.getAsString("connector_name");
        String displayName = contentValues.getAsString("connector_id");

        if (id == null || name == null || displayName == null) {
            throw new IllegalArgumentException("Module name can't be Empty");
        }
        return insertInTable(uri, "connector_modules", null, contentValues);
    }

    /**
     * Requires team_name and team_id, both read as strings, so a numeric team id passes.
     */
    private Uri insertWorkDriveTeams(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("team_name");
        String id = contentValues.getAsString("team_id");

        if (name == null || id == null) {
            throw new IllegalArgumentException("Team name or ID can't be Empty");
        }
        return insertInTable(uri, "workdrive_teams", null, contentValues);
    }

    /**
     * Requires team_id alongside folder_name and folder_id, so every folder row carries the id of
     * a team.
     */
    private Uri insertWorkDriveFolders(Uri uri, ContentValues contentValues) {
        String name = contentValues.getAsString("folder_name");
        String id = contentValues.getAsString("folder_id");
        String tid = contentValues.getAsString("team_id");

        if (tid == null || name == null || id == null) {
            throw new IllegalArgumentException("Folder name can't be Empty");
        }
        return insertInTable(uri, "workdrive_folders", null, contentValues);
    }

    /**
     * Shared writer for all single inserts except search history. It opens a writable database
     * with the current password, inserts, and on success returns the request URI with the row id
     * appended, for example ".../useraccounts" with row 9 becomes ".../useraccounts/9". Every
     * caller in this class passes null for nullColumnHack.
     */
    private Uri insertInTable(Uri uri, String tableName, String nullColumnHack, ContentValues contentValues) {
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getWritableDatabase(encryptedDBPassword);
        long id = sqLiteDatabase.insert(tableName, nullColumnHack, contentValues);
        // A failed insert is logged and reported as null rather than thrown, so callers must check
        // the returned URI.
        if (id == -1) {
            ZOSLogger.e(LOG_TAG, "Failed to insert row for " + uri);
            return null;
        }
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Passes the selection and its arguments straight to SQLite and returns the number of rows
     * removed; a null selection deletes every row of the table. Only whole-table codes are
     * accepted, HISTORY_SEARCH included, and any other code throws UnsupportedOperationException.
     */
    @Override
    public int delete(Uri uri, String s, String[] strings) {
        int rowsDeleted;
        // Matched before the database is opened, but the password fetch and open still happen
        // before the default branch throws.
        int match = URI_MATCHER.match(uri);
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getWritableDatabase(encryptedDBPassword);
        switch (match) {
            case USER_ACCOUNTS:
                rowsDeleted = sqLiteDatabase.delete("user_accounts", s, strings);
                break;
            case USER_APPS:
                rowsDeleted = sqLiteDatabase.delete("user_apps", s, strings);
                break;
            case SEARCH_HISTORY:
                // Deleting search history rows leaves their history_search partners in place;
                // those are removed separately through HISTORY_SEARCH.
                rowsDeleted = sqLiteDatabase.delete("search_history", s, strings);
                break;
            case USER_CONTACTS:
                rowsDeleted = sqLiteDatabase.delete("user_contacts", s, strings);
                break;
            case MAIL_ACCOUNTS:
                rowsDeleted = sqLiteDatabase.delete("mail_accounts", s, strings);
                break;
            case MAIL_ACNT_FOLDERS:
                rowsDeleted = sqLiteDatabase.delete("mail_folders", s, strings);
                break;
            case MAIL_ACNT_TAGS:
                rowsDeleted = sqLiteDatabase.delete("mail_tags", s, strings);
                break;
            case DESK_PORTALS:
                rowsDeleted = sqLiteDatabase.delete("desk_portals", s, strings);
                break;
            case DESK_DEPARTMENTS:
                rowsDeleted = sqLiteDatabase.delete("desk_departments", s, strings);
                break;
            case DESK_MODULES:
                rowsDeleted = sqLiteDatabase.delete("desk_modules", s, strings);
                break;
            case CRM_MODULES:
                rowsDeleted = sqLiteDatabase.delete("crm_modules", s, strings);
                break;
            case CONNECT_PORTALS:
                rowsDeleted = sqLiteDatabase.delete("connect_portals", s, strings);
                break;
            case USER_WIKIS:
                rowsDeleted = sqLiteDatabase.delete("user_wikis", s, strings);
                break;
            case HISTORY_SEARCH:
                // The only data method here that accepts HISTORY_SEARCH, so it is the way to
                // remove rows written by insertSearchHistory.
                rowsDeleted = sqLiteDatabase.delete("history_search", s, strings);
                break;
            case SAVED_SEARCH:
                rowsDeleted = sqLiteDatabase.delete("saved_search", s, strings);
                break;
            case PEOPLE_DEPARTMENTS:
                rowsDeleted = sqLiteDatabase.delete("people_departments", s, strings);
                break;
            case REPORTS_WORKSPACES:
                rowsDeleted = sqLiteDatabase.delete("reports_workspaces", s, strings);
                break;
            case HELP_PAGE_SERVICES:
                rowsDeleted = sqLiteDatabase.delete("help_page_services", s, strings);
                break;
            case BOOKS_ORGANISATION:
                rowsDeleted = sqLiteDatabase.delete("books_org", s, strings);
                break;
            case BOOKS_MODULES:
                rowsDeleted = sqLiteDatabase.delete("books_modules", s, strings);
                break;
            case INVOICE_ORGANISATION:
                rowsDeleted = sqLiteDatabase.delete("invoice_org", s, strings);
                break;
            case INVOICE_MODULES:
                rowsDeleted = sqLiteDatabase.delete("invoice_modules", s, strings);
                break;
            case CAMPAIGN_MODULES:
                rowsDeleted = sqLiteDatabase.delete("campaign_modules", s, strings);
                break;
            case CONNECTOR_ORGANISATION:
                rowsDeleted = sqLiteDatabase.delete("connector_org", s, strings);
                break;
            case CONNECTOR_MODULES:
                rowsDeleted = sqLiteDatabase.delete("connector_modules", s, strings);
                break;
            case WORKDRIVE_TEAMS:
                rowsDeleted = sqLiteDatabase.delete("workdrive_teams", s, strings);
                break;
            case WORKDRIVE_FOLDERS:
                rowsDeleted = sqLiteDatabase.delete("workdrive_folders", s, strings);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Always a count from one of the cases; every unmatched code throws before this line.
        return rowsDeleted;
    }

    /**
     * Handles ten whole-table codes and throws UnsupportedOperationException for the rest. Values
     * and selection go straight to SQLite without the column checks applied on insert. The
     * returned count is the number of rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int rowsUpdated;
        int match = URI_MATCHER.match(uri);
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getWritableDatabase(encryptedDBPassword);
        switch (match) {
            case USER_CONTACTS:
                rowsUpdated = sqLiteDatabase.update("user_contacts", contentValues, selection, selectionArgs);
                break;
            case MAIL_ACCOUNTS:
                rowsUpdated = sqLiteDatabase.update("mail_accounts", contentValues, selection, selectionArgs);
                break;
            case DESK_PORTALS:
                rowsUpdated = sqLiteDatabase.update("desk_portals", contentValues, selection, selectionArgs);
                break;
            case CONNECT_PORTALS:
                rowsUpdated = sqLiteDatabase.update("connect_portals", contentValues, selection, selectionArgs);
                break;
            case USER_WIKIS:
                rowsUpdated = sqLiteDatabase.update("user_wikis", contentValues, selection, selectionArgs);
                break;
            case REPORTS_WORKSPACES:
                rowsUpdated = sqLiteDatabase.update("reports_workspaces", contentValues, selection, selectionArgs);
                break;
            case BOOKS_ORGANISATION:
                rowsUpdated = sqLiteDatabase.update("books_org", contentValues, selection, selectionArgs);
                break;
            case INVOICE_ORGANISATION:
                rowsUpdated = sqLiteDatabase.update("invoice_org", contentValues, selection, selectionArgs);
                break;
            case CAMPAIGN_MODULES:
                rowsUpdated = sqLiteDatabase.update("campaign_modules", contentValues, selection, selectionArgs);
                break;
            case CONNECTOR_ORGANISATION:
                rowsUpdated = sqLiteDatabase.update("connector_org", contentValues, selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Observers are told only when at least one row changed, so an update matching nothing is
        // silent. getContext is non-null once the provider has been created.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    /**
     * Handles user contacts, people departments, contacts search and help page services, each in
     * its own transaction. Rows failing a check, or whose insert returns -1, are skipped rather
     * than aborting the batch, and the return value counts only rows actually inserted. Other
     * codes go to ContentProvider.bulkInsert, which calls insert for each value, so its checks and
     * exceptions apply there.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The writable database is opened before the code is matched, so even the fallback path
        // pays for the open.
        String encryptedDBPassword = SecureKeyUtil.getEncryptedDBPassword();
        SQLiteDatabase sqLiteDatabase = zosdbHelper.getWritableDatabase(encryptedDBPassword);
        int rowsInserted;
        long retInsert;
        int match = URI_MATCHER.match(uri);
        switch (match) {
            case USER_CONTACTS:
                // Until setTransactionSuccessful runs, nothing in this batch is committed; an
                // exception in the loop rolls back every row of this call, including rows already
                // counted.
                sqLiteDatabase.beginTransaction();
                try {
                    rowsInserted = 0;
                    // A missing contact_zuid or one of -1 skips the row. All rows are still committed
                    // together at the end of the loop.
                    for (ContentValues value : values) {
                        Long cId = value.getAsLong("contact_zuid");
                        if (cId != null && cId != -1) {
                            retInsert = sqLiteDatabase.insert("user_contacts", null, value);
                            if (retInsert != -1) {
                                rowsInserted++;
                                // Joins the name parts with single spaces, skipping empty last and
                                // nick names. First "Ana", last "Ruiz", nick "" gives "Ana Ruiz";
                                // a null first name with last "Ruiz" gives " Ruiz", with a leading
                                // space.
                                StringBuilder names = new StringBuilder();
                                String fName = value.getAsString("first_name");
                                String lName = value.getAsString("last_name");
                                String nName = value.getAsString("nick_name");
                                String email = value.getAsString("email_address");

                                // The first name is only checked for null, so an empty first name
                                // adds nothing, and no separator is placed before it.
                                if (fName != null) {
                                    names.append(fName);
                                }
                                if (lName != null && !lName.isEmpty()) {
                                    names.append(" ");
                                    names.append(lName);

                                }
                                if (nName != null && !nName.isEmpty()) {
                                    names.append(" ");
                                    names.append(nName);
                                }
                                // mirror the new contact into the contacts search table
                                ContentValues cv = new ContentValues();
                                // Uses the user_contacts row id as this row's _id, so a search
                                // match can be traced back to its contact row by the same key.
                                cv.put("_id", retInsert);
                                cv.put("names", names.toString());
                                // The email column is left out when the address is null or empty,
                                // rather than stored as an empty string.
                                if (email != null && !email.isEmpty()) {
                                    cv.put("email", email);
                                }
                                // The result of this insert is not checked, so a failed mirror row
                                // does not lower rowsInserted.
                                sqLiteDatabase.insert("contacts_search", null, cv);
                            }
                        }
                    }
                    // Reached only if the loop completes without an exception; skipped rows do not
                    // stop the commit.
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    // Ending the transaction in finally releases it on both success and failure;
                    // without the success flag it rolls back.
                    sqLiteDatabase.endTransaction();
                }
                // Notifies after commit on the bulk URI, even when zero rows were inserted.
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsInserted;
            case PEOPLE_DEPARTMENTS:
                sqLiteDatabase.beginTransaction();
                try {
                    rowsInserted = 0;
                    for (ContentValues value : values) {
                        // Same transactional pattern as user contacts, without any mirror table.
                        Long departmentID = value.getAsLong("department_id");
                        String departmentName = value.getAsString("department_name");

                        // Rows with a missing department_id or -1, or a missing or empty
                        // department_name, are skipped.
                        if (departmentID != null && departmentID != -1 && departmentName != null && !departmentName.isEmpty()) {
                            retInsert = sqLiteDatabase.insert("people_departments", null, value);
                            if (retInsert != -1) {
                                rowsInserted++;
                            }
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsInserted;
            // Writes caller-built rows straight into contacts_search; each value must already
            // carry the _id and names columns.
            case CONTACTS_SEARCH:
                sqLiteDatabase.beginTransaction();
                try {
                    rowsInserted = 0;
                    for (ContentValues contentValues : values) {
                        Long contactID = contentValues.getAsLong("_id");
                        String names = contentValues.getAsString("names");

                        // Rows with a missing _id or -1, or a missing or empty names value, are
                        // skipped. This is the direct path into contacts_search, separate from the
                        // mirror written by the USER_CONTACTS case.
                        if (contactID != null && (contactID != -1) && names != null && !names.isEmpty()) {
                            retInsert = sqLiteDatabase.insert("contacts_search", null, contentValues);
                            if (retInsert != -1) {
                                rowsInserted++;
                            }
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsInserted;
            // The bulk path for help page services checks only service_name, not service_key,
            // which the single insert also requires.
            case HELP_PAGE_SERVICES:
                sqLiteDatabase.beginTransaction();
                try {
                    rowsInserted = 0;
                    for (ContentValues contentValues : values) {
                        String serviceName = contentValues.getAsString("service_name");

                        // Rows with a missing or empty service_name are skipped.
                        if (serviceName != null && !serviceName.isEmpty()) {
                            retInsert = sqLiteDatabase.insert("help_page_services", null, contentValues);
                            if (retInsert != -1) {
                                rowsInserted++;
                            }
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsInserted;
            default:
                // The base implementation calls insert once per value, so each value gets the
                // single-row checks, and an invalid one throws partway through with earlier rows
                // already written.
                return super.bulkInsert(uri, values);
        }
    }

    /**
     * Closes the shared helper before letting the base class finish its own shutdown.
     */
    @Override
    public void shutdown() {
        zosdbHelper.close();
        super.shutdown();
    }
}
