/*
 * Reads and writes string settings in the app-private "iamlib.properties" file and an encrypted
 * store from EncryptedSharedPreferenceBuilder. Writes and removals touch only the plain file.
 * Reads prefer the encrypted store and fall back to the plain file when the key is absent there or
 * the encrypted store throws. migrateToEncrypted moves one key from plain to encrypted storage.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

class PreferenceHelper {

    public static void putPreference(Context context, String key, String val) {
        getPreferences(context).edit().putString(key, val).apply();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE);
    }

    public static String getPreference(Context context, String key) {
        String value = null;
        try {
            // Objects.equals with null is just a non-null check; the encrypted store is built a
            // second time to fetch the value.
            if (!Objects.equals(new EncryptedSharedPreferenceBuilder(context).getPreferences().getString(key, null), null)) {
                value = new EncryptedSharedPreferenceBuilder(context).getPreferences().getString(key, null);
            } else {
                value = getPreferences(context).getString(key, null);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
            // Any failure opening or reading the encrypted store falls back to the plain value.
            value = getPlainPreference(context, key);
        }
        return value;
    }

    public static String getPlainPreference(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void removePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void migrateToEncrypted(Context context, String key) {
        if (getPlainPreference(context, key) != null) {
            try {
                String value = getPreferences(context).getString(key, null);
                // The plain entry is removed only after the encrypted write is queued, so if
                // building the encrypted store throws, the plain value stays in place.
                new EncryptedSharedPreferenceBuilder(context).getPreferences().edit().putString(key, value).apply();
                removePreference(context, key);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }
}
