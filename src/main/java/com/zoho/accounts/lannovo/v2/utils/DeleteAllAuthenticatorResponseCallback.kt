/*
 * Retrofit callback for the delete-all-authenticators request. A body that passes the shared POST
 * success check calls onSuccess. Any other body passes its error message to the CommonListener,
 * and a transport failure passes the generic server error message.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAllAuthenticatorResponseCallback(private val activity:Activity, private val commonListener: CommonListener) : Callback<CommonResponse> {

    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        // This line runs for every HTTP response before the body is checked, so it is logged even
        // when the API check then fails.
        Log.writeZennonixVerboseLog("TPA => delete 'ALL' TPAs => Success")
        val resource = response.body()
        if(MyZohoUtil().isApiSuccess(activity, "POST",resource)) {
            commonListener.onSuccess()
        } else {
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, resource))
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        Log.writeZennonixVerboseLog("TPA => delete 'ALL' TPAs => Fail")
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
