package com.zoho.search.android.client.util;

import android.content.Context;

import com.zoho.accounts.lannovo.R;
import com.zoho.search.android.client.ZSClientSDK;

/**
 * The search server's address for the client SDK's requests.
 */
public final class URLUtil {
    private URLUtil() {
    }

    /**
     * The search server from the app's resources, passed through the auth adapter's URL transform
     * as the search SDK's own URLs are.
     */
    public static String getSearchServerURL() {
        Context context = ZSClientSDK.getApplicationContext();
        return ZSClientSDK.getTransformedURl(context.getString(R.string.searchsdk_search_server_url));
    }
}
