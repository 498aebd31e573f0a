/*
 * Rebuilds a user's stored TOTP groups from a sync response. The manager first orders the response
 * groups into mgr.orderedGroups, using the private key and the user's fingerprint. The owner's
 * stored data may then be wiped, and each group is saved with its secrets. The sync time is
 * stamped, widget marks are reapplied, and success is reported on Main. Any failure other than
 * cancellation is logged to analytics, and a fresh sync for the owner is launched instead.
 */
package app.auth.flow

import account.TPAResponse
import android.app.Activity
import app.callbacks2.ResponseCallback
import app.analytics.AnalyticsEventLogger
import app.login.LoginHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lambdas.LambdaFunction

suspend fun tpaGroupSync(mgr: TpaManager, response: TPAResponse, privateKey: String, userData: ZohoUser, tokenOwnerZuid: String, deleteAfterFetch: Boolean, activity: Activity, listener: ResponseCallback) {
    try {
        val totpGroups = response.tpaGroups
        val fingerprint = userData.syncName
        // The list is reset first so that groups left over from an earlier call on the same
        // manager are not saved twice.
        mgr.orderedGroups = ArrayList()
        mgr.orderGroups(ArrayList(totpGroups), "-1", privateKey, fingerprint, tokenOwnerZuid)
        // Read before the groups are rewritten, applied again after saving
        val modifiedSecrets = LannoVoDbHelper.getDatabase()!!.tpaModifiedDao().tpaModifiedSecrets
        if (deleteAfterFetch) {
            LannoVoDbHelper.deleteUserData(tokenOwnerZuid)
        }
        for (group in mgr.orderedGroups) {
            LannoVoDbHelper.saveTpaGroup(group)
            LannoVoDbHelper.saveTpaSecrets(group.getSecrets())
        }
        val syncTime = System.currentTimeMillis()
        userData.getUserRecord()?.let { record ->
            record.setSyncTime(syncTime)
            LannoVoDbHelper.saveTpaSetting(record)
        }
        LannoVoDbHelper.markSecretsAddedToWidget(modifiedSecrets)
        withContext(Dispatchers.Main) {
            analyticsSuccessHandler(listener)
        }
    } catch (e2: Exception) {
        // Cancellation is rethrown so that cancelling the coroutine does not start the fallback
        // sync.
        if (e2 is CancellationException) throw e2
        // Analytics errors are caught here on their own, so that a logging failure cannot stop the
        // fallback sync below.
        try {
            AnalyticsEventLogger.trackEventAndGroup("TPA_GET_CALL_DECRYPTION_FAIL-V3_TPA_PAGE", null)
            AnalyticsLogger.logEventProtocol("TPA_GET_CALL_DECRYPTION_FAIL-V3_TPA_PAGE")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        e2.printStackTrace()
        AppShortcuts.appendFeedbackLog("TPA => Sync => Got secrets ")
        LoginHelper().launchSyncForUser(activity, LambdaFunction(15, userData, listener), tokenOwnerZuid)
    }
}
