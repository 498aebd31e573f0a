/*
 * Runs as a suspend block on a coroutine scope. It asks NetworkUtil to sync the authenticator for
 * the activity, then switches to the main thread to write a verbose log, clear the per-user
 * migration flag, dismiss the confirmation dialog if one was given, record an analytics event and
 * call the listener's onSuccess. The same main-thread steps run whether the sync returns null or a
 * status code.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the authenticator, then marks the migration as done for the user and reports success on the main thread.
 * @property activity
 * @property zuid
 * @property confirmationScreen
 * @property listener
 */
class MyZohoUtilOfflineMigrationClosure2(
    private val activity: AppCompatActivity,
    private val zuid: String,
    private val confirmationScreen: Dialog?,
    private val listener: CommonListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val networkUtil = NetworkUtil()
        // This call runs on whatever dispatcher the caller's scope uses, and only the follow-up
        // steps are moved to Main.
        val statusCode = networkUtil.syncAuthenticator(null, activity)
        if (statusCode == null) {
            withContext(Dispatchers.Main) {
                Log.writeZennonixVerboseLog(
                    "MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE => POST SUCCESS"
                )
                // The key is "migration_needed" followed by the zuid, so each account keeps its
                // own flag, and false marks that account's migration as done.
                LannoVoApplication.getInstance().setIntoSharedPref(
                    "migration_needed" + zuid, false
                )
                confirmationScreen?.dismiss()
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                listener.onSuccess()
            }
        } else {
            withContext(Dispatchers.Main) {
                Log.writeZennonixVerboseLog(
                    "MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE => POST SUCCESS"
                )
                LannoVoApplication.getInstance().setIntoSharedPref(
                    "migration_needed" + zuid, false
                )
                confirmationScreen?.dismiss()
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                listener.onSuccess()
            }
        }
    }
}
