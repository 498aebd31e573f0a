package com.zoho.search.android.client.util;

import android.content.Context;

import com.zoho.accounts.lannovo.R;
import com.zoho.search.android.client.ZSClientSDK;

/**
 * The search server's address for the client SDK's requests.
 */
public final class URLUtil {
    /** A search server to use instead of the app's (e.g. a stand-in on this machine), without the trailing slash. */
    public static final String BASE_URL_PROPERTY = "lannovo.search.baseUrl";

    private URLUtil() {
    }

    /**
     * The search server from the app's resources, passed through the auth adapter's URL transform
     * as the search SDK's own URLs are.
     */
    public static String getSearchServerURL() {
        Context context = ZSClientSDK.getApplicationContext();
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, "");
        if (!baseUrl.isEmpty()) {
            return baseUrl;
        }
        return ZSClientSDK.getTransformedURl(context.getString(R.string.searchsdk_search_server_url));
    }
}
