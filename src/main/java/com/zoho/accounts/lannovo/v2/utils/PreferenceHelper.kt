package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file (com.zoho.myzoho.prefs): the accounts server, tokens, flags.
 */
object PreferenceHelper {
    private const val CUSTOM_PREFS_NAME = "com.zoho.myzoho.prefs"

    fun customPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(CUSTOM_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Stores value under key with the editor call that fits its type; a null value removes the key.
     */
    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        editor.apply()
    }

    @JvmName("setValue")
    operator fun SharedPreferences.set(key: String, value: Any?) {
        set(this, key, value)
    }

    /**
     * Clears everything in the app's preferences file.
     */
    fun deleteAll(context: Context) {
        customPrefs(context).edit().clear().apply()
    }
}
