/*
 * Wraps one private SharedPreferences file: getPrefs opens it, and several alias getters return
 * the same object. putPref stores a String, Integer, Boolean, Float or Long value through apply,
 * or removes the key on null, and the many put and set aliases all delegate to it. The FCM id is
 * read and stored through VariantHolder's preferences instead, while the device token is read from
 * the main file. The class keeps no state; each call looks the file up from the given Context.
 */
package app.prefs;


import app.resources.VariantHolder;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {

    public static final SharedPreferences getPrefs(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Mode 0 is Context.MODE_PRIVATE; the getter aliases below and the lock callbacks all read
        // this same file.
        final SharedPreferences preferences = context.getSharedPreferences(
                "com.zoho.myzoho.prefs",
                0
        );
        // Fails fast if the platform returns null, so callers may treat the result as non-null.
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        return preferences;
    }

    public static final String getFcmId(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Reads from VariantHolder's preferences, not from getPrefs; an absent id yields the empty
        // string rather than null.
        return new VariantHolder(context).getPrefs().getString("fcm_id", "");
    }

    /*
     * The other names the app's code reads the app preferences and writes them under; each hands
     * on to getPrefs or putPref.
     */
    public static SharedPreferences getPreferences(final Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences of(final Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences get(final Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences prefs(final Context context) {
        return getPrefs(context);
    }

    /**
     * The settings screens' name for the app preferences, where isPassCodeLockEnabled reads the
     * app lock flag they write.
     */
    public static SharedPreferences getDefaultSharedPreference(final Context context) {
        return getPrefs(context);
    }

    /**
     * This and the setters after it ignore the type in their names and all go to putPref, so
     * putInt given a String stores a string.
     */
    public static void putValue(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void put(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void putInt(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void putBoolean(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void putString(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void putLong(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void setValue(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void setBoolean(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void set(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static void putPreference(SharedPreferences preferences, String key, Object prefValue) {
        putPref(preferences, key, prefValue);
    }

    public static final void putPref(
            SharedPreferences preferences,
            String key,
            Object prefValue
    ) {
        Intrinsics.checkNotNullParameter(key, "key");

        // Dispatch is on the runtime type, in the order String, Integer, Boolean, Float, Long;
        // each branch opens its own editor and uses apply, which writes asynchronously.
        if (!(prefValue == null)) {
            if (!(prefValue instanceof String)) {
                if (prefValue instanceof Integer) {
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putInt(key, ((Number) prefValue).intValue());
                    editor.apply();
                } else if (prefValue instanceof Boolean) {
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putBoolean(key, (Boolean) prefValue);
                    editor.apply();
                } else if (prefValue instanceof Float) {
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putFloat(key, ((Number) prefValue).floatValue());
                    editor.apply();
                } else {
                    // Any other type, such as a Double or a Set, throws before an editor is
                    // opened, so nothing is written: putPref(p, "k", 3L) stores a long, while
                    // putPref(p, "k", 3.0) throws.
                    if (!(prefValue instanceof Long)) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putLong(key, ((Number) prefValue).longValue());
                    editor.apply();
                    return;
                }
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNull(editor);
                editor.putString(key, (String) prefValue);
                editor.apply();
            }
        } else {
            // SharedPreferences treats putString with null as removing the key, so putPref(p, "k",
            // null) clears it whatever type it held.
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putString(key, null);
            editor.apply();
        }
    }

    public static final void storeFcmId(
            final Context context,
            final String key,
            final String tokenValue
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes under the caller's key into VariantHolder's preferences, so getFcmId only sees
        // the value when the key is "fcm_id"; a null token removes the key.
        SharedPreferences.Editor editor = new VariantHolder(context).getPrefs().edit();
        editor.putString(key, tokenValue).apply();
    }

    /**
     * The device token kept in the app preferences under "device_token" (the name the app sends
     * it under), or null when none is stored.
     */
    public static final String getDeviceToken(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The null default lets callers tell a missing token from an empty one.
        return getPrefs(context).getString("device_token", null);
    }
}
