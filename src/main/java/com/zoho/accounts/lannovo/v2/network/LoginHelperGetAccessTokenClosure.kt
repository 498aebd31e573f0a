/*
 * Handles the reply to the access-token request made with a refresh token. A usable reply stores
 * both tokens in preferences. Unless the call is only a token refresh, it then builds a fresh
 * ZohoUser on the helper and calls helper.getUserInfo with the same listener, which continues the
 * sign-in chain. A server error, a null body or a network failure ends the chain through
 * loginCallback.onFailure tagged GET_ACCESS_TOKEN. Every path writes a verbose log line and an
 * analytics event.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * refreshToken is the token that was sent, and it is saved again on success. When isRefreshing is
 * true, only the stored tokens are updated and no user is built.
 */
class LoginHelperGetAccessTokenClosure(private val activity: Activity, private val refreshToken: String, private val isRefreshing: Boolean, private val helper: LoginHelper, private val clientSecret: String, private val loginCallback: LoginListener) : Callback<LoginTokenResponse?> {
    override fun onResponse(call: Call<LoginTokenResponse?>, response: Response<LoginTokenResponse?>) {
        val body: LoginTokenResponse? = response.body()
        // accessToken is lateinit, so reading it when the key was absent throws; that read is
        // caught. A null body, an error code or a missing access token goes to the failure branch.
        val accessToken = runCatching { body?.accessToken }.getOrNull()
        if (body != null && body.error.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            Log.writeZennonixVerboseLog("Sign-in -> RT -> Server up")
            Analytics.addJAnalyticsEvent(
                jActionDescription = "get token with refresh token",
                jServiceStatus = "API success",
                serviceType = "ACTION"
            )
            // Both tokens are written before the isRefreshing check, so a refresh-only call still
            // updates the stored access and refresh tokens.
            val customPreference = PreferenceHelper.customPrefs(activity)
            PreferenceHelper.set(customPreference, "access_token", body?.accessToken)
            val customPreference1 = PreferenceHelper.customPrefs(activity)
            PreferenceHelper.set(customPreference1, "refresh_token", refreshToken)
            if (!isRefreshing) {
                Log.writeZennonixVerboseLog("Sign-in -> RT -> Refreshing")
                // A new ZohoUser replaces any earlier one on the helper. Only the token, secret,
                // location and server fields are set here; zuid and profile fields are left for
                // the user-info step.
                helper.zohoUser = ZohoUser()
                helper.zohoUser.accessToken = body?.accessToken!!
                helper.zohoUser.refreshToken = refreshToken
                helper.zohoUser.clientSecret = clientSecret
                // If no location is stored, it becomes an empty string.
                helper.zohoUser.location = PreferenceHelper.customPrefs(activity).getString("location","")!!
                helper.zohoUser.baseUrl = LannoVoApplication.getInstance().getFromSharedPref("accounts-server")

                helper.getUserInfo(activity, loginCallback)
            }
        } else {
            Log.writeZennonixVerboseLog("Sign-in -> RT -> Server down " + MyZohoUtil().getOauthErrorMessage(activity, body?.error?:""))
            MyZohoUtil().addNonFatal(StringBuilder().append("Login failed: Get access token failure = ").append(body?.error).toString())
            Analytics.addJAnalyticsEvent(
                jActionDescription = "get token with refresh token",
                jServiceStatus = "API response null",
                serviceType = "ACTION"
            )
            // The message comes from the server error code. An empty code is used when the body or
            // its error is null, which also covers the case of a missing access token.
            loginCallback.onFailure(LoginStatus.GET_ACCESS_TOKEN,MyZohoUtil().getOauthErrorMessage(activity, body?.error?:""), null)
        }
    }

    /**
     * Runs when no HTTP reply arrives at all. The listener gets the generic server error string,
     * and the throwable's message goes only to the log.
     */
    override fun onFailure(call: Call<LoginTokenResponse?>, t: Throwable) {
        Log.writeZennonixVerboseLog("Sign-in -> RT -> Client Down " + t.message)
        Analytics.addJAnalyticsEvent(
            jActionDescription = "get token with refresh token",
            jServiceStatus = "API failure",
            serviceType = "ACTION"
        )
        Analytics.addNonFatalException(t)
        loginCallback.onFailure(LoginStatus.GET_ACCESS_TOKEN,activity.getString(R.string.server_error)
            , null)
    }

}
