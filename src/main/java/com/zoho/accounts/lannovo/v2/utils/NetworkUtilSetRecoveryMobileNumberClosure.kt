/*
 * Registers a recovery mobile number and its country code for the account. After headers arrive,
 * headerSuccess signs them and posts the number. The listener gets the server's encrypted mobile
 * value and digest only when the reply passes isApiSuccess for a POST and also carries status code
 * 201. Any other reply, a transport failure or a header failure reaches listener.onFailure with a
 * message built from the application context.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.RecoveryNumberListener
import com.zoho.accounts.lannovo.v2.model.request.MFAMobile
import com.zoho.accounts.lannovo.v2.model.request.RecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.response.GetRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilSetRecoveryMobileNumberClosure(
    private val mobileNumber: String,
    private val countryCode: String,
    private val activity: Activity,
    private val listener: RecoveryNumberListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {


        // The timestamp signs the headers and fills the query map, so both share one value.
        val epochNowSeconds: String = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(epochNowSeconds, headers!!)


        val apiInterface: ApiInterface =
            ApiClient.getClient(headers).create(ApiInterface::class.java)


        // Number and country code are sent together inside an MFAMobile wrapper.
        val recoveryNumberRequest = RecoveryNumberRequest(MFAMobile(mobileNumber, countryCode))


        apiInterface.setRecoveryMobileNumber(
            "self",
            "self",
            MyZohoUtil().getQueryMap(epochNowSeconds),
            recoveryNumberRequest
        ).enqueue(object : Callback<GetRecoveryNumberResponse?> {
            override fun onResponse(
                call: Call<GetRecoveryNumberResponse?>,
                response: Response<GetRecoveryNumberResponse?>
            ) {
                val recoveryNumberResponse = response.body()
                if (MyZohoUtil().isApiSuccess(activity, "POST",
                        recoveryNumberResponse
                    )
                ) {
                    // A reply accepted by isApiSuccess still fails unless statusCode is exactly
                    // 201. For example, a body with 200 goes to onFailure with the server's error
                    // text.
                    if (recoveryNumberResponse!!.statusCode == 201) {
                        listener.onSuccess(recoveryNumberResponse.mfaMobile.encryptedMobile, recoveryNumberResponse.mfaMobile.digest)
                    } else {
                        listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, recoveryNumberResponse))
                    }
                } else {
                    listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, recoveryNumberResponse))
                }
            }

            // Only transport errors land here. The listener gets a generic server message, and the
            // throwable is logged as a non-fatal exception.
            override fun onFailure(call: Call<GetRecoveryNumberResponse?>, t: Throwable) {
                listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
                Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                Analytics.addNonFatalException(t)
            }
        })
    }

    /**
     * A header failure skips the request and forwards its message.
     */
    override fun headerFailure(message: String?) {
        listener.onFailure(message!!)
    }
}
