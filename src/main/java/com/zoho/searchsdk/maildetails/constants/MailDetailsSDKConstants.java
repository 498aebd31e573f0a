/*
 * Shared string constants for authorized HTTP requests and for loading HTML into a WebView with a
 * named JavaScript bridge; the token prefix ends in a space.
 */
package com.zoho.searchsdk.maildetails.constants;

public class MailDetailsSDKConstants {

    public static final String OAUTH_HTTP_HEADER_NAME = "Authorization";
    public static final String OAUTH_VALUE_PREFIX = "Zoho-oauthtoken ";
    public static final String HTTP_GET = "GET";
    public static final String TEXT_OR_HTML = "text/html";
    public static final String UTF8 = "UTF-8";
    public static final String WEBVIEW_JS_INTERFACE = "AndroidJSInterface";

}
