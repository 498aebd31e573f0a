/*
 * Once the signed headers are ready, headerSuccess sends an update_scopes_token grant to
 * enableSSO, and EnableSsoCallback finishes the SSO switch. The grant carries the current user's
 * refresh token and client secret from the IAM SDK together with the verify token. A header
 * failure is only reported to Analytics.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Context
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl

class LoginHelperVerifyPushAndEnableSSOClosure (private val context: Context, private val verifyToken: String, private val helper: LoginHelper) : LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>) {
        // retrofit call
        val apiClient = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val mapRequest: MutableMap<String, String> = HashMap()
        mapRequest["client_id"] = MyZohoUtil().getClientId(context)
        mapRequest["grant_type"] = "update_scopes_token"
        // Both secrets are looked up by the current user's ZUID. If either is null, the non-null
        // assertion throws before any request is enqueued.
        val refreshToken = IAMOAuth2SDKImpl.getInstance(context).getRefreshToken(MyZohoUtil().getCurrentUserZuid())
        mapRequest["refresh_token"] = refreshToken!!
        val clientSecret = IAMOAuth2SDKImpl.getInstance(context).getClientSecret(MyZohoUtil().getCurrentUserZuid())
        mapRequest["client_secret"] = clientSecret!!
        mapRequest["token"] = verifyToken

        val getOTPCall = apiClient.enableSSO(mapRequest)
        getOTPCall.enqueue(EnableSsoCallback(helper, context))
    }

    override fun headerFailure(message: String) {
        Analytics.addNonFatalException(message)
    }
}
