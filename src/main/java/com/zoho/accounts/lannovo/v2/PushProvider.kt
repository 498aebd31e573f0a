/*
 * Gives a PushTokenListener the device's push token, using a stored value when there is one and
 * asking Firebase Messaging only when there is not. getPushToken writes a CN DC flag and then runs
 * checkAndSetupGCMToken. That method first moves a legacy "gcmid" value from the application's
 * shared preferences into the "fcm_id" custom preference when no current user exists, then reads
 * "fcm_id". Each request reaches the listener once: at once for a stored token, or later from the
 * Firebase completion callback.
 */
package com.zoho.accounts.lannovo.v2

import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.listener.PushTokenListener
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

class PushProvider {
    // To be empty (Do not implement)
    fun pushListenService(activity: Activity) {

    }

    /**
     * The flag is reset to false on every call, before the token is resolved, so it is written
     * even when the token comes from storage.
     */
    fun getPushToken(
        context: Context,
        pushTokenListener: PushTokenListener
    ) {
        // To set the CN DC information in the preferences
        PreferenceHelper.set(PreferenceHelper.customPrefs(context), "isCN_DC ", false)

        Log.writeZennonixVerboseLog("Migration v2sync => getPushToken")
        checkAndSetupGCMToken(context, pushTokenListener)
    }

    // To be empty (Do not implement)
    fun pushRegisterAndGetToken(appContext: Context) {

    }

    /**
     * The legacy move must run before fcm_id is read, so a moved token is returned without a
     * Firebase request.
     */
    private fun checkAndSetupGCMToken(
        context: Context,
        pushTokenListener: PushTokenListener) {
        // The legacy value is moved only while no user is signed in; otherwise any gcmid value is
        // left as it is.
        if (MyZohoUtil().getCurrentUser() == null) {
            Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => getCurrentUser() == null")

            val primaryFCMToken = LannoVoApplication.getInstance()
                .getFromSharedPref("gcmid")

            if (!primaryFCMToken.isNullOrEmpty()) {
                Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => primaryGCM")
                PreferenceHelper.set(
                    PreferenceHelper.customPrefs(context),
                    "fcm_id",
                    primaryFCMToken
                )
                // Clearing gcmid after the copy stops later calls from moving it again.
                LannoVoApplication.getInstance()
                    .setIntoSharedPref("gcmid", "")
            }
        }

        val gcmToken = PreferenceHelper.customPrefs(context)
            .getString("fcm_id", "")
        // A missing key and a stored empty value both lead to a fresh token request.
        if (gcmToken.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => gcmToken.isNullOrEmpty")
                        // This inner gcmToken hides the outer one; it is saved to fcm_id before
                        // the listener is told, so later calls take the stored path.
                        val gcmToken = task.result
                        if (gcmToken.isNullOrEmpty()) {
                            Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => task.result => gcmToken.isNullOrEmpty")
                            pushTokenListener.onTokenFailed("GCM token is empty")
                        } else {
                            Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => task.result => gcmToken")
                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(context),
                                "fcm_id",
                                gcmToken
                            )
                            pushTokenListener.onTokenReceived(gcmToken)
                        }
                    } else {
                        Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => task.result is FAILURE")
                        // A failed task with no exception still yields a message, so onTokenFailed
                        // never receives null.
                        val exceptionMsg: String = task.exception?.message ?: "No exception"
                        pushTokenListener.onTokenFailed(exceptionMsg)
                    }
                }
        } else {
            Log.writeZennonixVerboseLog("Migration v2sync => checkAndSetupGCMToken => gcmToken")
            pushTokenListener.onTokenReceived(gcmToken)
        }
    }

}
