/*
 * Continues the migration once a push token is known. onTokenReceived saves the token, asks the
 * server for a fresh access token using the stored refresh token and client secret, and hands the
 * reply to LoginTokenCallback, which carries the flow on to the launch-sync step. If no push token
 * can be obtained, onTokenFailed ends the flow by giving commonListener a migration-failed
 * message.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PushTokenListener
import com.zoho.accounts.lannovo.v2.utils.Log.writeZennonixVerboseLog
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

class LoginHelperV2syncClosure(
    private val activity: Activity,
    private val helper: LoginHelper,
    private val commonListener: CommonListener) : PushTokenListener {
    override fun onTokenReceived(token: String) {

        writeZennonixVerboseLog("Mig:FT Thump")
        // The token must be saved before the request is sent, because LoginTokenCallback reads it
        // back from the activity's preferences under fcm_id.
        val pref = PreferenceHelper.customPrefs(activity)
        PreferenceHelper.set(
            pref,
            "fcm_id",
            token
        )
        val map: HashMap<String, String> = HashMap()
        // This map goes to ApiClient as extra request headers for the token call.
        map["x_mobileapp_migrated_s2"] = "true"
        // retrofit call
        val apiClient = ApiClient.getClient(map).create(ApiInterface::class.java)

        val auth: MutableMap<String, String> = HashMap()
        auth["client_id"] = MyZohoUtil().getClientId(activity)
        auth["grant_type"] = "refresh_token"
        val clientSecret = LannoVoApplication.getInstance().getFromSharedPref("cs")
        auth["client_secret"] = clientSecret
        val refreshToken = LannoVoApplication.getInstance().getFromSharedPref("refresh_token")
        auth["refresh_token"] = refreshToken
        // The requested scopes are sent as one comma-separated string.
        auth["scope"] =
            "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL"

        val getTokenCall = apiClient.getToken(auth)
        getTokenCall.enqueue(LoginTokenCallback(activity, helper, commonListener))
    }

    override fun onTokenFailed(message: String) {

        writeZennonixVerboseLog("Mig:FT Down:$message")
        // The underlying failure message is only logged; the listener gets a fixed localized
        // string.
        commonListener.onFailure(activity.getString(R.string.migration_failed))
    }
}
