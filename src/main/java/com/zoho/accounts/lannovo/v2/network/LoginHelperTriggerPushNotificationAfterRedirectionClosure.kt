/*
 * Once a push token is available after redirection, asks the server for token access with a form
 * map carrying the push token, app identity, SDK version and the stored redirection token. It sets
 * is_login_waiting before enqueueing and passes the countdown timer to
 * TokenAccessResponseCallback, which starts it on success. If no push token can be obtained, it
 * logs, records an analytics event and reports a TRIGGER_PUSH failure to the optional login
 * listener.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.PushTokenListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import java.util.HashMap

class LoginHelperTriggerPushNotificationAfterRedirectionClosure(
    private val activity: Activity,
    private val countDownTimer: CountDownTimer,
    private val loginCallback: LoginListener?
) : PushTokenListener {
    override fun onTokenReceived(token: String) {
        Log.writeZennonixVerboseLog("Sign-in -> TrigPush ->FT Up")

        val prefs = PreferenceHelper.customPrefs(activity.applicationContext)
        // A missing redirection_token falls back to an empty string, which is then sent as
        // access_token.
        val redirectionToken = prefs.getString("redirection_token", "")

        // The client is built without headers, unlike the header-callback closures in this
        // package.
        val api = ApiClient.getClient(null).create(ApiInterface::class.java)

        val map: HashMap<String, String> = HashMap<String, String>()
        map["scope"] = "MOBILEACCESS"
        map["client_id"] = MyZohoUtil().getClientId(activity)
        map["key"] = MyZohoUtil().getPublicKey(activity)
        map["token"] = token
        map["redirect_uri"] = MyZohoUtil().getRedirectUrl(activity)
        map["access_type"] = "offline"
        map["state"] = "lannovo"
        map["response_type"] = "code"
        map["appid"] = activity.packageName
        map["version"] = Build.VERSION.SDK_INT.toString()
        map["ts"] = System.currentTimeMillis().toString()
        map["access_token"] = redirectionToken!!
        val prefs1 = PreferenceHelper.customPrefs(activity)
        // The waiting flag is set before the call is sent, so it is already true when any response
        // arrives.
        PreferenceHelper.set(prefs1, "is_login_waiting", true)
        val call = api.getTokenAccess(map)
        call.enqueue(TokenAccessResponseCallback(countDownTimer, activity, loginCallback))
    }

    override fun onTokenFailed(message: String) {
        Log.writeZennonixVerboseLog("Sign-in -> TrigPush ->FT Down->$message")
        Analytics.addJAnalyticsEvent(
            "get fcm token",
            "API failure",
            Analytics.ActionStatus.ACTION.name
        )
        loginCallback?.onFailure(
            LoginStatus.TRIGGER_PUSH,
            MyZohoUtil().getServerErrorMessage(activity), null
        )
    }
}
