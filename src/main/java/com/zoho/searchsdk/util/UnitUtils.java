/*
 * Converts density-independent pixels to physical pixels with the display density, rounding to the
 * nearest pixel.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public class UnitUtils {

    public static int getInt(int value, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 at density 2.75
        // gives 27.5 + 0.5, which truncates to 28.
        return  (int)((value * metrics.density) + 0.5f);
    }

    public static int getInt(int value) {
        return getInt(value, ZohoOneSearchSDK.getApplicationContext());
    }

}
