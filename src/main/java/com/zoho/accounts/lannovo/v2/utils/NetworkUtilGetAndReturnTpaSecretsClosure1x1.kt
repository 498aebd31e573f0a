/*
 * Handles the reply to a fetch of third-party-app secrets. An accepted reply hands its tpaGroup to
 * the listener. A rejected one writes a verbose log line and passes on MyZohoUtil's error message
 * for that reply. A transport failure gives the generic server error.
 */
package com.zoho.accounts.lannovo.v2.utils

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListenerForSecrets
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetAndReturnTpaSecretsClosure1x1(private val activity: AppCompatActivity, private val commonListener: CommonListenerForSecrets) : Callback<TPAResponse?> {


    override fun onResponse(call: Call<TPAResponse?>, response: Response<TPAResponse?>) {
        val tpaResponse = response.body()

        if (MyZohoUtil().isApiSuccess(activity, "GET", tpaResponse)) {
            commonListener.onSuccess(tpaResponse!!.tpaGroup)
        }
        else {
            Log.writeZennonixVerboseLog("TPA => Sync => Secret fetch failed")
            // The body is cast to CommonResponse? for getErrorMessage; a null body stays null
            // through this nullable cast.
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, tpaResponse as CommonResponse?))
        }
    }

    override fun onFailure(call: Call<TPAResponse?>, t: Throwable) {
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
