/*
 * Deletes the TPA groups named by groupIDList once request headers are ready. headerSuccess signs
 * the headers with a fresh timestamp and queues deleteTPAGroup with a query map built from the
 * same timestamp. The inline callback treats any reply that isApiSuccess accepts as success, with
 * no separate status-code check. Every outcome writes a verbose log line before CommonListener is
 * told.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDeleteTPAGroupsClosure (
    private val groupIDList: String,
    private val activity: Activity,
    private val commonListener: CommonListener
): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        //generating timestamp
        val time: String = System.currentTimeMillis().toString()
        //generating signature header
        val myZohoUtil = MyZohoUtil()
        myZohoUtil.signatureHeader(time, headers!!)
        ApiClient.getClient(headers).create(ApiInterface::class.java)
            .deleteTPAGroup(
                "self", "self",
                groupIDList, MyZohoUtil().getQueryMap(time)
            )
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    val commonResponse = response.body()
                    if (MyZohoUtil().isApiSuccess(
                            activity,
                            "POST",
                            commonResponse
                        )
                    ) {
                        Log.writeZennonixVerboseLog("TPA => delete groups =>Success")
                        commonListener.onSuccess()
                    } else {
                        Log.writeZennonixVerboseLog("TPA => delete groups => Fail")
                        // On rejection, the error text comes from getErrorMessage on the possibly
                        // null body. That call is passed the activity itself rather than
                        // applicationContext.
                        commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, commonResponse))
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    Log.writeZennonixVerboseLog("TPA => delete groups => Fail")
                    // A transport failure gives only the generic server error text, and the
                    // throwable is neither logged nor recorded.
                    commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
                }
            })
    }

    override fun headerFailure(message: String?) {
        Log.writeZennonixVerboseLog("TPA => delete groups => Header Fail")
        // A null header-failure message falls back to the generic server error text, so the
        // listener never receives null here.
        commonListener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity))
    }
}
