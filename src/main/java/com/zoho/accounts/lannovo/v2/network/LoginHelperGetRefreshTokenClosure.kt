/*
 * Handles the reply to the first token request, the one made without a refresh token. If the reply
 * has a refresh token and no error, it saves the decoded X-Location-Meta header and asks the
 * helper for an access token with that refresh token. Error replies and transport failures end the
 * chain through loginCallback.onFailure tagged GET_REFRESH_TOKEN, with no token stored.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.util.Base64
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginHelperGetRefreshTokenClosure(private val activity: Activity, private val helper: LoginHelper, private val loginCallback: LoginListener, private val clientSecret: String) : Callback<LoginTokenResponse?> {
    override fun onResponse(call: Call<LoginTokenResponse?>, response: Response<LoginTokenResponse?>) {
        // This event is recorded for any HTTP reply before the body is checked, so error replies
        // are also counted as API success.
        Analytics.addJAnalyticsEvent(
            jActionDescription = "get token without refresh token",
            jServiceStatus = "API success",
            serviceType = "ACTION"
        )
        val body: LoginTokenResponse? = response.body()
        // A null body, an error code or an empty refresh token takes the else branch.
        if(body?.error.isNullOrEmpty() && !body?.refreshToken.isNullOrEmpty()) {
            Log.writeZennonixVerboseLog("Sign-in -> RT Up")
            // Flag 0 is Base64.DEFAULT. A missing header is decoded from an empty string instead
            // of failing the sign-in.
            val meta = Base64.decode(response.headers().get("X-Location-Meta") ?: "", 0)
            val metaString = String(meta)
            val customPreference = PreferenceHelper.customPrefs(activity)
            PreferenceHelper.set(customPreference,"X-Location-Meta", metaString)
            // isRefreshing is false here, so the access-token step stores the tokens and also
            // builds the user for the full sign-in.
            helper.getAccessToken(activity, loginCallback, body?.refreshToken!!, false, clientSecret)
        } else {
            // The same message, built from the server error code or an empty code, is logged and
            // passed on.
            Log.writeZennonixVerboseLog("Sign-in -> RT -> Server Down " + MyZohoUtil().getOauthErrorMessage(activity, body?.error?:""))
            loginCallback.onFailure(LoginStatus.GET_REFRESH_TOKEN, MyZohoUtil().getOauthErrorMessage(activity, body?.error?:""), null)
        }

    }



    override fun onFailure(call: Call<LoginTokenResponse?>, t: Throwable) {
        Log.writeZennonixVerboseLog("Sign-in -> RT -> Client down " + t.message)
        Analytics.addJAnalyticsEvent(
            jActionDescription = "get token without refresh token",
            jServiceStatus = "API failure",
            serviceType = "ACTION"
        )
        Analytics.addNonFatalException(t)
        // t.message may be null, in which case an empty message is passed on.
        loginCallback.onFailure(LoginStatus.GET_REFRESH_TOKEN, t.message ?: "", null)
    }

}
