/*
 * Handles the reply to a passphrase-challenge request. An accepted reply passes its
 * challengeObject to the GetChallengeListener. A rejected one reports the
 * passphrase_not_sync_error string rather than the server's own message. A transport failure
 * records an analytics event and the throwable as a non-fatal exception, then reports the generic
 * server error.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.GetChallengeListener
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetChallengeHeaderSuccessClosure1x1(private val activity: Activity, private val getChallengeListener: GetChallengeListener) : Callback<PassphraseChallengeResponse?> {

    override fun onResponse(call: Call<PassphraseChallengeResponse?>, response: Response<PassphraseChallengeResponse?>) {
        val passphraseChallengeResponse = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "POST", passphraseChallengeResponse)) {
            Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge => Success")
            getChallengeListener.onSuccess(passphraseChallengeResponse!!.challengeObject)
        } else {
            Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge => Failed")
            // Every rejected reply, whatever its cause, maps to this one string resource.
            getChallengeListener.onFailure(activity.getString(R.string.passphrase_not_sync_error))
        }
    }

    override fun onFailure(call: Call<PassphraseChallengeResponse?>, t: Throwable) {
        Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
        Analytics.addNonFatalException(t)
        getChallengeListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
