/*
 * Handles the token-access reply sent after a push token is obtained. A success starts the
 * countdown timer handed in by the caller. An error status, a missing body or a body error is
 * logged, recorded in analytics and as a non-fatal, and reported to the optional login listener as
 * a TRIGGER_PUSH failure with the OAuth error message. Transport failures report the throwable's
 * message instead.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.os.CountDownTimer
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.LoginAccessResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenAccessResponseCallback(
    private val countDownTimer: CountDownTimer, private val activity: Activity,
    private val loginCallback: LoginListener?
) : Callback<LoginAccessResponse> {
    override fun onResponse(
        call: Call<LoginAccessResponse>,
        response: Response<LoginAccessResponse>
    ) {
        // Only a successful status with a parsed body and no error counts as success.
        if (response.isSuccessful && response.body() != null && response.body()?.error.isNullOrEmpty()) {
            Log.writeZennonixVerboseLog("Sign-in -> TrigPush -> Up")
            Analytics.addJAnalyticsEvent(
                "get token access",
                "API success",
                Analytics.ActionStatus.ACTION.name
            )
            // The login listener is not called on this path; only the timer is started.
            countDownTimer.start()
        } else {
            // When the body or its error is missing, an empty string is passed to
            // getOauthErrorMessage.
            Log.writeZennonixVerboseLog(
                "Sign-in -> TrigPush -> Server Down " + MyZohoUtil()
                    .getOauthErrorMessage(activity, response.body()?.error ?: "")
            )
            Analytics.addJAnalyticsEvent(
                "get token access",
                "API error",
                Analytics.ActionStatus.ACTION.name
            )
            loginCallback?.onFailure(
                LoginStatus.TRIGGER_PUSH,
                MyZohoUtil().getOauthErrorMessage(activity, response.body()?.error ?: ""), null
            )
            // The raw error is interpolated here, so it reads null when the body is absent.
            MyZohoUtil().addNonFatal("Login failed: Push api failure = ${response.body()?.error}")
        }
    }

    override fun onFailure(call: Call<LoginAccessResponse>, t: Throwable) {
        Log.writeZennonixVerboseLog("Sign-in -> TrigPush -> Client Down " + t.message)
        Analytics.addJAnalyticsEvent(
            "get token access",
            "API failure",
            Analytics.ActionStatus.ACTION.name
        )
        Analytics.addNonFatalException(t)
        // Falls back to the throwable's description when it has no message.
        loginCallback?.onFailure(LoginStatus.TRIGGER_PUSH, t.message ?: t.toString(), null)
    }
}
