/*
 * Removes a recovery mobile number, given in encrypted form, after request headers are obtained.
 * headerSuccess signs the headers with the current time and queues deleteRecoveryMobileNumber with
 * a query map built from the same timestamp. An inline callback reports the outcome to
 * CommonListener. Success needs isApiSuccess to accept the "DELETE" reply and the status to be
 * 204. Otherwise the listener gets the getErrorMessage text built from the body, which can be null
 * when isApiSuccess rejects it.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.GetVerifyRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDeleteRecoveryMobileNumberClosure(
    private val encryptedMobile: String,
    private val activity: Activity,
    private val listener: CommonListener
): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val time: String = System.currentTimeMillis().toString()
        val myZohoUtil = MyZohoUtil()
        myZohoUtil.signatureHeader(time, headers!!)

        ApiClient.getClient(headers).create(ApiInterface::class.java).deleteRecoveryMobileNumber(
            "self", "self", encryptedMobile, MyZohoUtil().getQueryMap(time))
            .enqueue(object: Callback<GetVerifyRecoveryNumberResponse> {
                override fun onResponse(
                    call: Call<GetVerifyRecoveryNumberResponse>,
                    response: Response<GetVerifyRecoveryNumberResponse>
                ) {
                    val getVerifyRecoveryNumberResponse = response.body()
                    if (MyZohoUtil().isApiSuccess(activity, "DELETE", getVerifyRecoveryNumberResponse)) {
                        // The !! throws if isApiSuccess accepted a null body.
                        val statusCode = getVerifyRecoveryNumberResponse!!.statusCode
                        if (statusCode == 204) {
                            listener.onSuccess()
                        } else {
                            // A non-204 status such as 200 still counts as a failure, and its
                            // message is derived from the same response body.
                            listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, getVerifyRecoveryNumberResponse))
                        }
                    } else {
                        listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, getVerifyRecoveryNumberResponse))
                    }
                }

                override fun onFailure(call: Call<GetVerifyRecoveryNumberResponse>, t: Throwable) {
                    // The listener is notified first. The analytics event and the non-fatal
                    // exception record follow it.
                    listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
                    Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                    Analytics.addNonFatalException(t)
                }
            })
    }

    override fun headerFailure(message: String?) {
        listener.onFailure(message!!)
    }
}
