/*
 * Callback for the push-notification trigger that ignores every reply, successful or not, and only
 * records transport failures as non-fatal exceptions.
 */
package com.zoho.accounts.lannovo.v2.network

import com.zoho.accounts.lannovo.v2.model.response.CommonOAuthResponse
import com.zoho.accounts.lannovo.v2.utils.Analytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushNotificationResponseCallback : Callback<CommonOAuthResponse> {
    /**
     * Error statuses also land here and are not inspected.
     */
    override fun onResponse(
        call: Call<CommonOAuthResponse>,
        response: Response<CommonOAuthResponse>
    ) {

    }

    override fun onFailure(call: Call<CommonOAuthResponse>, t: Throwable) {
        Analytics.addNonFatalException(t)
    }
}
