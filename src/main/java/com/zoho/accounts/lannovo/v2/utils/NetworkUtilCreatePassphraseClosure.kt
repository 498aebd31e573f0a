/*
 * Builds and sends the create-passphrase request once headers arrive. It signs the headers with a
 * timestamp, may add a migration header, and derives a salt object from the passphrase. It picks
 * the request body based on whether this is a forgotten-passphrase reset. The reply goes to
 * CreatePassphraseResponseCallback along with the same salt and plain passphrase, which that
 * callback stores on success.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnable
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnableForgot
import com.zoho.accounts.lannovo.v2.model.request.PassphraseSaltForgot
import com.zoho.accounts.lannovo.v2.model.response.GetPassphraseResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import com.zoho.zennonix.analytics.ZAEvents

import retrofit2.Call

class NetworkUtilCreatePassphraseClosure(
    private val isMigrating: Boolean,
    private val zuid: String,
    private val passphrase: String,
    private val forgotPassphrase: Boolean,
    private val activity: Activity,
    private val listener: CommonListener
) : LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>?) {
        val ts=System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(ts, headers!!)
        if (isMigrating) {
            // The migration header is put into the map after signatureHeader has run and before
            // the client is built from it.
            headers["X-MIG-HEADER"] = "MDM"
        }
        val api = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val zohoUser = MyZohoUtil().getUser(zuid)
        val salt = AESCrypt().generatePassphraseSalt(passphrase)

        val res:Call<GetPassphraseResponse>
        // A reset wraps the salt in PassphraseSaltForgot inside PassphraseEnableForgot, while a
        // first-time set sends PassphraseEnable(salt). Both go through the same
        // createPassphraseSalt method.
        if (forgotPassphrase) {
            res = api.createPassphraseSalt("self", "self",MyZohoUtil().getQueryMap(ts),PassphraseEnableForgot(PassphraseSaltForgot(salt)))!!
        }
        else {
            res = api.createPassphraseSalt("self", "self",MyZohoUtil().getQueryMap(ts),(PassphraseEnable(salt)))
        }
        // The salt object is passed on so the callback can store it and use its encProvider.
        res.enqueue(CreatePassphraseResponseCallback(activity, zohoUser, passphrase, salt, listener,zuid))

    }

    override fun headerFailure(message: String?) {
        // A header failure records the same analytics event as a failed create call.
        Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_FAILURE)
        listener.onFailure(message!!)
    }
}
