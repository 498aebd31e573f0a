/*
 * Deletes the device identified by deviceToken once request headers are available: headerSuccess
 * signs the headers with the current time and queues deleteDevice. It hands the reply to
 * NetworkUtilDeleteDeviceHeaderSuccessClosure1x1 with the same activity and listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

class NetworkUtilDeleteDeviceClosure(
    private val deviceToken: String,
    private val activity: Activity,
    private val commonListener: CommonListener
): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // This one time string feeds both signatureHeader and getQueryMap, so the signature and
        // the query parameters share a single timestamp.
        val time: String = System.currentTimeMillis().toString()
        val myZohoUtil = MyZohoUtil()
        myZohoUtil.signatureHeader(time, headers!!)

        ApiClient.getClient(headers).create(ApiInterface::class.java).deleteDevice(
            "self", "self", deviceToken, MyZohoUtil().getQueryMap(time)).enqueue(NetworkUtilDeleteDeviceHeaderSuccessClosure1x1(activity, commonListener))
    }

    override fun headerFailure(message: String?) {
        // The incoming message is ignored, and the listener always gets the generic server error
        // text.
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
