package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the PUT that checks the passphrase against the recovery salt; the listener
 * gets exactly one onSuccess or onFailure per reply.
 */
class NetworkUtilVerifyRecoverySaltHeaderSuccessClosure1x1(private val activity: Activity, private val listener: CommonListener): Callback<CommonResponse>{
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
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        val responseBody = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "PUT", responseBody)) {
            Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Server success")
            listener.onSuccess()
        } else {
            Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Server failed")

            val errorCode = responseBody?.error?.getOrNull(0)?.code

            // PP101 from the server is shown as the wrong-passphrase message, matching the text
            // used when local key decryption fails.
            if (errorCode == "PP101") {
                listener.onFailure(activity.getString(R.string.wrong_passphrase_desc))
            } else {
                listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, responseBody))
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
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
        Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
        // The throwable is recorded after the listener is told, so a failure in logging cannot
        // keep the listener from being notified.
        Analytics.addNonFatalException(t)
    }
}
