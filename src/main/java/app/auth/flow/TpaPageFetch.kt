/*
 * Starts a TOTP group fetch for one user. awaitUserData supplies the request headers, and a
 * "failed" key among them marks a failure. On success the optional If-Modified-Since value, a
 * millisecond nonce and the auth headers are added to the map. The GET is then enqueued, and
 * TpaPageCallback handles the reply asynchronously. On failure the event is logged to analytics,
 * and failureHandler runs on Main with the header map.
 */
package app.auth.flow

import android.app.Activity
import app.analytics.AnalyticsEventLogger
import app.callbacks2.ResponseCallback
import app.login.AccountsApi
import app.login.ApiClientFactory
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

suspend fun tpaPageFetch(mgr: TpaManager, activity: Activity, zuid: String, passg: String?, tok: String?, removeEncountered: Boolean, listener: ResponseCallback, isOlderTpaSoftdelete: Boolean) {
    val headersMap = mgr.awaitUserData(activity, zuid)
    if (headersMap["failed"] == null) {
        if (passg != null) {
            headersMap["If-Modified-Since"] = passg
        }
        AppShortcuts.appendFeedbackLog("TPA => Sync ")
        val nonce = System.currentTimeMillis().toString()
        // If no local user is found, the function returns silently and the listener receives no
        // callback on this path.
        val userData = LannoVoDbHelper.findUserByZuid(zuid) ?: return

        // The nonce given to putAuthHeaders is the same value sent in the query map below, so both
        // must come from this one variable.
        AccountSessionHelper.putAuthHeaders(nonce, headersMap, userData)

        val retrofit: Retrofit = ApiClientFactory.buildRetrofit( zuid, headersMap)
        val call = (retrofit.create(AccountsApi::class.java) as AccountsApi).getTotpGroups(
            "self",
            "self",
            hashMapOf("device_token" to userData.encryptedDeviceToken!!, "nonce" to nonce)

        )
        call.enqueue(TpaPageCallback(activity, zuid, tok, removeEncountered, listener, userData, isOlderTpaSoftdelete, mgr))
        return
    }
    try {
        AnalyticsEventLogger.trackEventAndGroup("TPA_GET_CALL_FAILURE-V3_TPA_PAGE", null)
        AnalyticsLogger.logEventProtocol("TPA_GET_CALL_FAILURE-V3_TPA_PAGE")
    } catch (e2: Exception) {
        ZennonixNonFatals.a(e2, null)
        e2.printStackTrace()
        AnalyticsLogger.logError("kotlin.Unit", e2.message)
    }
    withContext(Dispatchers.Main) {
        failureHandler(listener, headersMap, activity)
    }
}
