/*
 * Once request headers arrive, asks the server for the user's passphrase salt and reports the
 * outcome to a GetPassphraseSaltListener. On success the listener gets the salt string. A missing
 * salt, a failed API check, a transport error or a header failure each produce one onFailure call
 * with a message. The network call is asynchronous, so listener calls happen from Retrofit's
 * callback, not from inside headerSuccess.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.GetPassphraseSaltListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSaltResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetPassphraseSaltClosure internal constructor(private val activity: Activity,
                                   private val listener: GetPassphraseSaltListener): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?){
        val timestamp = System.currentTimeMillis().toString()
        val myZohoUtil = MyZohoUtil()
        // headers must be non-null here. The value returned by signatureHeader is discarded, and
        // the same headers map is then passed to ApiClient.getClient.
        myZohoUtil.signatureHeader(timestamp, headers!!)
        val api = ApiClient.getClient(headers)
                .create(ApiInterface::class.java)
        // Both path arguments are "self", and the query map is built from the same timestamp given
        // to signatureHeader.
        val passphrasesSaltResponse: Call<PassphraseSaltResponse> = api.getPassPhraseSalt("self", "self",
                MyZohoUtil().getQueryMap(timestamp))
        Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge")
        val callbackPassphrase: Callback<PassphraseSaltResponse> = object : Callback<PassphraseSaltResponse> {
            override fun onResponse(call: Call<PassphraseSaltResponse>, response: Response<PassphraseSaltResponse>) {
                val challengeResponse: PassphraseSaltResponse? = response.body()
                if(MyZohoUtil().isApiSuccess(activity, "POST", challengeResponse)){
                    Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge => Success")
                    // The body is dereferenced only after isApiSuccess has passed. A null
                    // passphraseSalt_2 is reported as a sync error rather than as a success.
                    val salt = challengeResponse!!.passphraseSalt_2
                    if(salt != null){
                        listener.onSuccess(salt)
                    } else{
                        val errorMessage = activity.getString(R.string.passphrase_not_sync_error)
                        listener.onFailure(errorMessage)
                    }
                } else{
                    Log.writeZennonixVerboseLog("TPA => validate passphrase => Get challenge => Failed (${response.body()?.error})")
                    // This is the same message as the missing-salt case, so the listener cannot
                    // tell the two failures apart.
                    val errorMessage = activity.getString(R.string.passphrase_not_sync_error)
                    listener.onFailure(errorMessage)
                }
            }

            // A transport failure is recorded as an analytics event and a non-fatal exception, and
            // the listener then gets the generic server error message.
            override fun onFailure(call: Call<PassphraseSaltResponse>, t: Throwable) {
                Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                Analytics.addNonFatalException(t)
                listener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
            }
        }
        passphrasesSaltResponse.enqueue(callbackPassphrase)
    }

    override fun headerFailure(message: String?){
        // The header step's own message is passed through when present; otherwise the generic
        // server error text is used.
        listener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity))
    }
}
