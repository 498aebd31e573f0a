/*
 * Resends a mobile verification code once request headers are ready. headerSuccess signs the
 * headers, builds a client from them and enqueues the resend call. The reply goes to
 * NetworkUtilResendVerificationCodeHeaderSuccessClosure1x1, which gets the same activity and
 * listener. headerFailure passes its message straight to the listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.ResendVerificationCodeRequest
import com.zoho.accounts.lannovo.v2.model.request.VerificationMFAMobile
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

class NetworkUtilResendVerificationCodeClosure(private val isResend: Boolean, private val encryptedMobile: String, private val activity: Activity, private val listener: CommonListener):LannoVoHeaderCallback{
    override fun headerSuccess(headers: HashMap<String, String>?) {

        // The same timestamp feeds both the signature header and the query map.
        val epochNowSeconds: String = System.currentTimeMillis().toString()
        // headers is forced non-null, so a null map throws here before any request is built.
        MyZohoUtil().signatureHeader(epochNowSeconds, headers!!)

        val apiInterface: ApiInterface =
            ApiClient.getClient(headers).create(ApiInterface::class.java)

        // isResend rides inside the request body, not in the URL.
        val resendVerificationCodeRequest = ResendVerificationCodeRequest(VerificationMFAMobile(isResend))


        apiInterface.reSendVerificationCode(
            "self",
            "self",
            encryptedMobile,
            MyZohoUtil().getQueryMap(epochNowSeconds),
            resendVerificationCodeRequest
        ).enqueue(NetworkUtilResendVerificationCodeHeaderSuccessClosure1x1(activity, listener))
    }

    /**
     * The message is forced non-null before it reaches the listener.
     */
    override fun headerFailure(message: String?) {
        listener.onFailure(message!!)
    }
}
