/*
 * Collects header names, a token prefix, request tags and a scheme string as constants.
 * ContactsAPI passes CONTACT_API_TAG to cancelAllRequest before each local lookup.
 */
package com.zoho.zia.search.autosuggest.constants;

public class HTTPRequestConstants {
    public static final String AUTH_HTTP_HEADER_KEY = "Authorization";
    public static final String OAUTH_KEY_PREFIX = "Zoho-oauthtoken ";
    public static final String CONTACT_API_TAG = "contact_api_call";
    public static final String WIDGET_DATA_API_TAG = "widgetdatarequest";

    public static final String HTTPS = "https://";

    public static final String USER_AGENT = "User-Agent";
    public static final String GZIP_ENCODING = "gzip";
    public static final String ACCEPT_ENCODING = "Accept-Encoding";


}
