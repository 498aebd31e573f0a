/*
 * Retrofit callback for closing one session. Success needs both the shared DELETE check in
 * MyZohoUtil to pass and the body's status code to be 204; every other outcome is reported as
 * failure. Both outcomes pass a message built from the body to the SessionResponseListener, and a
 * transport failure passes the generic server error message.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.SessionResponseListener
import app.model2.CloseWebSessionResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CloseParticularWebSessionResponseCallback(
    private val activity: Activity,
    private val sessionResponseListener: SessionResponseListener
) : Callback<CloseWebSessionResponse> {

    override fun onResponse(call: Call<CloseWebSessionResponse>, response: Response<CloseWebSessionResponse>) {
        val res = response.body()
        if (MyZohoUtil().isApiSuccess(activity,"DELETE",res)) {
            // A body that passes the API check but has any status other than 204 still goes to
            // onFailure.
            if (res!!.statusCode == 204)
                // Even on success the listener gets the message text built from the response body,
                // not a fixed string.
                sessionResponseListener.onSuccess(MyZohoUtil().getErrorMessage(activity.applicationContext, res))
            else
                sessionResponseListener.onFailure( MyZohoUtil().getErrorMessage(activity.applicationContext, res))
        } else {
            sessionResponseListener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, res))
        }
    }

    override fun onFailure(call: Call<CloseWebSessionResponse>, t: Throwable) {
        sessionResponseListener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
    }
}
