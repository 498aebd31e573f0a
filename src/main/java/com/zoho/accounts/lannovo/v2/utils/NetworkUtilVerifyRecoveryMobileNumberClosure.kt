/*
 * Verifies a recovery mobile number with the code the user entered, acting as the callback that
 * fires once header parameters are ready. headerSuccess signs the headers with the current epoch
 * time, builds a Retrofit client, wraps the code in the request body and enqueues the verify call
 * for the encrypted number. The outcome reaches the caller only through listener, and
 * headerFailure forwards the header error message directly.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.VerifyMFAMobile
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.response.GetVerifyRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Nothing is sent when this is constructed; the code and encrypted number wait here until
 * headerSuccess is called.
 */
class NetworkUtilVerifyRecoveryMobileNumberClosure(
    private val verificationCode: String,
    private val encryptedMobile: String,
    private val activity: Activity,
    private val listener: CommonListener
): LannoVoHeaderCallback {
    /**
     * header must be non-null, because the !! below throws otherwise.
     */
    override fun headerSuccess(header: HashMap<String, String>?) {
        // The same timestamp string is used for signing and for the query map, so both come from
        // this one value.
        val epochTime = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(epochTime, header!!)

        val client = ApiClient.getClient(header)
        val api = client.create(ApiInterface::class.java)

        val verifyMFAMobile = VerifyMFAMobile(verificationCode)

        val verifyRecoveryNumberRequest = VerifyRecoveryNumberRequest(verifyMFAMobile)

        // encryptedMobile is passed as received, with no decoding here.
        val call = api.verifyRecoveryMobileNumber("self", "self", encryptedMobile, MyZohoUtil().getQueryMap(epochTime), verifyRecoveryNumberRequest)
        call.enqueue(object : Callback<GetVerifyRecoveryNumberResponse> {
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
            override fun onResponse(call: Call<GetVerifyRecoveryNumberResponse>, response: Response<GetVerifyRecoveryNumberResponse>) {
                val responseBody = response.body()
                // Success needs two checks: isApiSuccess for a "PUT", then statusCode 200 in the
                // body. If either fails, the caller gets the server's error message.
                if (MyZohoUtil().isApiSuccess(activity, "PUT", responseBody)) {
                    // The !! assumes isApiSuccess returned true only with a non-null body.
                    if (responseBody!!.statusCode == 200) {
                        listener.onSuccess()

                    } else {
                        listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, responseBody))
                    }
                } else {
                    listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, responseBody))
                }
            }

            /**
             * Invoked when a network exception occurred talking to the server or when an unexpected
             * exception occurred creating the request or processing the response.
             *
             * @param call
             * @param t
             */
            override fun onFailure(call: Call<GetVerifyRecoveryNumberResponse>, t: Throwable) {
                // The throwable is recorded as a non-fatal exception and is not passed to the
                // listener, which only gets the generic server message.
                listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
                Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                Analytics.addNonFatalException(t)
            }
        })

    }

    override fun headerFailure(message: String?) {
        // A null message throws here instead of reaching the listener.
        listener.onFailure(message!!)
    }
}
