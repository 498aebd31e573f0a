/*
 * Deletes the TPA secrets for the apps in appIDList once request headers are ready. headerSuccess
 * signs the headers with a fresh timestamp. It then queues deleteTPASecret, passing "self" three
 * times ahead of the list, along with a query map built from the same timestamp. Every outcome
 * records a ZAEvents TPA delete success or failure event and a verbose log line before
 * CommonListener is told. Success means only that isApiSuccess accepted the reply; there is no
 * status-code check.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.zennonix.analytics.ZAEvents
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDeleteTPASecretsClosure(
    private val appIDList: String,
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
            .deleteTPASecret(
                "self", "self",
                "self", appIDList, MyZohoUtil().getQueryMap(time)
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
                        // The order is event first, then the log line, then onSuccess, so both
                        // records are written before the listener runs.
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_DELETE_CALL_SUCCESS)
                        Log.writeZennonixVerboseLog("TPA => delete TPAs => Success")
                        commonListener.onSuccess()
                    } else {
                        // A rejected reply, a transport failure and a header failure all log the
                        // same TPA_DELETE_CALL_FAILURE event, so the event alone can't tell them
                        // apart. Only the log texts distinguish the header case.
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_DELETE_CALL_FAILURE)
                        Log.writeZennonixVerboseLog("TPA => delete TPAs => fail")
                        commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, commonResponse))
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_DELETE_CALL_FAILURE)
                    Log.writeZennonixVerboseLog("TPA => delete TPAs => Fail")
                    // The throwable is not recorded, and the listener gets only the generic server
                    // error text.
                    commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
                }
            })
    }

    override fun headerFailure(message: String?) {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_DELETE_CALL_FAILURE)
        Log.writeZennonixVerboseLog("TPA => delete TPAs => Header Fail")
        // A null message falls back to the generic server error text, so onFailure always gets a
        // string.
        commonListener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity))
    }
}
