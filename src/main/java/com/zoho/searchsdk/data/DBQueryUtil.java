/*
 * Turns queries against the SDK's content provider URIs into lists of service names, filter
 * objects, history objects and saved searches. Every read goes through query, which takes the
 * ContentResolver from the SDK's application context, and most selections are scoped by the
 * current user's zuid. The portals of all services share one path: getPortalTable maps a service
 * name to its table layout, getPortals builds the projection, selection and sort order from it,
 * and the per-service getters are thin calls into it, with getPortalsList adding the cache.
 * Entries under a portal go through getChildren, which links each child to its parent object.
 */
package com.zoho.searchsdk.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.FilterConstants;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the widget data, the user's services, the search history and the saved searches that the
 * SDK keeps in its database, through ZOSContentProvider. Every query is limited to the signed-in
 * user's rows; portals, orgs, accounts and workspaces come back in their display order, and the
 * disabled ones are left out.
 */
public final class DBQueryUtil {

    /**
     * Not instantiable; all members are static.
     */
    private DBQueryUtil() {
    }

    private static ContentResolver getContentResolver() {
        // Depends on ZohoOneSearchSDK having an application context; every read in this class
        // comes through here.
        return ZohoOneSearchSDK.getApplicationContext().getContentResolver();
    }

    /**
     * The cursor may be null; each caller checks it and closes it after reading.
     */
    private static Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * The services the user has access to, as stored from the widget data.
     */
    public static List<String> getUserPermissionService() {
        List<String> services = new ArrayList<>();
        // Sorted by _id, so services come back in the order their rows were inserted.
        Cursor cursor = query(ZOSDBContract.UserAppsTable.CONTENT_URI, new String[]{"service_name"},
                "account_zuid = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid()}, "_id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                services.add(cursor.getString(0));
            }
            cursor.close();
        }
        return services;
    }

    /**
     * The services the user has search enabled for.
     */
    public static List<String> getEnabledServiceList() {
        List<String> services = new ArrayList<>();
        // Same as getUserPermissionService, but rows whose is_enabled is not 1 are left out.
        Cursor cursor = query(ZOSDBContract.UserAppsTable.CONTENT_URI, new String[]{"service_name"},
                "account_zuid = ? AND is_enabled = 1", new String[]{ZohoOneSearchSDK.getCurrentUserZuid()}, "_id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                services.add(cursor.getString(0));
            }
            cursor.close();
        }
        return services;
    }

    /**
     * The sort the user chose for the service: the server's "1" is sort by time, "0" sort by
     * relevance. Null when the service has no row.
     */
    public static String getSortValue(String serviceName) {
        String sortValue = null;
        Cursor cursor = query(ZOSDBContract.UserAppsTable.CONTENT_URI, new String[]{"sort_by"},
                "account_zuid = ? AND service_name = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), serviceName}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Any stored value other than 1 maps to relevance; for example 0 or 2 both give
                // SORT_BY_RELEVANCE.
                sortValue = cursor.getInt(0) == 1 ? FilterConstants.SORT_BY_TIME : FilterConstants.SORT_BY_RELEVANCE;
            }
            cursor.close();
        }
        return sortValue;
    }

    // ---------------------------------------------------------------------------------------------
    // Portals of a service

    /**
     * Where a service keeps its portals: the table's URI, its ID column, its name column, and
     * whether the ID is text (workdrive teams, help page services) rather than a number.
     */
    private static final class PortalTable {
        final Uri uri;
        final String idColumn;
        final String nameColumn;
        /**
         * When false, the ID column is read both as a long and as its text form.
         */
        final boolean textID;
        /**
         * Whether the table has an is_default column; without it getPortals selects the literal 0,
         * so no portal of that service reads as default.
         */
        final boolean hasDefault;
        /**
         * Whether rows carry is_enabled; when false, disabled rows are not filtered out.
         */
        final boolean hasEnabled;
        /**
         * Whether rows sort by display_order; otherwise they sort by name, ignoring case.
         */
        final boolean hasDisplayOrder;

        PortalTable(Uri uri, String idColumn, String nameColumn, boolean textID, boolean hasDefault, boolean hasEnabled, boolean hasDisplayOrder) {
            this.uri = uri;
            this.idColumn = idColumn;
            this.nameColumn = nameColumn;
            this.textID = textID;
            this.hasDefault = hasDefault;
            this.hasEnabled = hasEnabled;
            this.hasDisplayOrder = hasDisplayOrder;
        }
    }

    private static PortalTable getPortalTable(String serviceName) {
        // A switch on a null String would throw, so a null service gets no table.
        if (serviceName == null) {
            return null;
        }
        switch (serviceName) {
            case "mails":
                return new PortalTable(ZOSDBContract.MailAccountsTable.CONTENT_URI, "account_id", "email_address", false, true, true, true);
            case "support":
                return new PortalTable(ZOSDBContract.DeskPortalsTable.CONTENT_URI, "portal_id", "portal_name", false, true, true, true);
            case "crm":
                return new PortalTable(ZOSDBContract.CRMModulesTable.CONTENT_URI, "module_id", "module_name", false, false, false, false);
            case "connect":
                return new PortalTable(ZOSDBContract.ConnectPortalsTable.CONTENT_URI, "portal_id", "portal_name", false, true, true, true);
            case "wiki":
                return new PortalTable(ZOSDBContract.UserWikisTable.CONTENT_URI, "wiki_id", "wiki_name", false, true, true, true);
            case "people":
                return new PortalTable(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, "department_id", "department_name", false, false, false, false);
            case "website":
                return new PortalTable(ZOSDBContract.HelpPageServicesTable.CONTENT_URI, "service_key", "service_name", true, false, false, false);
            case "reports":
                return new PortalTable(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, "workspace_id", "workspace_name", false, true, true, true);
            case "books":
                return new PortalTable(ZOSDBContract.BooksOrganisationTable.CONTENT_URI, "org_id", "org_name", false, true, true, true);
            case "invoice":
                return new PortalTable(ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, "org_id", "org_name", false, true, true, true);
            case "campaigns":
                return new PortalTable(ZOSDBContract.CampaignModulesTable.CONTENT_URI, "module_id", "module_name", false, false, true, true);
            case "connector":
                return new PortalTable(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, "org_id", "org_name", false, false, true, true);
            case "workdrive":
                return new PortalTable(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, "team_id", "team_name", true, true, false, true);
            default:
                // An unknown service has no table, so getPortals returns an empty list and
                // getPortalObject returns null.
                return null;
        }
    }

    private static List<ParentFilterObject> getPortals(String serviceName, String extraSelection, String[] extraArgs, String limit) {
        List<ParentFilterObject> portals = new ArrayList<>();
        PortalTable table = getPortalTable(serviceName);
        if (table == null) {
            // The empty list is a modifiable ArrayList, so withAllEntry can still add the "all"
            // entry to it.
            return portals;
        }
        List<String> projection = new ArrayList<>();
        projection.add(table.idColumn);
        projection.add(table.nameColumn);
        // Index 2 holds is_default in every projection so the reading loop can use fixed indexes;
        // the literal "0" gives 0 for tables without the column.
        projection.add(table.hasDefault ? "is_default" : "0");
        // CRM adds module_display_name at index 3 and module_query_name at index 4, which the CRM
        // branch below reads.
        if ("crm".equals(serviceName)) {
            projection.add("module_display_name");
            projection.add("module_query_name");
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        StringBuilder selection = new StringBuilder("account_zuid = ?");
        List<String> args = new ArrayList<>();
        args.add(zuid);
        if (table.hasEnabled) {
            selection.append(" AND is_enabled = 1");
        }
        // extraArgs must be non-null and hold one value per ? in extraSelection; they are appended
        // after the zuid in that order.
        if (extraSelection != null) {
            selection.append(" AND ").append(extraSelection);
            for (String arg : extraArgs) {
                args.add(arg);
            }
        }
        // For example crm gives "module_name COLLATE NOCASE ASC", and mails with limit "5" gives
        // "display_order ASC LIMIT 5"; the limit travels inside the sort order because this query
        // call has no separate limit argument.
        String sortOrder = table.hasDisplayOrder ? "display_order ASC" : table.nameColumn + " COLLATE NOCASE ASC";
        if (limit != null) {
            sortOrder = sortOrder + " LIMIT " + limit;
        }
        Cursor cursor = query(table.uri, projection.toArray(new String[0]), selection.toString(), args.toArray(new String[0]), sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ParentFilterObject portal = new ParentFilterObject();
                // Text IDs only fill textID; numeric IDs fill both id and textID, so callers can
                // use either form.
                if (table.textID) {
                    portal.setTextID(cursor.getString(0));
                } else {
                    portal.setId(cursor.getLong(0));
                    portal.setTextID(cursor.getString(0));
                }
                if ("crm".equals(serviceName)) {
                    // For CRM, textID is overwritten with module_query_name, so getPortalIdList
                    // yields query names for CRM rather than module IDs.
                    portal.setName(cursor.getString(1));
                    portal.setDisplayName(cursor.getString(3));
                    portal.setTextID(cursor.getString(4));
                } else if ("website".equals(serviceName)) {
                    // For website the service_key serves as both the name and the text ID, and
                    // service_name becomes the display name.
                    portal.setName(cursor.getString(0));
                    portal.setDisplayName(cursor.getString(1));
                } else {
                    portal.setNameAndDisplayName(cursor.getString(1));
                }
                // A value of 1 marks the default portal; tables without is_default always give
                // false here.
                portal.setDefault(cursor.getInt(2) == 1);
                // Each portal is stamped with the zuid it was read for.
                portal.setZuid(zuid);
                portals.add(portal);
            }
            cursor.close();
        }
        return portals;
    }

    private static ParentFilterObject getPortalObject(String serviceName, String id) {
        PortalTable table = getPortalTable(serviceName);
        if (table == null) {
            return null;
        }
        // The ID is compared through a ? argument, so the callers below pass numeric IDs as
        // strings; only the first match is returned.
        List<ParentFilterObject> portals = getPortals(serviceName, table.idColumn + " = ?", new String[]{id}, null);
        return portals.isEmpty() ? null : portals.get(0);
    }

    /**
     * The enabled portals of the service (mail accounts, desk portals, CRM modules, orgs,
     * workspaces, teams ...) in their display order, kept in WidgetDataCache once read.
     */
    public static List<ParentFilterObject> getPortalsList(String serviceName) {
        // The database is read only on a cache miss; the list stored then already holds the "all"
        // entry for people and website.
        List<ParentFilterObject> portals = WidgetDataCache.getPortals(serviceName);
        if (portals == null) {
            // Empty search text is contained in every name, so here the "all" entry is always
            // added for people and website.
            portals = withAllEntry(serviceName, getPortals(serviceName, null, null, null), "");
            WidgetDataCache.putPortals(serviceName, portals);
        }
        return portals;
    }

    /**
     * The IDs of the service's enabled portals, in display order.
     */
    public static List<String> getPortalIdList(String serviceName) {
        List<String> portalIds = new ArrayList<>();
        for (ParentFilterObject portal : getPortalsList(serviceName)) {
            // For CRM these are module query names, and for people and website the first ID is
            // that of the "all" entry.
            portalIds.add(portal.getTextID());
        }
        return portalIds;
    }

    public static boolean hasMultiPortal(String serviceName) {
        // For people and website the "all" entry counts too, so a single department already gives
        // a size of 2.
        return getPortalsList(serviceName).size() > 1;
    }

    public static ParentFilterObject getPortal(String serviceName, String portalId) {
        return getPortalObject(serviceName, portalId);
    }

    public static List<ParentFilterObject> getUserAccounts() {
        return getPortalsList("mails");
    }

    public static ParentFilterObject getMailAccountObjectFromAccountId(String accountId) {
        return getPortalObject("mails", accountId);
    }

    public static List<ParentFilterObject> getDeskPortals() {
        return getPortalsList("support");
    }

    public static ParentFilterObject getDeskPortal(long portalId) {
        return getPortalObject("support", String.valueOf(portalId));
    }

    public static ParentFilterObject getCRMModule(String moduleName) {
        // CRM modules are looked up by module_name rather than by ID.
        List<ParentFilterObject> modules = getPortals("crm", "module_name = ?", new String[]{moduleName}, null);
        return modules.isEmpty() ? null : modules.get(0);
    }

    public static ParentFilterObject getConnectPortalObject(long portalId) {
        return getPortalObject("connect", String.valueOf(portalId));
    }

    public static ParentFilterObject getWikiPortalObject(String wikiId) {
        return getPortalObject("wiki", wikiId);
    }

    public static ParentFilterObject getReportsWorkspaceObject(long workspaceId) {
        return getPortalObject("reports", String.valueOf(workspaceId));
    }

    public static ParentFilterObject getBooksOrgObject(long orgId) {
        return getPortalObject("books", String.valueOf(orgId));
    }

    public static ParentFilterObject getInvoiceOrgObject(long orgId) {
        return getPortalObject("invoice", String.valueOf(orgId));
    }

    public static ParentFilterObject getCampaignModuleObject(long moduleId) {
        return getPortalObject("campaigns", String.valueOf(moduleId));
    }

    public static List<ParentFilterObject> getConnectorOrgs() {
        return getPortalsList("connector");
    }

    public static ParentFilterObject getConnectorOrg(long orgId) {
        return getPortalObject("connector", String.valueOf(orgId));
    }

    public static List<ParentFilterObject> getWorkDriveTeams() {
        return getPortalsList("workdrive");
    }

    public static ParentFilterObject getWorkDriveTeam(String teamId) {
        return getPortalObject("workdrive", teamId);
    }

    public static ParentFilterObject getPeopleDepartmentObject(long departmentId) {
        return getPortalObject("people", String.valueOf(departmentId));
    }

    /**
     * People departments whose name contains the search text, at most limit of them.
     */
    public static List<ParentFilterObject> getPeopleDept(String searchText, int limit) {
        // The text is wrapped in "%" so it matches anywhere in the name: "sa" finds "Sales". The
        // limit applies before the "all" entry is added, so up to limit + 1 entries can come back.
        return withAllEntry("people", getPortals("people", "department_name LIKE ?", new String[]{"%" + searchText + "%"}, String.valueOf(limit)), searchText);
    }

    /**
     * The people and help page filters choose among their departments (applications) after the "all" entry, the
     * filter's default (FilterUtil.createFilter) and the entry their reset picks (position 0); it is listed when its
     * name holds the searched text, as the departments are.
     */
    private static List<ParentFilterObject> withAllEntry(String serviceName, List<ParentFilterObject> portals, String searchText) {
        if ("people".equals(serviceName) || "website".equals(serviceName)) {
            ParentFilterObject all = FilterUtil.getAllPortalParentObject(serviceName);
            // Both sides are lower-cased, so searching "ALL" or "all" matches the same way; the
            // display name must not be null.
            if (all.getDisplayName().toLowerCase().contains(searchText.toLowerCase())) {
                portals.add(0, all);
            }
        }
        return portals;
    }

    public static ParentFilterObject getWebsiteDepartmentObject(String serviceKey) {
        return getPortalObject("website", serviceKey);
    }

    /**
     * Help page services whose name contains the search text, at most limit of them.
     */
    public static List<ParentFilterObject> getWebsiteDept(String searchText, int limit) {
        return withAllEntry("website", getPortals("website", "service_name LIKE ?", new String[]{"%" + searchText + "%"}, String.valueOf(limit)), searchText);
    }

    // ---------------------------------------------------------------------------------------------
    // Entries under a portal

    private static List<ChildFilterObject> getChildren(Uri uri, String idColumn, String nameColumn, boolean textID,
                                                       String selection, String[] selectionArgs, String sortOrder,
                                                       ParentFilterObject parent) {
        List<ChildFilterObject> children = new ArrayList<>();
        Cursor cursor = query(uri, new String[]{idColumn, nameColumn}, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A null parent gives an unlinked child, as for the organisation's WorkDrive
                // folders.
                ChildFilterObject child = parent != null ? new ChildFilterObject(parent) : new ChildFilterObject();
                if (textID) {
                    child.setTextID(cursor.getString(0));
                } else {
                    // Numeric IDs fill both id and textID, as in getPortals.
                    child.setId(cursor.getLong(0));
                    child.setTextID(cursor.getString(0));
                }
                child.setNameAndDisplayName(cursor.getString(1));
                // Each child is stamped with the current zuid.
                child.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
                children.add(child);
            }
            cursor.close();
        }
        return children;
    }

    /**
     * Returns the first match, or null when the query found nothing.
     */
    private static ChildFilterObject first(List<ChildFilterObject> children) {
        return children.isEmpty() ? null : children.get(0);
    }

    public static List<ChildFilterObject> getMailFolders(ParentFilterObject account) {
        // Folders are selected by the account's numeric ID only and come back in insertion order.
        return getChildren(ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, "folder_id", "folder_name", false,
                "account_id = ?", new String[]{String.valueOf(account.getId())}, "_id ASC", account);
    }

    public static ChildFilterObject getMailFolderObject(long folderId, long accountId) {
        // The account is looked up by a separate query; when it is disabled or missing the account
        // is null and the folder is built without a parent.
        ParentFilterObject account = getMailAccountObjectFromAccountId(String.valueOf(accountId));
        return first(getChildren(ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, "folder_id", "folder_name", false,
                "account_id = ? AND folder_id = ?", new String[]{String.valueOf(accountId), String.valueOf(folderId)}, null, account));
    }

    public static List<ChildFilterObject> getMailTags(ParentFilterObject account) {
        return getChildren(ZOSDBContract.MailAcntTagsTable.CONTENT_URI, "tag_id", "tag_name", false,
                "account_id = ?", new String[]{String.valueOf(account.getId())}, "_id ASC", account);
    }

    public static ChildFilterObject getMailTagObject(long tagId, long accountId) {
        ParentFilterObject account = getMailAccountObjectFromAccountId(String.valueOf(accountId));
        return first(getChildren(ZOSDBContract.MailAcntTagsTable.CONTENT_URI, "tag_id", "tag_name", false,
                "account_id = ? AND tag_id = ?", new String[]{String.valueOf(accountId), String.valueOf(tagId)}, null, account));
    }

    public static List<ChildFilterObject> getDeskDepartments(ParentFilterObject portal) {
        return getChildren(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, "dept_id", "dept_name", false,
                "account_zuid = ? AND portal_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portal.getId())},
                "dept_name COLLATE NOCASE ASC", portal);
    }

    public static ChildFilterObject getDeskDepartment(long departmentId, long portalId) {
        return first(getChildren(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, "dept_id", "dept_name", false,
                "account_zuid = ? AND portal_id = ? AND dept_id = ?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalId), String.valueOf(departmentId)},
                null, getDeskPortal(portalId)));
    }

    public static List<ChildFilterObject> getDeskModules(ParentFilterObject portal) {
        return getChildren(ZOSDBContract.DeskModulesTable.CONTENT_URI, "module_id", "module_name", false,
                "account_zuid = ? AND portal_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portal.getId())},
                "_id ASC", portal);
    }

    public static ChildFilterObject getDeskModule(long moduleId, long portalId) {
        return first(getChildren(ZOSDBContract.DeskModulesTable.CONTENT_URI, "module_id", "module_name", false,
                "account_zuid = ? AND portal_id = ? AND module_id = ?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalId), String.valueOf(moduleId)},
                null, getDeskPortal(portalId)));
    }

    public static List<ChildFilterObject> getConnectorModules(ParentFilterObject org) {
        return getChildren(ZOSDBContract.ConnectorModulesTable.CONTENT_URI, "connector_id", "connector_name", false,
                "org_id = ?", new String[]{String.valueOf(org.getId())}, "display_order ASC", org);
    }

    public static ChildFilterObject getConnectorModule(long moduleId, long orgId) {
        return first(getChildren(ZOSDBContract.ConnectorModulesTable.CONTENT_URI, "connector_id", "connector_name", false,
                "org_id = ? AND connector_id = ?", new String[]{String.valueOf(orgId), String.valueOf(moduleId)},
                null, getConnectorOrg(orgId)));
    }

    /**
     * The modules of a books or invoice organisation. A module is known by its name; its row ID
     * stands for its ID.
     */
    public static List<ChildFilterObject> getBooksModules(String serviceName, ParentFilterObject org) {
        // Any service other than "invoice" reads the books modules.
        Uri uri = "invoice".equals(serviceName) ? ZOSDBContract.InvoiceModulesTable.CONTENT_URI : ZOSDBContract.BooksModulesTable.CONTENT_URI;
        // The row _id serves as the numeric ID.
        return getChildren(uri, "_id", "module_name", false,
                "org_id = ?", new String[]{String.valueOf(org.getId())}, "_id ASC", org);
    }

    public static List<ChildFilterObject> getWorkDriveFolders(String teamId) {
        return getChildren(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, "folder_id", "folder_name", true,
                "account_zuid = ? AND team_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), teamId},
                "display_order ASC", getWorkDriveTeam(teamId));
    }

    /**
     * The organisation's folders, which belong to no team.
     */
    public static List<ChildFilterObject> getWorkDriveOrgFolders() {
        // Organisation folders are stored under the team ID WidgetDataUtil.ORG_FOLDERS_TEAM_ID, so
        // that value selects them.
        return getChildren(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, "folder_id", "folder_name", true,
                "account_zuid = ? AND team_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), WidgetDataUtil.ORG_FOLDERS_TEAM_ID},
                "display_order ASC", null);
    }

    public static ChildFilterObject getWorkDriveFolder(String teamId, String folderId) {
        // A null or empty team ID means an organisation folder, which has no parent team.
        if (teamId == null || teamId.isEmpty()) {
            return first(getChildren(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, "folder_id", "folder_name", true,
                    "account_zuid = ? AND team_id = ? AND folder_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), WidgetDataUtil.ORG_FOLDERS_TEAM_ID, folderId},
                    null, null));
        }
        return first(getChildren(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, "folder_id", "folder_name", true,
                "account_zuid = ? AND team_id = ? AND folder_id = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), teamId, folderId},
                null, getWorkDriveTeam(teamId)));
    }

    // ---------------------------------------------------------------------------------------------
    // Search history and saved searches

    private static final String[] HISTORY_PROJECTION = {"search_id", "search_query", "timestamp", "mention_zuid",
            "mention_user_name", "mention_user_mail_id", "mention_user_img_url"};

    private static List<SearchHistoryObject> getHistory(String selection, String[] selectionArgs, String sortOrder) {
        List<SearchHistoryObject> history = new ArrayList<>();
        // The projection's order fixes the column indexes 0 to 6 read below.
        Cursor cursor = query(ZOSDBContract.SearchHistoryTable.CONTENT_URI, HISTORY_PROJECTION, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SearchHistoryObject historyObject = new SearchHistoryObject();
                historyObject.setId(cursor.getLong(0));
                historyObject.setQuery(cursor.getString(1));
                historyObject.setTime(cursor.getLong(2));
                historyObject.setMentionedUserZUID(cursor.getString(3));
                historyObject.setUserName(cursor.getString(4));
                historyObject.setMentionedUserMailID(cursor.getString(5));
                historyObject.setMentionedImageURL(cursor.getString(6));
                history.add(historyObject);
            }
            cursor.close();
        }
        return history;
    }

    /**
     * Past searches starting with the query text, the latest first, each query once.
     */
    public static List<SearchHistoryObject> getHistorySuggestionList(String query, int limit) {
        // A prefix match, latest of each query: with rows "sales" (id 3), "sales" (id 7) and "sale
        // report" (id 5), the query "sal" keeps ids 7 and 5. Grouping also uses mention_zuid, so
        // the same text with two different contacts appears twice.
        return getHistory("account_zuid = ? AND search_query LIKE ? AND search_id IN (SELECT MAX(search_id) FROM search_history WHERE account_zuid = ? GROUP BY search_query, mention_zuid)",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), query + "%", ZohoOneSearchSDK.getCurrentUserZuid()},
                "timestamp DESC LIMIT " + limit);
    }

    /**
     * Past searches containing the filter text, each with its time, the latest first.
     */
    public static List<SearchHistoryObject> getHistorySuggestionListWithTimeStamp(String query, int limit) {
        // Matches the text anywhere and does not merge repeated queries.
        return getHistory("account_zuid = ? AND search_query LIKE ?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), "%" + query + "%"},
                "timestamp DESC LIMIT " + limit);
    }

    /**
     * The past searches from position start up to (not including) end, the latest first.
     */
    public static List<SearchHistoryObject> getHistoryListWithTimestamp(int start, int end) {
        // For example start 20 and end 30 give LIMIT 10 OFFSET 20, the 21st to 30th latest rows;
        // end equal to start gives no rows.
        return getHistory("account_zuid = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
                "timestamp DESC LIMIT " + (end - start) + " OFFSET " + start);
    }

    /**
     * Saved searches whose name contains the query text, the latest first.
     */
    public static List<SavedSearchObject> getSavedSearchWithLimit(String query, int limit) {
        List<SavedSearchObject> savedSearches = new ArrayList<>();
        Cursor cursor = query(ZOSDBContract.SavedSearchTable.CONTENT_URI,
                new String[]{"saved_search_name", "service_name", "query_json", "timestamp", "account_zuid"},
                "account_zuid = ? AND saved_search_name LIKE ?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), "%" + query + "%"},
                "timestamp DESC LIMIT " + limit);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The saved search's name goes into the constructor; the other columns are set
                // afterwards.
                SavedSearchObject savedSearch = new SavedSearchObject(cursor.getString(0));
                savedSearch.setService(cursor.getString(1));
                savedSearch.setQueryJson(cursor.getString(2));
                savedSearch.setTime(cursor.getLong(3));
                // The zuid column is read as a long here, unlike the String zuid used in the
                // selections.
                savedSearch.setZuid(cursor.getLong(4));
                savedSearches.add(savedSearch);
            }
            cursor.close();
        }
        return savedSearches;
    }
}
