/*
 * Groups permission scope strings into one public constant array per backend service; the class
 * holds only data, with no methods that merge, filter or validate them.
 */
package com.zoho.search.android.client.auth;

/**
 * Arrays use the C-style String NAME[] form, which is the same type as String[]; final fixes only
 * each array reference, so elements stay assignable and every reader shares the same instance.
 */
public class ScopeConstants {


    /**
     * Six entries: the search, widget, callout and secure-search APIs read-only, plus settings
     * with both READ and UPDATE, the only write scope in this group.
     */
    public static final String SEARCH_SCOPES[] = {
            "zohosearch.searchapi.READ",
            "zohosearch.widgetapi.READ",
            "zohosearch.calloutapi.READ",
            "zohosearch.securesearch.READ",
            "zohosearch.settings.READ",
            "zohosearch.settings.UPDATE"
    };

    /**
     * Uses ALL rather than READ for its team, workspace and files scopes, and adds a profile scope
     * under a different service prefix.
     */
    public static final String WORK_DRIVE_SCOPES[] = {
            "WorkDrive.team.ALL",
            "WorkDrive.workspace.ALL",
            "WorkDrive.files.ALL",
            "AaaServer.profile.Read"
    };

    public static final String CAMPAIGNS_SCOPES[] = {
            "ZohoCampaigns.campaign.READ",
            "ZohoCampaigns.contact.READ",
            "ZohoCampaigns.userinfo.READ"
    };

    /**
     * A single read scope for the connectors API, under the same search prefix as SEARCH_SCOPES
     * but kept in its own array.
     */
    public static final String CONNECTORS_SCOPES[] = {
            "zohosearch.connectorsapi.READ"
    };

    public static final String BOOK_SCOPES[] = {
            "ZohoBooks.settings.READ",
            "ZohoBooks.contacts.READ",
            "ZohoBooks.invoices.READ",
            "ZohoBooks.estimates.READ",
            "ZohoBooks.creditnotes.READ",
            "ZohoBooks.customerpayments.READ",
            "ZohoBooks.others.READ"
    };

    /**
     * Mirrors BOOK_SCOPES entry for entry: the same seven resources in the same order, differing
     * only in the service prefix.
     */
    public static final String INVOICE_SCOPES[] = {
            "ZohoInvoice.settings.READ",
            "ZohoInvoice.contacts.READ",
            "ZohoInvoice.invoices.READ",
            "ZohoInvoice.estimates.READ",
            "ZohoInvoice.creditnotes.READ",
            "ZohoInvoice.customerpayments.READ",
            "ZohoInvoice.others.READ"
    };

    public static final String MAIL_SCOPES[] = {
            "zohomail.accounts.READ",
            "zohomail.messages.READ",
            "zohomail.search.READ",
            "zohomail.tags.READ",
            "zohomail.folders.READ",
            "zohomail.settings.READ"
    };


    public static final String PEOPLE_SCOPES[] = {
            "zohopeople.employee.READ",
            "zohopeople.forms.READ",
            "zohopeople.attendance.READ"
    };

    public static final String CLIQ_SCOPES[] = {
            "ZohoCliq.Channels.READ"
    };

    public static final String CONTACTS_SCOPES[] = {
            "zohocontacts.userphoto.READ",
            "zohocontacts.contactapi.READ",
            "zohocontacts.photoapi.READ"
    };

    public static final String CONNECT_SCOPES[] = {
            "zohopulse.networklist.READ",
            "zohopulse.feedList.READ",
            "zohopulse.blogs.READ",
            "zohopulse.attachments.READ"
    };

    /**
     * Twenty-two read scopes: one for module settings, one for module search, and twenty for
     * individual modules ending with custom.
     */
    public static final String CRM_SCOPES[] = {
            "zohocrm.settings.modules.READ",
            "zohocrm.modules.search.READ",
            "zohocrm.modules.leads.READ",
            "zohocrm.modules.accounts.READ",
            "zohocrm.modules.contacts.READ",
            "zohocrm.modules.deals.READ",
            "zohocrm.modules.campaigns.READ",
            "zohocrm.modules.tasks.READ",
            "zohocrm.modules.events.READ",
            "zohocrm.modules.calls.READ",
            "zohocrm.modules.cases.READ",
            "zohocrm.modules.solutions.READ",
            "zohocrm.modules.products.READ",
            "zohocrm.modules.vendors.READ",
            "zohocrm.modules.pricebooks.READ",
            "zohocrm.modules.quotes.READ",
            "zohocrm.modules.salesorders.READ",
            "zohocrm.modules.purchaseorders.READ",
            "zohocrm.modules.invoices.READ",
            "zohocrm.modules.notes.READ",
            "zohocrm.modules.activities.READ",
            "zohocrm.modules.custom.READ"
    };

    public static final String DESK_SCOPES[] = {
            "zohosupport.settings.READ",
            "zohosupport.tickets.READ",
            "zohosupport.articles.READ",
            "zohosupport.contacts.READ",
            "zohosupport.tasks.READ",
            "zohosupport.basic.READ"
    };

    public static final String WIKI_SCOPES[] = {
            "zohowiki.wikilist.READ",
            "zohowiki.document.READ"
    };

    public static final String REPORTS_SCOPES[] = {
            "zohoreports.metadata.read",
            "zohoreports.search.read"
    };

    /**
     * Mixes an ALL scope under the same service prefix as CONNECT_SCOPES with meta CREATE and READ
     * scopes under another prefix.
     */
    public static final String CREATOR_SCOPES[] = {
            "zohopulse.customapps.ALL",
            "ZohoCreator.meta.CREATE",
            "ZohoCreator.meta.READ"
    };

}
