package com.zoho.search.android.client.constants;

/**
 * Relative request paths for the search client's endpoints. Each value starts with a slash so it
 * can be appended directly to a host; changing one changes which server endpoint every caller
 * hits.
 */
public class APIPathConstants {

    /**
     * Indicates path to perform API invocation for search
     */
    public final static String SEARCH_API = "/api/v1/search";

    /**
     * Indicates path to perform API invocation for SSE search
     */
    public final static String SSE_SEARCH_API = "/api/v1/ssesearch";

    /**
     * Indicates path to perform API invocation for contacts
     */
    public final static String CONTACTS_API = "/api/v1/accounts";

    /**
     * Indicates path to perform API invocation for Callout
     */
    public static final String CALLOUT_API = "/api/v1/callout";

    /**
     * Indicates path to perform API invocation for Callout with attachment.
     */
    public static final String CALLOUT_ATTACHMENT_API = "/api/v1/callout/attachments";

    /**
     * Indicates path to perform API to get CS PDF file
     */
    public static final String CONNECTOR_CALLOUT_PDF_API = "/esearch/preview";

    /**
     * Indicates path to perform API invocation for Contacts photo.
     */
    public static final String CONTACTS_PHOTO_API = "/file/download";

    /**
     * Indicates path to perform API invocation for fetching settings.
     */
    public static final String SETTINGS_API = "/api/v1/getsettingsdata";

    /**
     * Indicates path to perform API invocation for updating settings.
     */
    public static final String SETTINGS_UPDATE_API = "/api/v1/gsUpdateSettings";

    /**
     * Indicates path to perform API invocation for fetching servicedata.
     */
    public static final String WIDGET_SERVICE_DATA_API = "/api/v1/widgetdata/servicedata";
}
