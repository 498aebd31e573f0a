/*
 * Logs out the user with the given zuid once request headers are ready, reporting the outcome to a
 * LogoutListener. The headers are signed with a timestamp, an API client is built for that zuid,
 * and the logout call is sent carrying the user's stored encrypted device token. The reply is
 * checked as a DELETE and accepted only when isApiSuccess passes and the status code is 204.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LogoutListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.LogoutResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class NetworkUtilLogoutUserClosure(
    private val zuid: String,
    private val activity: Activity,
    private val listener: LogoutListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val currentTime = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(currentTime, headers!!)
        // Unlike the profile fetch, the client here is built with the zuid as well as the headers.
        val apiInterface =
            ApiClient.getClient(zuid, headers).create(ApiInterface::class.java)
        // The token is read from the stored user for this zuid and is sent both as a call argument
        // and inside the query map built with the timestamp.
        val encrDeviceToken = LannoVoDBHandler.getUser(zuid).encryptedDeviceToken
        apiInterface.logout(
            "self",
            "self",
            encrDeviceToken,
            MyZohoUtil().getQueryMap(currentTime, encrDeviceToken)
        ).enqueue(
            object : Callback<LogoutResponse> {

                override fun onResponse(
                    call: Call<LogoutResponse>,
                    response: Response<LogoutResponse>
                ) {

                    if (MyZohoUtil().isApiSuccess(
                            activity,
                            "DELETE",
                            response.body() as CommonResponse?
                        )
                    ) {
                        //api call successfull. status code will be present in .getStatusCode
                        when {
                            // Only 204 counts as a completed logout; any other code that passed
                            // the API check is reported with the body-derived error message, the
                            // same as a rejected response.
                            response.body()!!.statusCode == 204 -> {
                                listener.onSuccess()
                            }
                            else -> {
                                listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, response.body() as CommonResponse?))
                            }
                        }
                    } else {
                        listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, response.body() as CommonResponse?))
                    }

                }

                // The listener hears of the failure first, and only then are the analytics event
                // and the non-fatal record of the throwable logged.
                override fun onFailure(call: Call<LogoutResponse>, t: Throwable) {
                    listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))

                    Analytics.addJAnalyticsEvent(
                        "get token without refresh token",
                        "API failure",
                        "ACTION"
                    )
                    Analytics.addNonFatalException(t)
                }
            }
        )
    }

    override fun headerFailure(message: String?) {
        // The message is forced non-null, so a header failure without one throws instead of
        // reaching the listener.
        listener.onFailure(message!!)

    }
}
