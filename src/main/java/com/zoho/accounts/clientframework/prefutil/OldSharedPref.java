package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;

/**
 * The preferences earlier versions kept the data in; IAMClientSDK.init moves it to NewSharedPref.
 */
public class OldSharedPref extends PrefHelper {

    public OldSharedPref(Context context) {
        super(context);
        sharedPref = "com.zoho.accounts.clientframework";
    }
}
