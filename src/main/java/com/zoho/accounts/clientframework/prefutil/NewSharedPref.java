package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;

/**
 * The preferences the framework keeps its data in now.
 */
public class NewSharedPref extends PrefHelper {

    public NewSharedPref(Context context) {
        super(context);
        sharedPref = "com.zoho.accounts.clientframework.store";
    }
}
