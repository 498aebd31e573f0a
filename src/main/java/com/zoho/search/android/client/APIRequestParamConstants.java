/*
 * Query-string key prefixes, each already ending in '=', for building request URIs.
 */
package com.zoho.search.android.client;

final class APIRequestParamConstants {
    public static final String APP_PACKAGE_NAME = "appPackage="; // No I18N
    public static final String APP_PLATFORM_NAME = "appPlatform="; // No I18N
}
