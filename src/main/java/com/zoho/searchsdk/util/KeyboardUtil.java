/*
 * Shows or hides the soft keyboard for a view through the input method service of the SDK's
 * application context, doing nothing if that service is unavailable.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public class KeyboardUtil {

    public static void showSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hiding goes through the view's window token, so it only takes effect while the view is
     * attached to a window.
     */
    public static void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
