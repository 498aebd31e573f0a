/*
 * Supplies the library's SharedPreferences, encrypted with an AES256-GCM master key when possible.
 * getPreferences caches the first instance it builds. createPreferences tries encryption up to
 * three times and deletes the preference XML file after each failure. After the third failure it
 * records an "enc_pref_failed" flag in PreferenceHelper's preferences, so later calls on any
 * instance go straight to the plain "iamlib.properties" preferences.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File

internal class EncryptedSharedPreferenceBuilder(private val context: Context) {
    private var preferences: SharedPreferences? = null
    /**
     * Counts this instance's failed encryption attempts and is never reset. Once it reaches 3, the
     * encrypted path is abandoned.
     */
    private var failureCount = 0

    fun getPreferences(): SharedPreferences {
        // Check if previous encryption failed
        if (PreferenceHelper.getPreferences(context).getBoolean("enc_pref_failed", false)) {
            val sharedPreferences =
                context.getSharedPreferences(
                    "iamlib.properties",
                    Context.MODE_PRIVATE
                )
            return sharedPreferences
        }

        if (preferences == null) {
            preferences = createPreferences()
        }

        return preferences!!
    }

    private fun createPreferences(): SharedPreferences {

        // Trace: failures with the count at 0, 1 and 2 each delete the file and recurse. The
        // fourth call sees 3 and falls back, so there are at most three encryption attempts.
        if (failureCount < 3) {
            try {

                // Generate key
                val responseHandler = MasterKey.Builder(context)
                responseHandler.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                val masterKeyAlias = responseHandler.build()

                // Create preferences
                return EncryptedSharedPreferences.create(
                    context,
                    context.getString(R.string.iam_lib_property),  //Shared preferences filename
                    masterKeyAlias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // If encryption fails recreate preferences file
                failureCount++
                LogUtil.logThrowable(e)

                // Delete shared preferences
                try {
                    // Builds <data dir>/shared_prefs/<name>.xml, the file behind the preferences
                    // named by iam_lib_property. A missing file makes delete() return false rather
                    // than throw.
                    val iamDataStore = context.filesDir.parent + "/shared_prefs"
                    val sharedPrefsData = File(
                        File(iamDataStore),
                        context.getString(R.string.iam_lib_property) + ".xml"
                    )
                    sharedPrefsData.delete()
                } catch (ex: Exception) {
                    LogUtil.logThrowable(ex)
                    // If deleting the file fails, the retries end by throwing instead of
                    // recursing.
                    throw RuntimeException(
                        "Failed to delete SharedPreferences: " + ex,
                        ex
                    )
                }

                // Try to create again
                return createPreferences()
            }
        } else {
            // Set preference encryption failed flag for future checking
            PreferenceHelper.getPreferences(context).edit().putBoolean("enc_pref_failed", true).apply()
            val sharedPreferences =
                context.getSharedPreferences(
                    "iamlib.properties",
                    Context.MODE_PRIVATE
                )
            return sharedPreferences
        }
    }
}
