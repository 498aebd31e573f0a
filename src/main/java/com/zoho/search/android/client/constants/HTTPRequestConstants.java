package com.zoho.search.android.client.constants;

/**
 * Header names and values used when building HTTP requests.
 */
public class HTTPRequestConstants {

    /**
     * Indicates the OAuth value prefix for the Authorization http header
     */
    public static final String OAUTH_KEY_PREFIX = "Zoho-oauthtoken ";

    /**
     * Indicates the Authorization http header
     */
    public static final String AUTH_HTTP_HEADER_KEY = "Authorization";

    /**
     * Indicates the User-Agent http header
     */
    public static final String USER_AGENT = "User-Agent";

    /**
     * Indicates the gzip constant
     */
    public static final String GZIP_ENCODING = "gzip";

    /**
     * Indicates the Accept-Encoding http header.
     */
    public static final String ACCEPT_ENCODING = "Accept-Encoding";

    /**
     * the https scheme.
     */
    public static final String HTTPS = "https://";


    /**
     * Indicates the tag used for Search API requests
     */
    public static final String SEARCH_API_TAG = "searchrequest";

    /**
     * Indicates the tag used for Callout API requests
     */
    public static final String CALLOUT_API_TAG = "calloutrequest";


    /**
     * Indicates the tag used for Widget Data API requests
     */
    public static final String WIDGET_DATA_API_TAG = "widgetdatarequest";
}
