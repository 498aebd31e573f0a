/*
 * Posts a JSON body to create a TOTP group for one user, using headers from a new TpaManager. A
 * header failure or an unknown user ends the call before any request is made, and ResponseHandler
 * receives the reply.
 */
package app.auth.flow

import android.app.Activity
import app.callbacks2.ResponseCallback
import app.dispatch5.ResponseHandler
import app.login.AccountsApi
import app.login.ApiClientFactory
import com.google.gson.JsonObject as k_2
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import retrofit2.Retrofit

suspend fun tpaPageLoader(
    activity: Activity,
    zuid: String?,
    bodyJson: k_2,
    listener: ResponseCallback
) {
    val mgr = TpaManager()
    val headersMap = mgr.awaitUserData(activity, zuid)
    if (headersMap["failed"] != null) {
        // A non-empty "failed" value is passed to the listener as is; an empty one falls back to a
        // string resource.
        val failedMessage = if (headersMap["failed"]?.isNotEmpty() == true) {
            headersMap["failed"] ?: ""
        } else {
            activity.getString(2131951797)
        }
        listener.onFailure(failedMessage)
        return
    }

    val nonce = System.currentTimeMillis().toString()
    val userData = LannoVoDbHelper.findUserByZuid(zuid) ?: return

    AccountSessionHelper.putAuthHeaders(nonce, headersMap, userData)
    // Unlike the fetch path, this request also sends the user's syncEmail in the passphrase-time
    // header.
    headersMap["passphrase-time"] = userData.syncEmail
    val retrofit: Retrofit = ApiClientFactory.buildRetrofit(zuid, headersMap)
    (retrofit.create(AccountsApi::class.java) as AccountsApi).createTotpGroup(
        "self",
        "self",
        bodyJson,
        hashMapOf("device_token" to userData.encryptedDeviceToken!!, "nonce" to nonce)
    ).enqueue(ResponseHandler(activity, listener, zuid, 7))
}
