/*
 * Runs the header step before a passphrase challenge. On success it adds a time-based signature to
 * the supplied headers and builds the API client with them. It then enqueues the get-challenge
 * request, whose reply goes to NetworkUtilGetChallengeHeaderSuccessClosure1x1 along with the
 * activity and listener. On header failure the listener gets the given message, or the activity's
 * server error message when none was given.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.GetChallengeListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseGetEmpty
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call

class GetChallengeHeaderCallback(private val activity: Activity, val getChallengeListener: GetChallengeListener) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // The same timestamp feeds both the signature and the query map below, so both carry one
        // time.
        val epochTime: String = System.currentTimeMillis().toString()
        val myZohoUtil =  MyZohoUtil()
        // Throws if headerSuccess is called with null headers.
        myZohoUtil.signatureHeader(epochTime, headers!!)

        val api: ApiInterface = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val getChallenge: Call<PassphraseChallengeResponse> = api.getChallenge(
            "self", "self",
            "self", MyZohoUtil().getQueryMap(epochTime), PassphraseGetEmpty(Any())
        )

        Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge")//No I18N
        getChallenge.enqueue(NetworkUtilGetChallengeHeaderSuccessClosure1x1(activity, getChallengeListener))
    }

    override fun headerFailure(message: String?) {
        if (message != null) {
            getChallengeListener.onFailure(message)
        } else {
            getChallengeListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
        }
    }
}
