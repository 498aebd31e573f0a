/*
 * Deletes the device identified by primaryDeviceToken and sends secondaryDeviceToken as
 * make_primary in the same request. headerSuccess signs the headers with a fresh timestamp, builds
 * the query map from that timestamp and queues deleteDevice with an inline callback. Success needs
 * two things: isApiSuccess must accept the body, and the status must be 204. Every other path
 * calls onFailure on DeletePrimaryDeviceResponseListener, including transport errors and header
 * failures.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DeletePrimaryDeviceResponseListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDeletePrimaryDeviceClosure(
    private val secondaryDeviceToken: String,
    private val primaryDeviceToken: String,
    private val activity: Activity,
    private val deletePrimaryDeviceResponseListener: DeletePrimaryDeviceResponseListener
): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val timeinMillies = System.currentTimeMillis().toString()
        val myZohoUtil = MyZohoUtil()
        // headers!! throws if the header provider passed null. The same timestamp string is reused
        // for getQueryMap below, which keeps the signature and the query in step.
        myZohoUtil.signatureHeader(timeinMillies, headers!!)

        val apiInterface = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val queryMap = MyZohoUtil().getQueryMap(timeinMillies)
        // The entry goes into the map built from the same timestamp, so this single delete call
        // carries both tokens.
        queryMap["make_primary"] = secondaryDeviceToken

        apiInterface.deleteDevice(
            "self", "self", primaryDeviceToken, queryMap)
            .enqueue(object : Callback<DeleteDeviceResponse> {
                override fun onResponse(
                    call: Call<DeleteDeviceResponse>,
                    response: Response<DeleteDeviceResponse>
                ) {
                    val deleteDeviceResponse = response.body()
                    if (MyZohoUtil().isApiSuccess(activity, "DELETE", deleteDeviceResponse)) {
                        // The !! throws if isApiSuccess accepted a null body.
                        val statusCode = deleteDeviceResponse!!.statusCode
                        if (statusCode == 204) {
                            deletePrimaryDeviceResponseListener.onSuccess(MyZohoUtil().getErrorMessage(activity.applicationContext, deleteDeviceResponse))
                        } else {
                            // An accepted reply with any status other than 204, for example 200,
                            // is reported as a failure. The message is the fixed
                            // server_connect_error_message string, not one derived from the
                            // response.
                            deletePrimaryDeviceResponseListener.onFailure(activity.getString(R.string.server_connect_error_message))
                        }
                    } else {
                        deletePrimaryDeviceResponseListener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, deleteDeviceResponse))
                    }
                }

                override fun onFailure(call: Call<DeleteDeviceResponse>, t: Throwable) {
                    // The throwable is recorded as a non-fatal exception before the listener hears
                    // of it. The listener then receives only the generic server error text.
                    Analytics.addNonFatalException(t)
                    deletePrimaryDeviceResponseListener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
                }
            })
    }

    override fun headerFailure(message: String?) {
        deletePrimaryDeviceResponseListener.onFailure(message!!)
    }
}
