/*
 * Saves widget data fetched for each service into the SDK's database tables through the
 * application's content resolver. Each store method checks for null input, turns every portal,
 * org, account or module into a ContentValues row tagged with the current user's zuid, and passes
 * each table's rows to insert(), which clears WidgetDataCache and then bulk-inserts any rows there
 * are. Parent rows get a display_order counted from 0 in list order, and their child rows carry
 * the parent's ID so the two tables can be joined. updateServiceSettingsInfo works differently: it
 * rewrites the service row, clears the cache itself, and then updates the enabled flag and order
 * of portal rows a store method wrote earlier.
 */
package com.zoho.searchsdk.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BookOrganisation;
import com.zoho.search.android.client.model.widgetdata.books.BooksModule;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignModule;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectNetwork;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorModule;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorOrganisation;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskDepartment;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.desk.DeskPortal;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageService;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailAccount;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiPortal;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveFolder;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveTeam;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.auth.CurrentUserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores the widget data of each service (its portals, orgs, accounts and what is under them) and
 * the user's services in the SDK's database, through ZOSContentProvider, for DBQueryUtil to read.
 * A portal's display order is its place in the widget data's list. Data that is null (the
 * service is not configured for the user) stores nothing.
 */
public final class WidgetDataUtil {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private WidgetDataUtil() {
    }

    /**
     * Fetched from the SDK's application context on every call, not held in a field.
     */
    private static ContentResolver getContentResolver() {
        return ZohoOneSearchSDK.getApplicationContext().getContentResolver();
    }

    /**
     * Shared by every bulk store, so no table written here is left behind a stale cached portal
     * list.
     */
    private static void insert(Uri uri, List<ContentValues> valuesList) {
        // Cleared before the empty check, so a call with no rows still empties the cache; an empty
        // list sends nothing to the provider.
        WidgetDataCache.invalidateCache();
        if (!valuesList.isEmpty()) {
            getContentResolver().bulkInsert(uri, valuesList.toArray(new ContentValues[0]));
        }
    }

    /**
     * Writes one row per call with insert() on the resolver, not with the bulk helper, so it does
     * not clear WidgetDataCache.
     */
    public static void storeUserAccountDetails(CurrentUserData currentUser) {
        if (currentUser == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // When the user object has no zuid, the SDK's current-user zuid is used, so the row still
        // gets an owner.
        values.put("zuid", currentUser.getZuid() != null ? currentUser.getZuid() : ZohoOneSearchSDK.getCurrentUserZuid());
        values.put("email", currentUser.getEmail());
        values.put("display_name", currentUser.getDisplayName());
        getContentResolver().insert(ZOSDBContract.UserAccountsTable.CONTENT_URI, values);
    }

    /**
     * One row per service the user has: whether search is enabled for it and its sort value.
     */
    public static void storeUserServices(Map<String, ServiceInfo> serviceInfoMap, List<String> enabledServices, String zuid) {
        // A null map returns before insert(), so neither the table nor the cache is touched; an
        // empty map still clears the cache.
        if (serviceInfoMap == null) {
            return;
        }
        List<ContentValues> valuesList = new ArrayList<>();
        for (Map.Entry<String, ServiceInfo> entry : serviceInfoMap.entrySet()) {
            ServiceInfo serviceInfo = entry.getValue();
            ContentValues values = new ContentValues();
            values.put("service_name", entry.getKey());
            values.put("account_zuid", zuid);
            // Every service in the map is marked supported; only is_enabled varies between rows.
            values.put("is_supported", 1);
            // A service is enabled only when its key is in enabledServices; for example, with keys
            // "mails" and "wiki" and a list of ["mails"], mails gets 1 and wiki 0. A null list
            // sets 0 on every row.
            values.put("is_enabled", (enabledServices != null && enabledServices.contains(entry.getKey())) ? 1 : 0);
            // With no ServiceInfo or no sort value, the row is sent without a sort_by column.
            if (serviceInfo != null && serviceInfo.getSortValue() != null) {
                values.put("sort_by", serviceInfo.getSortValue());
            }
            valuesList.add(values);
        }
        // All services go to the provider in one bulk insert.
        insert(ZOSDBContract.UserAppsTable.CONTENT_URI, valuesList);
    }

    /**
     * The table and ID column of the services whose portals can be switched on and off in the
     * settings.
     */
    private static Uri getPortalTableUri(String serviceName) {
        // Any other name, such as "crm", gives null, which makes updateServiceSettingsInfo stop
        // after the service row. Switching on a null String throws a NullPointerException.
        switch (serviceName) {
            case "mails":
                return ZOSDBContract.MailAccountsTable.CONTENT_URI;
            case "support":
                return ZOSDBContract.DeskPortalsTable.CONTENT_URI;
            case "connect":
                return ZOSDBContract.ConnectPortalsTable.CONTENT_URI;
            case "wiki":
                return ZOSDBContract.UserWikisTable.CONTENT_URI;
            case "reports":
                return ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI;
            case "books":
                return ZOSDBContract.BooksOrganisationTable.CONTENT_URI;
            case "invoice":
                return ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI;
            case "campaigns":
                return ZOSDBContract.CampaignModulesTable.CONTENT_URI;
            case "connector":
                return ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI;
            default:
                return null;
        }
    }

    /**
     * Called only once getPortalTableUri has returned a table, so the default covers books,
     * invoice and connector, whose portal rows are keyed by org_id.
     */
    private static String getPortalIdColumn(String serviceName) {
        switch (serviceName) {
            case "mails":
                return "account_id";
            case "support":
            case "connect":
                return "portal_id";
            case "wiki":
                return "wiki_id";
            case "reports":
                return "workspace_id";
            case "campaigns":
                return "module_id";
            default:
                return "org_id";
        }
    }

    /**
     * Keeps the settings the server accepted: the service's enabled state and sort value, and
     * for each portal whether it is enabled, in the order of the service's portal list.
     */
    public static void updateServiceSettingsInfo(String serviceName, ServiceInfo serviceInfo, String zuid) {
        // The service row is built the same way as in storeUserServices, except that is_enabled
        // comes from the ServiceInfo itself.
        ContentValues serviceValues = new ContentValues();
        serviceValues.put("service_name", serviceName);
        serviceValues.put("account_zuid", zuid);
        serviceValues.put("is_supported", 1);
        serviceValues.put("is_enabled", serviceInfo.isEnabled() ? 1 : 0);
        if (serviceInfo.getSortValue() != null) {
            serviceValues.put("sort_by", serviceInfo.getSortValue());
        }
        // This is a single insert, not a call to insert(), so the cache is cleared by hand on the
        // next line.
        getContentResolver().insert(ZOSDBContract.UserAppsTable.CONTENT_URI, serviceValues);
        // Cleared before the portal updates. Without this, cached portal lists would keep the old
        // enabled state.
        WidgetDataCache.invalidateCache();

        Uri portalUri = getPortalTableUri(serviceName);
        Map<String, PortalInfo> portalInfoMap = serviceInfo.getPortalInfoMap();
        // Services with no portal table, or settings with no portal map, end here once the service
        // row is saved.
        if (portalUri == null || portalInfoMap == null) {
            return;
        }
        // The ID column is chosen per service, and both values are bound as arguments rather than
        // joined into the SQL.
        String selection = "account_zuid = ? AND " + getPortalIdColumn(serviceName) + " = ?";
        List<String> portalList = serviceInfo.getAllPortalList();
        // With no full portal list, the order is whatever the map's key set gives.
        if (portalList == null) {
            portalList = new ArrayList<>(portalInfoMap.keySet());
        }
        // The loop index becomes display_order. For the list [a, b, c] with no PortalInfo for b, a
        // gets 0 and c gets 2: the skipped portal still uses up an index.
        for (int i = 0; i < portalList.size(); i++) {
            PortalInfo portalInfo = portalInfoMap.get(portalList.get(i));
            // Portals listed but absent from the map keep their stored row unchanged.
            if (portalInfo == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("is_enabled", portalInfo.isEnabled() ? 1 : 0);
            values.put("display_order", i);
            // Uses update, so only rows already written by a store method change; when no row has
            // this zuid and ID, the call changes nothing.
            getContentResolver().update(portalUri, values, selection, new String[]{zuid, portalInfo.getId()});
        }
    }

    /**
     * Data with no account list stores nothing and leaves the cache as it is.
     */
    public static void storeMailWidgetData(MailWidgetData mailWidgetData) {
        if (mailWidgetData == null || mailWidgetData.getMailAccounts() == null) {
            return;
        }
        // Read once, so every row from this sync gets the same owner.
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> accounts = new ArrayList<>();
        List<ContentValues> folders = new ArrayList<>();
        List<ContentValues> tags = new ArrayList<>();
        // Counts accounts in the order they arrive; the post-increment gives the first account 0.
        int order = 0;
        for (MailAccount mailAccount : mailWidgetData.getMailAccounts()) {
            ContentValues values = new ContentValues();
            values.put("account_id", mailAccount.getAccountID());
            values.put("account_type", mailAccount.getAccountType());
            values.put("email_address", mailAccount.getEmail());
            values.put("is_default", mailAccount.isDefault() ? 1 : 0);
            values.put("is_enabled", mailAccount.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            accounts.add(values);
            // Folder and tag rows have no zuid or order of their own; they belong to their account
            // through account_id.
            if (mailAccount.getMailFolders() != null) {
                for (MailFolder mailFolder : mailAccount.getMailFolders()) {
                    ContentValues folderValues = new ContentValues();
                    folderValues.put("folder_id", mailFolder.getFolderID());
                    folderValues.put("folder_name", mailFolder.getFolderName());
                    folderValues.put("account_id", mailAccount.getAccountID());
                    folders.add(folderValues);
                }
            }
            if (mailAccount.getMailTags() != null) {
                for (MailTag mailTag : mailAccount.getMailTags()) {
                    ContentValues tagValues = new ContentValues();
                    tagValues.put("tag_id", mailTag.getTagID());
                    tagValues.put("tag_name", mailTag.getTagName());
                    tagValues.put("color_code", mailTag.getTagColorCode());
                    tagValues.put("account_id", mailAccount.getAccountID());
                    tags.add(tagValues);
                }
            }
        }
        // Three separate bulk inserts, parents first. Each one clears the cache, even when its
        // list is empty.
        insert(ZOSDBContract.MailAccountsTable.CONTENT_URI, accounts);
        insert(ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, folders);
        insert(ZOSDBContract.MailAcntTagsTable.CONTENT_URI, tags);
    }

    /**
     * Module rows have no enabled flag or display_order, since CRM has no portal table in
     * getPortalTableUri.
     */
    public static void storeCRMWidgetData(CRMWidgetData crmWidgetData) {
        if (crmWidgetData == null || crmWidgetData.getCrmModules() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> modules = new ArrayList<>();
        for (CRMModule crmModule : crmWidgetData.getCrmModules()) {
            ContentValues values = new ContentValues();
            values.put("module_id", crmModule.getModuleID());
            values.put("module_name", crmModule.getModuleName());
            values.put("module_display_name", crmModule.getModuleDisplayName());
            values.put("module_query_name", crmModule.getModuleQueryName());
            values.put("account_zuid", zuid);
            modules.add(values);
        }
        insert(ZOSDBContract.CRMModulesTable.CONTENT_URI, modules);
    }

    /**
     * Same shape as mail: portals get an order and flags, and departments and modules point back
     * to their portal.
     */
    public static void storeDeskWidgetData(DeskWidgetData deskWidgetData) {
        if (deskWidgetData == null || deskWidgetData.getDeskPortals() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> portals = new ArrayList<>();
        List<ContentValues> departments = new ArrayList<>();
        List<ContentValues> modules = new ArrayList<>();
        int order = 0;
        for (DeskPortal deskPortal : deskWidgetData.getDeskPortals()) {
            ContentValues values = new ContentValues();
            values.put("portal_id", deskPortal.getPortalID());
            values.put("portal_name", deskPortal.getPortalName());
            values.put("is_default", deskPortal.isDefault() ? 1 : 0);
            values.put("is_enabled", deskPortal.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            portals.add(values);
            // Department and module rows, unlike mail's child rows, also carry the zuid.
            if (deskPortal.getDeskDepartments() != null) {
                for (DeskDepartment deskDepartment : deskPortal.getDeskDepartments()) {
                    ContentValues departmentValues = new ContentValues();
                    departmentValues.put("dept_id", deskDepartment.getDepartmentID());
                    departmentValues.put("dept_name", deskDepartment.getDepartmentName());
                    departmentValues.put("portal_id", deskPortal.getPortalID());
                    departmentValues.put("account_zuid", zuid);
                    departments.add(departmentValues);
                }
            }
            if (deskPortal.getDeskModules() != null) {
                for (DeskModule deskModule : deskPortal.getDeskModules()) {
                    ContentValues moduleValues = new ContentValues();
                    moduleValues.put("module_id", deskModule.getModuleID());
                    moduleValues.put("module_name", deskModule.getModuleName());
                    moduleValues.put("portal_id", deskPortal.getPortalID());
                    moduleValues.put("account_zuid", zuid);
                    modules.add(moduleValues);
                }
            }
        }
        // Portals are inserted before the departments and modules that refer to them.
        insert(ZOSDBContract.DeskPortalsTable.CONTENT_URI, portals);
        insert(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, departments);
        insert(ZOSDBContract.DeskModulesTable.CONTENT_URI, modules);
    }

    /**
     * Networks are stored as portal rows: the network ID goes in portal_id, the column
     * getPortalIdColumn uses for "connect".
     */
    public static void storeConnectWidgetData(ConnectWidgetData connectWidgetData) {
        if (connectWidgetData == null || connectWidgetData.getConnectNetworks() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> networks = new ArrayList<>();
        int order = 0;
        for (ConnectNetwork connectNetwork : connectWidgetData.getConnectNetworks()) {
            ContentValues values = new ContentValues();
            values.put("portal_id", connectNetwork.getNetworkID());
            values.put("portal_name", connectNetwork.getNetworkName());
            values.put("is_default", connectNetwork.isDefault() ? 1 : 0);
            values.put("is_enabled", connectNetwork.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            networks.add(values);
        }
        insert(ZOSDBContract.ConnectPortalsTable.CONTENT_URI, networks);
    }

    /**
     * Wiki rows are keyed by wiki_id, which matches the settings update for "wiki".
     */
    public static void storeWikiWidgetData(WikiWidgetData wikiWidgetData) {
        if (wikiWidgetData == null || wikiWidgetData.getWikiPortals() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> wikis = new ArrayList<>();
        int order = 0;
        for (WikiPortal wikiPortal : wikiWidgetData.getWikiPortals()) {
            ContentValues values = new ContentValues();
            values.put("wiki_id", wikiPortal.getWikiID());
            values.put("wiki_name", wikiPortal.getWikiName());
            if (wikiPortal.getWikiPortalType() != null) {
                // Stored as the enum's ordinal, so reordering that enum's constants would change
                // what saved rows mean. With no type, the column is left out.
                values.put("wiki_type", wikiPortal.getWikiPortalType().ordinal());
            }
            values.put("is_default", wikiPortal.isDefault() ? 1 : 0);
            values.put("is_enabled", wikiPortal.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            wikis.add(values);
        }
        insert(ZOSDBContract.UserWikisTable.CONTENT_URI, wikis);
    }

    /**
     * Workspaces follow the same pattern as wikis, keyed by workspace_id.
     */
    public static void storeReportsWidgetData(ReportsWidgetData reportsWidgetData) {
        if (reportsWidgetData == null || reportsWidgetData.getReportsWorkspaces() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> workspaces = new ArrayList<>();
        int order = 0;
        for (ReportsWorkspace reportsWorkspace : reportsWidgetData.getReportsWorkspaces()) {
            ContentValues values = new ContentValues();
            values.put("workspace_id", reportsWorkspace.getWorkspaceID());
            values.put("workspace_name", reportsWorkspace.getWorkspaceName());
            if (reportsWorkspace.getType() != null) {
                // Stored as an ordinal as well, with the same reliance on the enum's declaration
                // order.
                values.put("workspace_type", reportsWorkspace.getType().ordinal());
            }
            values.put("is_default", reportsWorkspace.isDefault() ? 1 : 0);
            values.put("is_enabled", reportsWorkspace.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            workspaces.add(values);
        }
        insert(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, workspaces);
    }

    /**
     * Help page rows have no order or flags. The display name, not the key, goes in service_name.
     */
    public static void storeHelpPagesWidgetData(HelpPageWidgetData helpPageWidgetData) {
        if (helpPageWidgetData == null || helpPageWidgetData.getHelpPageServices() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> services = new ArrayList<>();
        for (HelpPageService helpPageService : helpPageWidgetData.getHelpPageServices()) {
            ContentValues values = new ContentValues();
            values.put("service_key", helpPageService.getServiceKey());
            values.put("service_name", helpPageService.getServiceDisplayName());
            values.put("account_zuid", zuid);
            services.add(values);
        }
        insert(ZOSDBContract.HelpPageServicesTable.CONTENT_URI, services);
    }

    /**
     * Books and invoice share one data shape; the caller picks the two tables, so the same rows
     * land in different places.
     */
    private static void storeOrganisations(BooksWidgetData booksWidgetData, Uri orgUri, Uri moduleUri) {
        if (booksWidgetData == null || booksWidgetData.getOrganisationList() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> organisations = new ArrayList<>();
        List<ContentValues> modules = new ArrayList<>();
        int order = 0;
        for (BookOrganisation organisation : booksWidgetData.getOrganisationList()) {
            ContentValues values = new ContentValues();
            values.put("org_id", organisation.getOrgID());
            values.put("org_name", organisation.getOrgName());
            values.put("is_default", organisation.isDefault() ? 1 : 0);
            values.put("is_enabled", organisation.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            organisations.add(values);
            // Module rows hold only a name and the org_id they belong to.
            if (organisation.getModuleList() != null) {
                for (BooksModule module : organisation.getModuleList()) {
                    ContentValues moduleValues = new ContentValues();
                    moduleValues.put("module_name", module.getModuleName());
                    moduleValues.put("org_id", organisation.getOrgID());
                    modules.add(moduleValues);
                }
            }
        }
        // Organisations are inserted before their modules, and each insert clears the cache.
        insert(orgUri, organisations);
        insert(moduleUri, modules);
    }

    /**
     * Books organisations and modules go to the Books tables.
     */
    public static void storeBooksWidgetData(BooksWidgetData booksWidgetData) {
        storeOrganisations(booksWidgetData, ZOSDBContract.BooksOrganisationTable.CONTENT_URI, ZOSDBContract.BooksModulesTable.CONTENT_URI);
    }

    /**
     * Invoice data reuses the Books model and goes to the Invoice tables.
     */
    public static void storeInvoiceWidgetData(BooksWidgetData invoiceWidgetData) {
        storeOrganisations(invoiceWidgetData, ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, ZOSDBContract.InvoiceModulesTable.CONTENT_URI);
    }

    /**
     * Connector organisations have no is_default, and, unlike Books modules, their modules keep
     * their own order.
     */
    public static void storeConnectorWidgetData(ConnectorWidgetData connectorWidgetData) {
        if (connectorWidgetData == null || connectorWidgetData.getOrganisationList() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> organisations = new ArrayList<>();
        List<ContentValues> modules = new ArrayList<>();
        int order = 0;
        for (ConnectorOrganisation organisation : connectorWidgetData.getOrganisationList()) {
            ContentValues values = new ContentValues();
            values.put("org_id", organisation.getOrgID());
            values.put("org_name", organisation.getOrgName());
            values.put("is_enabled", organisation.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            organisations.add(values);
            if (organisation.getModuleList() != null) {
                // Restarts at 0 for each organisation, so the order of a module is its place
                // within its own org.
                int moduleOrder = 0;
                for (ConnectorModule module : organisation.getModuleList()) {
                    ContentValues moduleValues = new ContentValues();
                    moduleValues.put("connector_id", module.getModuleId());
                    moduleValues.put("connector_name", module.getModuleName());
                    moduleValues.put("display_order", moduleOrder++);
                    moduleValues.put("org_id", organisation.getOrgID());
                    modules.add(moduleValues);
                }
            }
        }
        insert(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, organisations);
        insert(ZOSDBContract.ConnectorModulesTable.CONTENT_URI, modules);
    }

    /**
     * Campaign modules are the rows the settings switch on and off, keyed by module_id as
     * getPortalIdColumn expects.
     */
    public static void storeCampaignWidgetData(CampaignWidgetData campaignWidgetData) {
        if (campaignWidgetData == null || campaignWidgetData.getModuleList() == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> modules = new ArrayList<>();
        int order = 0;
        for (CampaignModule campaignModule : campaignWidgetData.getModuleList()) {
            ContentValues values = new ContentValues();
            values.put("module_id", campaignModule.getModuleID());
            values.put("module_name", campaignModule.getModuleName());
            values.put("is_enabled", campaignModule.isEnabled() ? 1 : 0);
            values.put("display_order", order++);
            values.put("account_zuid", zuid);
            modules.add(values);
        }
        insert(ZOSDBContract.CampaignModulesTable.CONTENT_URI, modules);
    }

    /**
     * The team ID the organisation's own folders are kept under, as they belong to no team. It
     * is empty rather than null so that the table's unique (team_id, folder_id) replaces them on
     * the next sync.
     */
    static final String ORG_FOLDERS_TEAM_ID = "";

    /**
     * Teams with their folders, and the organisation's own folders.
     */
    public static void storeWorkDriveWidgetData(WorkDriveWidgetData workDriveWidgetData) {
        // Only null data returns early; each list below is checked on its own, so missing teams
        // still let the org folders be stored.
        if (workDriveWidgetData == null) {
            return;
        }
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ContentValues> teams = new ArrayList<>();
        List<ContentValues> folders = new ArrayList<>();
        // Team rows carry is_default but no is_enabled, and WorkDrive has no portal table for
        // settings updates.
        if (workDriveWidgetData.getWorkDriveTeamList() != null) {
            int order = 0;
            for (WorkDriveTeam workDriveTeam : workDriveWidgetData.getWorkDriveTeamList()) {
                ContentValues values = new ContentValues();
                values.put("team_id", workDriveTeam.getTeamId());
                values.put("team_name", workDriveTeam.getTeamName());
                values.put("is_default", workDriveTeam.isDefault() ? 1 : 0);
                values.put("display_order", order++);
                values.put("account_zuid", zuid);
                teams.add(values);
                if (workDriveTeam.getFolderList() != null) {
                    // Each team's folders are added to the same list, tagged with that team's ID.
                    addWorkDriveFolders(folders, workDriveTeam.getFolderList(), workDriveTeam.getTeamId(), zuid);
                }
            }
        }
        if (workDriveWidgetData.getOrgFolderList() != null) {
            // Org folders go last, under ORG_FOLDERS_TEAM_ID in place of a team ID.
            addWorkDriveFolders(folders, workDriveWidgetData.getOrgFolderList(), ORG_FOLDERS_TEAM_ID, zuid);
        }
        // Both inserts run even when a list is empty, so the cache is cleared either way.
        insert(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, teams);
        insert(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, folders);
    }

    /**
     * Appends to the caller's list and restarts its order at 0 on each call. For example, team A
     * with two folders and one org folder gives A's folders 0 and 1, and the org folder 0.
     */
    private static void addWorkDriveFolders(List<ContentValues> folders, List<WorkDriveFolder> folderList, String teamId, String zuid) {
        int order = 0;
        for (WorkDriveFolder workDriveFolder : folderList) {
            ContentValues values = new ContentValues();
            values.put("folder_id", workDriveFolder.getFolderId());
            values.put("folder_name", workDriveFolder.getFolderName());
            values.put("display_order", order++);
            values.put("team_id", teamId);
            values.put("account_zuid", zuid);
            folders.add(values);
        }
    }
}
