/*
 * Handles the reply to a resend-verification-code request, checked as a PUT, and reports success
 * or failure to a CommonListener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.GetVerifyRecoveryNumberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilResendVerificationCodeHeaderSuccessClosure1x1(
    private val activity: Activity,
    private val listener: CommonListener
) : Callback<GetVerifyRecoveryNumberResponse> {

    override fun onResponse(
        call: Call<GetVerifyRecoveryNumberResponse>,
        response: Response<GetVerifyRecoveryNumberResponse>
    ) {

        if (MyZohoUtil().isApiSuccess(
                activity,
                "PUT",
                response.body() as CommonResponse?
            )
        ) {
            //api call success. status code will be present in .getStatusCode
            when {
                // Status 200 is success; any other code that passed the API check reports the
                // server's own message from the body unchanged, whereas a failed check goes
                // through getErrorMessage.
                response.body()!!.statusCode == 200 -> {
                    listener.onSuccess()
                }
                else -> {
                    listener.onFailure(response.body()!!.message)
                }
            }
        } else {
            listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, response.body() as CommonResponse?))
        }

    }

    /**
     * Transport failures report the generic server error first, then log the analytics event and
     * record the throwable as non-fatal.
     */
    override fun onFailure(call: Call<GetVerifyRecoveryNumberResponse>, t: Throwable) {
        listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))

        Analytics.addJAnalyticsEvent(
            "get token without refresh token",
            "API failure",
            "ACTION"
        )
        Analytics.addNonFatalException(t)
    }
}
