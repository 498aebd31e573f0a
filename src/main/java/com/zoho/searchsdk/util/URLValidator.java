/*
 * Checks a URL's host against a trusted-host list read from a string-array resource, which is
 * loaded once into a static field on first use and reused after that.
 */
package com.zoho.searchsdk.util;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class URLValidator {

    private static List<String> validURLs;

    /**
     * Matching is exact apart from case, so a subdomain of a listed host does not match; a
     * malformed URL logs a warning and returns false.
     */
    public static boolean isTrustedURL(String url) {
        boolean isTrustedUrl = false;
        try {
            URL neURL = new URL(url);
            String host = neURL.getHost();
            if(validURLs == null) {
                String[] validURLsArray = ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_trusted_urls);
                validURLs = Arrays.asList(validURLsArray);
            }
            if(validURLs.size() > 0) {
                for (int i = 0; i < validURLs.size(); i++) {
                    if (host.equalsIgnoreCase(validURLs.get(i))) {
                        isTrustedUrl = true;
                        break;
                    }
                }
            }
        } catch (MalformedURLException e) {
            ZOSLogger.w(URLValidator.class.getSimpleName(), "Malformed URL");
        }
        return isTrustedUrl;
    }


}
