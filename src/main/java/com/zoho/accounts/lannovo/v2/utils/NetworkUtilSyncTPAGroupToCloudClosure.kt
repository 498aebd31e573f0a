/*
 * Pushes the given TPA secret group JSON to the server, packaged as a suspend function object that
 * a coroutine runner can invoke with its scope. It first fetches header parameters and stops with
 * the listener's failure if they carry a "failed" entry. Otherwise it signs the headers with the
 * current epoch time and the user's passphrase time, builds a Retrofit client from them and
 * enqueues the syncTPAGroup POST. Results reach the caller only through commonListener: success, a
 * TP504 error that starts an account sync with a follow-up closure holding the same listener, or a
 * failure message.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.google.gson.JsonObject
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupPostResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected; the three constructor values are kept for use inside
 * the asynchronous callback.
 */
class NetworkUtilSyncTPAGroupToCloudClosure(
    private val activity: Activity,
    private val myCloudTpSecretList: JsonObject,
    private val commonListener: CommonListener
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used, and this returns once the request is enqueued, so callers
     * must wait on commonListener rather than on this call finishing.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        val header = NetworkUtil().getHeaderParamAsync(activity)
        // A "failed" key means fetching the header failed, and its absence is the only path that
        // reaches the network call.
        if (header["failed"] == null) {
            // A single timestamp string feeds both the signature and the query map built for the
            // call, so the two always match.
            val epochTime = System.currentTimeMillis().toString()

            // This runs before ApiClient.getClient, so whatever it puts into header is present
            // when the client is built.
            MyZohoUtil().signatureHeader(epochTime, header, MyZohoUtil().getCurrentUser().passphraseTime)

            val client = ApiClient.getClient(header)
            val api = client.create(ApiInterface::class.java)

            val call = api.syncTPAGroup("self", "self", myCloudTpSecretList, MyZohoUtil().getQueryMap(epochTime))
            call.enqueue(object : Callback<TPAGroupPostResponse> {
                /**
                 * Invoked for a received HTTP response.
                 *
                 *
                 * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
                 * Call [Response.isSuccessful] to determine if the response indicates success.
                 *
                 * @param call
                 * @param response
                 */
                override fun onResponse(call: Call<TPAGroupPostResponse>, response: Response<TPAGroupPostResponse>) {
                    val responseBody = response.body()
                    if (MyZohoUtil().isApiSuccess(activity, "POST", responseBody)) {
                        Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post success")
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_POST_CALL_SUCCESS)
                        commonListener.onSuccess()

                    } else {
                        // Only the first error entry's code is read; a null body, a null error
                        // list or an empty list leaves errorCode null and falls through to the
                        // generic failure.
                        val errorCode = responseBody?.error?.getOrNull(0)?.code

                        if (errorCode == "TP504") {
                            // Passphrase was changed; sync the account again
                            Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed => Passphrase changed")
                            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_POST_CALL_PASSPHRASE_TIME_MISMATCH)
                            // Here no failure is reported; the listener is handed to the follow-up
                            // closure, so what the caller finally hears depends on that sync.
                            LoginHelper().launchSync(activity, false, NetworkUtilSyncTPAGroupToCloudOnResponseClosure1x1x1(commonListener))
                        } else {

                            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_POST_CALL_FAILURE)
                            Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed")
                            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, responseBody))
                        }

                    }
                }

                /**
                 * Invoked when a network exception occurred talking to the server or when an unexpected
                 * exception occurred creating the request or processing the response.
                 *
                 * @param call
                 * @param t
                 */
                override fun onFailure(call: Call<TPAGroupPostResponse>, t: Throwable) {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_POST_CALL_FAILURE)
                    // The throwable is dropped and the generic server message is sent, whatever
                    // went wrong.
                    commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
                }
            })
        } else {
            // A non-empty "failed" value is passed on as the message, while an empty one is
            // replaced by the generic server error text; the !! relies on the null check above
            // having found the key.
            val error = if (header["failed"]!!.isNotEmpty()) header["failed"] ?: "" else MyZohoUtil().getServerErrorMessage(activity)
            commonListener.onFailure(error)
        }
    }
}
