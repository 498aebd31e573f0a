/*
 * Once signed headers arrive, asks the server to send a push notification using an
 * update_scopes_token grant built from the client id and the current user's refresh token and
 * client secret. PushNotificationResponseCallback handles the reply. Header failures are only
 * recorded as non-fatal exceptions.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import java.util.HashMap

class LoginHelperTriggerPushNotificationClosure(private val activity: Activity) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["client_id"] = MyZohoUtil().getClientId(activity)
        map["grant_type"] = "update_scopes_token"
        // Both lookups use the current user's ZUID and throw if the SDK returns null.
        map["refresh_token"] = IAMOAuth2SDKImpl.getInstance(activity)
            .getRefreshToken(MyZohoUtil().getCurrentUserZuid())!!
        map["client_secret"] =
            IAMOAuth2SDKImpl.getInstance(activity)
                .getClientSecret(MyZohoUtil().getCurrentUserZuid())!!
        val api: ApiInterface = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val call = api.triggerPushNotification(map)
        call.enqueue(PushNotificationResponseCallback())
    }

    override fun headerFailure(message: String?) {
        Analytics.addNonFatalException(message)
    }
}
