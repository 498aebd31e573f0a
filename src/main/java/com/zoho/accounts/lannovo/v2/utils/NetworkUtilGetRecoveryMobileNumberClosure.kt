/*
 * Once request headers arrive, fetches the user's recovery mobile numbers and reports the result
 * to a RecoveryNumberListListener. onFailure takes a message and a boolean flag. The request
 * follows the same steps as the passphrase-salt closure: sign, build the client from headers, call
 * with "self" path arguments and a timestamped query map, then enqueue. Only a body that passes
 * isApiSuccess and has statusCode 200 reaches onSuccess.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.RecoveryNumberListListener
import com.zoho.accounts.lannovo.v2.model.response.GetRecoveryNumberListResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetRecoveryMobileNumberClosure internal constructor(private val activity: Activity,
                                         private val listener: RecoveryNumberListListener): LannoVoHeaderCallback{
    override fun headerSuccess(headers: HashMap<String, String>?){
        val timestamp = System.currentTimeMillis().toString()
        // Non-null headers are required. The value returned by signatureHeader is discarded, and
        // the headers map itself is then passed to getClient.
        MyZohoUtil().signatureHeader(timestamp, headers!!)
        val api = ApiClient.getClient(headers)
                .create(ApiInterface::class.java)
        val call: Call<GetRecoveryNumberListResponse> = api.getRecoveryMobileNumber("self",
                "self", MyZohoUtil().getQueryMap(timestamp))
        val callback: Callback<GetRecoveryNumberListResponse> = object : Callback<GetRecoveryNumberListResponse> {
            override fun onResponse(call: Call<GetRecoveryNumberListResponse>,
                                    response: Response<GetRecoveryNumberListResponse>) {
                val recoveryNumberResponse = response.body()
                val isSuccess = MyZohoUtil().isApiSuccess(activity, "GET", recoveryNumberResponse)
                if(isSuccess){
                    // Passing isApiSuccess is not enough. Any statusCode other than 200 goes to
                    // onFailure with a message built by getErrorMessage from the same body.
                    if(recoveryNumberResponse!!.statusCode == 200) {
                        listener.onSuccess(recoveryNumberResponse.mfaMobileList)
                    } else{
                        val errorMessage = MyZohoUtil().getErrorMessage(activity.applicationContext, recoveryNumberResponse)
                        val noRecoveryNumberAvailable = recoveryNumberResponse.statusCode != 404
                        listener.onFailure(errorMessage, noRecoveryNumberAvailable)
                    }
                } else{
                    // When the API check fails, the message is still built from the body, which
                    // may be null, and the flag is always true.
                    val errorMessage = MyZohoUtil().getErrorMessage(activity.applicationContext, recoveryNumberResponse)
                    listener.onFailure(errorMessage, true)
                }
            }

            // The listener is notified first, with the generic server error and a true flag; the
            // analytics event and the non-fatal exception are recorded afterwards.
            override fun onFailure(call: Call<GetRecoveryNumberListResponse>, t: Throwable) {
                listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext), true)
                Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                Analytics.addNonFatalException(t)
            }
        }
        call.enqueue(callback)
    }

    override fun headerFailure(message: String?){
        // Falls back to the generic server error message if the header step fails without a message.
        listener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity.applicationContext), true)
    }
}
