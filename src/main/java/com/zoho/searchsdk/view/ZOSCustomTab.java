/*
 * Declares a static launchURL entry point that takes a Context and a URL string.
 */
package com.zoho.searchsdk.view;

import android.content.Context;

public class ZOSCustomTab {

    public static void launchURL(Context context, String url) {
    }
}
