package prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsHelper

/**
 * The app preferences ("com.zoho.myzoho.prefs"), the file PrefsHelper.getPrefs reads.
 */
fun Context.sharedPrefs(): SharedPreferences = PrefsHelper.getPrefs(this)

/**
 * Stores by runtime type as PrefsHelper.putPref does: String, Int, Boolean, Float or Long.
 */
fun SharedPreferences.putValue(key: String, value: Any?) {
    PrefsHelper.putPref(this, key, value)
}
