/*
 * Once request headers are ready, fetches the signed-in user's own profile and reports it to a
 * GetUserDataListener. The header callback signs the headers with a fresh timestamp, builds the
 * API client from them and enqueues the profile call. The Retrofit reply then passes through
 * isApiSuccess and a status-code check before either the profile or an error message goes to the
 * listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import android.content.Context
import com.zoho.accounts.lannovo.v2.listener.GetUserDataListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.GetProfileResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class NetworkUtilGetUserDataClosure(
    private val activity: Activity,
    private val getUserDataListener: GetUserDataListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // The same timestamp string is written into the signature header and into the query map,
        // so both carry one value.
        val currentTime = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(currentTime, headers!!)
        val apiInterface =
            ApiClient.getClient( headers).create(ApiInterface::class.java)

        Log.writeZennonixVerboseLog("TPA => Get User Data")
        apiInterface.getProfile("self", "self", MyZohoUtil().getQueryMap(currentTime))
            .enqueue(object : Callback<GetProfileResponse> {
                override fun onResponse(
                    call: Call<GetProfileResponse>,
                    response: Response<GetProfileResponse>
                ) {
                    if(MyZohoUtil().isApiSuccess(activity, "GET", response.body() as CommonResponse?)){
                        Log.writeZennonixVerboseLog("TPA => Get User Data => Success")
                        // Only status 200 yields the profile; any other code that passed the API
                        // check fails with an empty message.
                        if(response.body()!!.statusCode == 200){
                            getUserDataListener.onSuccess(response.body()!!.profile)
                        }else{
                            getUserDataListener.onFailure("")
                        }
                    }else{
                        Log.writeZennonixVerboseLog("TPA => Get User Data => Fail")
                        getUserDataListener.onFailure(MyZohoUtil().getErrorMessage(activity as Context, response.body() as CommonResponse?))
                    }
                }

                // A network-level failure has no body, so the generic server error is reported.
                override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
                    Log.writeZennonixVerboseLog("TPA => Get User Data => Fail")
                    getUserDataListener.onFailure( MyZohoUtil().getServerErrorMessage( activity as Context))
                }
            })
    }

    /**
     * A header failure ignores the given message and reports an empty one.
     */
    override fun headerFailure(message: String?) {
        Log.writeZennonixVerboseLog("TPA => Get User Data => Header fail")
        getUserDataListener.onFailure("")
    }

}
