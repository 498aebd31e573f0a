/*
 * Retrofit callback for a delete-device response. A body that passes the shared DELETE success
 * check calls onSuccess. Any other body, or a transport failure, sends an error message to the
 * CommonListener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDeleteDeviceHeaderSuccessClosure1x1(private val activity: Activity, private val commonListener: CommonListener) : Callback<DeleteDeviceResponse> {

    override fun onResponse(call: Call<DeleteDeviceResponse>, response: Response<DeleteDeviceResponse>) {
        val res = response.body()
        // No status-code check follows here, so passing isApiSuccess alone counts as success.
        if (MyZohoUtil().isApiSuccess(activity,"DELETE",res)) {
            commonListener.onSuccess()
        } else {
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, res))
        }
    }

    override fun onFailure(call: Call<DeleteDeviceResponse>, t: Throwable) {
        // A network error gives the generic server message, and the throwable itself is neither
        // logged nor recorded.
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
