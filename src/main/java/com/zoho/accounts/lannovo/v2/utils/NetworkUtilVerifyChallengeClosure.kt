package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.Challenge
import com.zoho.accounts.lannovo.v2.model.request.ChallengeRequest
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Header callback that proves knowledge of the passphrase by decrypting the private key locally
 * and signing the server's challenge with it.
 */
class NetworkUtilVerifyChallengeClosure(private val passphraseChallenge: PassphraseChallenge, private val passphrase: String, private val listener: CommonListener, private val activity: Activity): LannoVoHeaderCallback {

    /**
     * Invoked when the header parameters were fetched successfully
     *
     * @param header Header Parameters as [HashMap]
     *
     */
    override fun headerSuccess(header: HashMap<String, String>?) {
        Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge")

        val epochTime = System.currentTimeMillis().toString()
        // header is asserted non-null; a null map on the success path throws here instead of
        // reaching the listener.
        MyZohoUtil().signatureHeader(epochTime, header!!)

        val client = ApiClient.getClient(header)
        val api = client.create(ApiInterface::class.java)
        // A null result means the key could not be decrypted with this passphrase, which is
        // reported as a wrong passphrase without any network call.
        val decryptedPrivateKey = AESCrypt().decryptWithAES(passphraseChallenge.privateKey, passphrase)

        // The request was built above but is only enqueued on this branch, so a wrong passphrase
        // sends nothing to the server.
        if (decryptedPrivateKey != null) {

            Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Client success")
            // Only the RSA signature of the challenge is sent; the decrypted key and the
            // passphrase stay on the device.
            val signedChallenge = AESCrypt().signByRSA(passphraseChallenge.challenge, decryptedPrivateKey)
            val challenge = Challenge(signedChallenge)
            val challengeRequest = ChallengeRequest(challenge)

            val call = api.verifyChallenge("self", "self", "self", MyZohoUtil().getQueryMap(epochTime), challengeRequest)
            call.enqueue(object : Callback<CommonResponse> {
                /**
                 * Invoked for a received HTTP response.
                 *
                 *
                 * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
                 * Call [Response.isSuccessful] to determine if the response indicates success.
                 *
                 * @param call
                 * @param response
                 */
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                    val responseBody = response.body()
                    if (MyZohoUtil().isApiSuccess(activity, "POST", responseBody)) {
                        Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Server success")
                        listener.onSuccess()
                    } else {
                        Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Server failed")
                        listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, responseBody))
                    }
                }

                /**
                 * Invoked when a network exception occurred talking to the server or when an unexpected
                 * exception occurred creating the request or processing the response.
                 *
                 * @param call
                 * @param t
                 */
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
                    // The event label is shared with other callers and does not name this call;
                    // keep it if dashboards group by it.
                    Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                    Analytics.addNonFatalException(t)
                }
            })

        } else {
            Log.writeZennonixVerboseLog("TPA => validate passphrase => Verify challenge => Client failure")
            listener.onFailure(activity.getString(R.string.wrong_passphrase_desc))
        }
    }

    /**
     * Invoked when the header parameters could not be fetched
     *
     * @param message Description about the Error
     *
     */
    override fun headerFailure(message: String?) {
        // A null message throws here instead of being reported to the listener.
        listener.onFailure(message!!)
    }
}
