/*
 * Handles the reply to the enable-SSO request. If the body is non-null and MyZohoUtil judges it a
 * successful OAuth response, it passes the current user to helper.setAccountManager and then calls
 * enableSSO on that user; any other body is ignored.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Context
import com.zoho.accounts.lannovo.v2.model.response.CommonOAuthResponse
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnableSsoCallback(private val helper: LoginHelper, private val context: Context) : Callback<CommonOAuthResponse> {
    override fun onResponse(call: Call<CommonOAuthResponse>, response: Response<CommonOAuthResponse>) {
        val commonOAuthResponse = response.body()
        if (commonOAuthResponse != null && MyZohoUtil().isOauthApiSuccess(commonOAuthResponse)) {
            helper.setAccountManager(context, MyZohoUtil().getCurrentUser())
            MyZohoUtil().getCurrentUser().enableSSO()
        }
    }

    override fun onFailure(call: Call<CommonOAuthResponse>, t: Throwable) {
        // Transport failures are only recorded in Analytics, and no listener is told.
        Analytics.addNonFatalException(t)
    }

}
