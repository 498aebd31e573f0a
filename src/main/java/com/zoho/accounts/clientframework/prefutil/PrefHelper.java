/*
 * Reads and writes string values in a private SharedPreferences file named by sharedPref. It also
 * copies listed keys, once, from another helper's file into this one. Every access opens the file
 * by name, so sharedPref must be set before any call.
 */
package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public abstract class PrefHelper
{
    /**
     * Not assigned in this class; every read, write and clear uses it as the file name.
     */
    String sharedPref;
    private Context context;

    public PrefHelper(Context context)
    {
        this.context = context;
    }

    public void setIntoStoredPref(String key, String value)
    {
        context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    public String getFromStoredPref(String key, String defval)
    {
        SharedPreferences settings = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE);
        String val = settings.getString(key, defval);
        return val;
    }

    public String getFromStoredPref(String key)
    {
        SharedPreferences settings = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE);
        String val = settings.getString(key, null);
        return val;
    }

    private void clear()
    {
        context.getSharedPreferences(sharedPref , Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void migrateIfNeeded(PrefHelper oldPrefHelper, List<String> keysNeedToBeMigrated)
    {
        // The MIGRATED marker makes the copy run at most once; an empty key list skips everything
        // and writes no marker.
        if (!keysNeedToBeMigrated.isEmpty() && getFromStoredPref("MIGRATED") == null)
        {
            for (String eachKey : keysNeedToBeMigrated)
            {
                String oldValue = oldPrefHelper.getFromStoredPref(eachKey);
                if (oldValue != null)
                {
                    this.setIntoStoredPref(eachKey, oldValue);
                }
            }
            this.setIntoStoredPref("MIGRATED", "MIGRATED");
            // Clears the whole old file, including keys that were not listed.
            oldPrefHelper.clear();
        }
    }
}
