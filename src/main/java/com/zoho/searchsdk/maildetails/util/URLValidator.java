/*
 * Tests whether a URL's host matches one of the host names in a string-array resource, ignoring
 * case. The list is read once through MailDetailsSDK's stored context and cached, so that context
 * must be set before the first call. A malformed or null URL, or an empty list, gives false.
 */
package com.zoho.searchsdk.maildetails.util;

import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.maildetails.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class URLValidator {

    private static List<String> validURLs;

    public static boolean isTrustedURL(String url) {

        try {
            URL hostURL = new URL(url);
            String host = hostURL.getHost();
            if (validURLs == null) {
                validURLs = Arrays.asList(MailDetailsSDK.getApplicationContext().getResources().getStringArray(R.array.mail_view_sdk_trusted_urls));
            }
            if (validURLs.size() > 0) {
                for (int i = 0; i < validURLs.size(); i++) {

                    // The whole host must match, so a subdomain of a listed host is not accepted.
                    if (host.equalsIgnoreCase(validURLs.get(i))) {
                        return true;
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
