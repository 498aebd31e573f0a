/*
 * Holds one fixed descriptor per known search service and answers per-service questions by name.
 * Each descriptor is assembled once, when the class loads, through the Service builder chain. It
 * carries the service's display and icon resources, the class names of its filter dialog, results
 * adapter, callout activity and result view model, its scopes, and its feature flags.
 * getServiceObject maps a service-name string to its descriptor, and every public query method
 * goes through it, so adding a service needs both a constant and a matching case label.
 */
package com.zoho.searchsdk.util;

import com.zoho.search.android.client.auth.ScopeConstants;
import com.zoho.searchsdk.R;

/**
 * Every member is static, so callers never need an instance.
 */
public class ZOSServiceUtil {
    /**
     * Multi-portal, so it also sets the all-portal, settings-portal and portal-name strings that
     * single-portal services omit. Filtering is on and sort-by is off. The generic CalloutActivity
     * is shared with CONNECT and WIKI.
     */
    private static final Service MAIL = new Service.ServiceClassBuilder()
            .setServiceName("mails")
            .setDisplayStringResID(R.string.searchsdk_service_name_mail)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_filter_mail_acc_title)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_mail_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.MailFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.MailResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.MailResultViewModel")
            .setScopes(ScopeConstants.MAIL_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Has the same shape as MAIL, with network-flavoured portal strings, but sort-by is enabled.
     * Its settings-portal title string is reused by CONNECTOR.
     */
    private static final Service CONNECT = new Service.ServiceClassBuilder()
            .setServiceName("connect")
            .setDisplayStringResID(R.string.searchsdk_service_name_connect)
            .setAllPortalResID(R.string.searchsdk_all_networks)
            .setSettingsPortalResID(R.string.searchsdk_filter_connect_portal_title)
            .setPortalNameResID(R.string.searchsdk_connect_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_connect_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ConnectFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ConnectResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel")
            .setScopes(ScopeConstants.CONNECT_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * A single-portal service, so no portal strings are set. Its callout uses a dedicated activity
     * instead of the generic CalloutActivity.
     */
    private static final Service PEOPLE = new Service.ServiceClassBuilder()
            .setServiceName("people")
            .setDisplayStringResID(R.string.searchsdk_service_name_people)
            .setIconResourceID(R.drawable.searchsdk_service_people_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.PeopleFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.PeopleResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.PeopleCallOutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel")
            .setScopes(ScopeConstants.PEOPLE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Filtering is disabled and no filter dialog class is set, so both say the same thing.
     * Deeplinking is off while callout stays on.
     */
    private static final Service PERSONAL_CONTACTS = new Service.ServiceClassBuilder()
            .setServiceName("personalContacts")
            .setDisplayStringResID(R.string.searchsdk_service_name_contacts)
            .setIconResourceID(R.drawable.searchsdk_service_contacts_colored)
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ContactsResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.ContactCallOutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel")
            .setScopes(ScopeConstants.CONTACTS_SCOPES)
            .setFilterEnabledService(false)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .build();

    /**
     * Callout is disabled and no callout activity class is given, so the two settings agree.
     * Filtering and sort-by are both on.
     */
    private static final Service CLIQ = new Service.ServiceClassBuilder()
            .setServiceName("cliq")
            .setDisplayStringResID(R.string.searchsdk_service_name_chat)
            .setIconResourceID(R.drawable.searchsdk_service_cliq_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ChatFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ChatResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ChatResultViewModel")
            .setScopes(ScopeConstants.CLIQ_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * There is no setScopes call, so getScopes("documents") returns whatever the builder leaves by
     * default. Callout is off and no callout activity is set.
     */
    private static final Service DOCUMENTS = new Service.ServiceClassBuilder()
            .setServiceName("documents")
            .setDisplayStringResID(R.string.searchsdk_service_name_docs)
            .setIconResourceID(R.drawable.searchsdk_service_docs_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.DocsFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.DocsResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.DocsResultViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Callout is on, backed by a CRM-specific callout activity. Sort-by is off.
     */
    private static final Service CRM = new Service.ServiceClassBuilder()
            .setServiceName("crm")
            .setDisplayStringResID(R.string.searchsdk_service_name_crm)
            .setIconResourceID(R.drawable.searchsdk_service_crm_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CRMFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CrmResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CrmCalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CrmResultViewModel")
            .setScopes(ScopeConstants.CRM_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * The service-name string is "support", not the constant's name, so lookups and the switch
     * must use "support". It is multi-portal and sets the generic all-portals string that WIKI
     * also uses.
     */
    private static final Service DESK = new Service.ServiceClassBuilder()
            .setServiceName("support")
            .setDisplayStringResID(R.string.searchsdk_service_name_desk)
            .setSettingsPortalResID(R.string.searchsdk_filter_desk_portal_title)
            .setAllPortalResID(R.string.searchsdk_all_portals)
            .setPortalNameResID(R.string.searchsdk_desk_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_desk_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.DeskFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.SupportResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.DeskResultViewModel")
            .setScopes(ScopeConstants.DESK_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * One of the services with action disabled. Filter is its only enabled feature besides
     * deeplinking.
     */
    private static final Service CREATOR = new Service.ServiceClassBuilder()
            .setServiceName("creator")
            .setDisplayStringResID(R.string.searchsdk_service_name_creator)
            .setIconResourceID(R.drawable.searchsdk_service_creator_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CreatorFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CreatorResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel")
            .setScopes(ScopeConstants.CREATOR_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Multi-portal, with workspace-themed portal strings. Action and callout are both off, so no
     * callout activity class is needed.
     */
    private static final Service REPORTS = new Service.ServiceClassBuilder()
            .setServiceName("reports")
            .setDisplayStringResID(R.string.searchsdk_service_name_reports)
            .setSettingsPortalResID(R.string.searchsdk_filter_reports_workspace_title)
            .setAllPortalResID(R.string.searchsdk_all_workspaces)
            .setPortalNameResID(R.string.searchsdk_reports_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_analytics_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ReportsFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ReportsResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel")
            .setScopes(ScopeConstants.REPORTS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Callout is on through the shared CalloutActivity, but deeplinking is off. It is multi-portal
     * and shares the all-portals string with DESK.
     */
    private static final Service WIKI = new Service.ServiceClassBuilder()
            .setServiceName("wiki")
            .setDisplayStringResID(R.string.searchsdk_service_name_wiki)
            .setSettingsPortalResID(R.string.searchsdk_filter_wiki_portal_title)
            .setAllPortalResID(R.string.searchsdk_all_portals)
            .setPortalNameResID(R.string.searchsdk_wiki_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_wiki_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WikiFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WikisResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WikiResultViewModel")
            .setScopes(ScopeConstants.WIKI_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .build();

    /**
     * There is no setScopes call, so its scopes are left at the builder's default. The callout
     * activity is specific to this service.
     */
    private static final Service WEBSITE = new Service.ServiceClassBuilder()
            .setServiceName("website")
            .setDisplayStringResID(R.string.searchsdk_service_name_website)
            .setIconResourceID(R.drawable.searchsdk_service_help_pages_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WebsiteFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WebsiteResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.WebsiteCalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .build();

    /**
     * Multi-portal. It borrows CONNECT's settings-portal title but supplies its own all-orgs and
     * portal-name strings. Deeplinking is off.
     */
    private static final Service CONNECTOR = new Service.ServiceClassBuilder()
            .setServiceName("connector")
            .setDisplayStringResID(R.string.searchsdk_service_name_connector)
            .setSettingsPortalResID(R.string.searchsdk_filter_connect_portal_title)
            .setAllPortalResID(R.string.searchsdk_filter_connector_all_orgs)
            .setPortalNameResID(R.string.searchsdk_connector_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_zdirectory)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ConnectorFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ConnectorResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.ConnectorCallOutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel")
            .setScopes(ScopeConstants.CONNECTORS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .build();

    /**
     * It shares its adapter, view model and all three org-portal strings with INVOICE.
     */
    private static final Service BOOKS = new Service.ServiceClassBuilder()
            .setServiceName("books")
            .setDisplayStringResID(R.string.searchsdk_service_name_books)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setAllPortalResID(R.string.searchsdk_filter_books_all_orgs)
            .setPortalNameResID(R.string.searchsdk_books_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_books_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.BooksFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BooksResultAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BooksResultViewModel")
            .setScopes(ScopeConstants.BOOK_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * It reuses BOOKS's settings-portal, all-orgs and portal-name strings, its BooksResultAdapter
     * and its BooksResultViewModel. It differs only in service name, display string, icon, filter
     * dialog and scopes, so a change to the shared books classes affects both services.
     */
    private static final Service INVOICE = new Service.ServiceClassBuilder()
            .setServiceName("invoice")
            .setDisplayStringResID(R.string.searchsdk_service_name_invoice)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setAllPortalResID(R.string.searchsdk_filter_books_all_orgs)
            .setPortalNameResID(R.string.searchsdk_books_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_invoice_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.InvoiceFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BooksResultAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BooksResultViewModel")
            .setScopes(ScopeConstants.INVOICE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Its portal strings describe modules rather than accounts or orgs. It is multi-portal with
     * callout on through a campaign-specific activity.
     */
    private static final Service CAMPAIGN = new Service.ServiceClassBuilder()
            .setServiceName("campaigns")
            .setAllPortalResID(R.string.searchsdk_filter_campaigns_all_modules)
            .setSettingsPortalResID(R.string.searchsdk_filter_campaigns_module_title)
            .setDisplayStringResID(R.string.searchsdk_service_name_campaigns)
            .setPortalNameResID(R.string.searchsdk_campaign_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_campaings_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CampaignFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CampaignResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CampaignsCallOutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel")
            .setScopes(ScopeConstants.CAMPAIGNS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Single-portal with filter and sort-by on. Action and callout are off.
     */
    private static final Service WORK_DRIVE = new Service.ServiceClassBuilder()
            .setServiceName("workdrive")
            .setDisplayStringResID(R.string.searchsdk_service_name_workdrive)
            .setIconResourceID(R.drawable.searchsdk_service_workdrive)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WorkDriveFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WorkDriveResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel")
            .setScopes(ScopeConstants.WORK_DRIVE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Sets only a name, an icon and deeplinking. Through the query methods, getIconResID and
     * isDeeplinkingAvailable return values set here, while the other getters return the builder's
     * defaults, since nothing else is configured.
     */
    private static final Service WRITER = new Service.ServiceClassBuilder()
            .setServiceName("writer")
            .setIconResourceID(R.drawable.searchsdk_writer_logo)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Configured the same minimal way as WRITER: just a name, an icon and deeplinking.
     */
    private static final Service SHEET = new Service.ServiceClassBuilder()
            .setServiceName("sheet")
            .setIconResourceID(R.drawable.searchsdk_docs_excel)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Configured the same minimal way as WRITER and SHEET.
     */
    private static final Service SHOW = new Service.ServiceClassBuilder()
            .setServiceName("show")
            .setIconResourceID(R.drawable.searchsdk_show_logo)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Marked multi-portal, yet unlike every other multi-portal service here it sets no
     * portal-name, all-portal or settings-portal strings. It also sets no view model, scopes,
     * filter dialog or callout activity. Only its adapter, display string and icon are configured
     * beyond the flags.
     */
    private static final Service ALL = new Service.ServiceClassBuilder()
            .setServiceName("all")
            .setDisplayStringResID(R.string.searchsdk_service_name_all)
            .setIconResourceID(R.drawable.searchsdk_service_all_colored)
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.AllServiceResultsAdapter")
            .setFilterEnabledService(false)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(false)
            .build();

    /**
     * Resolves a service name to its descriptor. Known names return the shared static instance, so
     * repeated calls give the same object. Matching is exact and case-sensitive, so "Mails" or
     * "mail" falls to the default branch. Because this switches on a String, a null argument
     * throws NullPointerException before any case is tried.
     */
    public static Service getServiceObject(String service) {
        // Every case label equals the name passed to setServiceName in its constant. Keep them in
        // step when adding or renaming a service, or the query methods will silently see the
        // fallback descriptor.
        switch (service) {
            case "mails":
                return MAIL;
            case "connect":
                return CONNECT;
            case "people":
                return PEOPLE;
            case "personalContacts":
                return PERSONAL_CONTACTS;
            case "cliq":
                return CLIQ;
            case "documents":
                return DOCUMENTS;
            case "crm":
                return CRM;
            // "support" is the one label that does not match its constant's name; it maps to DESK.
            case "support":
                return DESK;
            case "creator":
                return CREATOR;
            case "reports":
                return REPORTS;
            case "wiki":
                return WIKI;
            case "website":
                return WEBSITE;
            case "connector":
                return CONNECTOR;
            case "books":
                return BOOKS;
            // "invoice" gets its own descriptor even though it shares several classes and strings
            // with "books".
            case "invoice":
                return INVOICE;
            case "campaigns":
                return CAMPAIGN;
            case "workdrive":
                return WORK_DRIVE;
            // "writer", "sheet" and "show" return the minimally configured descriptors, so only
            // icon and deeplinking reflect real settings for them.
            case "writer":
                return WRITER;
            case "sheet":
                return SHEET;
            case "show":
                return SHOW;
            // "all" returns the aggregate descriptor, which is multi-portal with every other flag
            // off.
            case "all":
                return ALL;
            // The fallback is built anew on each call, so unknown names are not cached and two
            // calls never return the same instance. It carries the caller's name, so
            // getServiceName-style reads still echo the input. Only the filter, sort-by and
            // multi-portal flags are set explicitly; the other fields keep builder defaults.
            default:
                // Unknown services get a bare descriptor with every feature turned off
                return new Service.ServiceClassBuilder()
                        .setServiceName(service)
                        .setFilterEnabledService(false)
                        .setSortByEnabledService(false)
                        .setMultiPortalService(false)
                        .build();
        }
    }


    /**
     * Each query below is a one-line delegate to getServiceObject. Unknown names reach the
     * fallback descriptor, for which this returns false.
     */
    public static boolean isMultiPortalEnabledService(String service) {
        return getServiceObject(service).isMultiPortalService();
    }

    /**
     * Returns false for unknown names and for "personalContacts" and "all". It returns true for
     * every other service that sets the flag.
     */
    public static boolean isFilterEnabledService(String service) {
        return getServiceObject(service).isFilterEnabledService();
    }

    /**
     * Returns true for "connect", "cliq", "documents", "support", "wiki" and "workdrive", and
     * false for "mails", "people", "personalContacts", "crm", "creator", "reports", "website",
     * "connector", "books", "invoice", "campaigns" and "all". For the minimal descriptors it
     * returns the builder default.
     */
    public static boolean isSortByEnabledService(String service) {
        return getServiceObject(service).isSortByEnabledService();
    }

    /**
     * Among the services that set the action flag, only the first eight constants, plus website,
     * return true. For "writer", "sheet", "show" and unknown names the result is the builder
     * default.
     */
    public static boolean isActionEnabledService(String service) {
        return getServiceObject(service).isActionEnabled();
    }

    /**
     * The callout flag is set independently of whether a callout activity class was given. Callers
     * that launch the activity should not assume one exists just because this is true.
     */
    public static boolean isCallOutEnabledService(String service) {
        return getServiceObject(service).isCalloutEnabled();
    }

    /**
     * Deeplinking is the one flag set on every constant, including the minimal writer, sheet and
     * show descriptors. Unknown names get the builder default, because the fallback does not set
     * it.
     */
    public static boolean isDeeplinkingAvailable(String service) {
        return getServiceObject(service).isDeeplinkingAvailable();
    }

    /**
     * Returns the resource id given to setDisplayStringResID. For "writer", "sheet", "show" and
     * unknown names none was set, so the builder's default comes back.
     */
    public static int getDisplayNameResID(String service) {
        return getServiceObject(service).getDisplayNameResID();
    }

    /**
     * Returns the value set through setIconResourceID, which every constant supplies. Only unknown
     * names fall back to the builder default.
     */
    public static int getIconResID(String service) {
        return getServiceObject(service).getResourceID();
    }

    /**
     * Returns the scopes passed to setScopes. For "documents", "website", "all", the minimal
     * descriptors and unknown names no scopes were set, so the result is the builder's default.
     */
    public static String[] getScopes(String service) {
        return getServiceObject(service).getScopes();
    }
}
