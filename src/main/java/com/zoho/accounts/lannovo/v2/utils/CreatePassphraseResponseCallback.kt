/*
 * Handles the server reply to a create-passphrase POST. On success it logs an analytics event and
 * marks the passphrase as synced. It then stores the passphrase with its salt object and server
 * time, sets the provider and sync time, and launches a sync. The sync's outcome reaches the
 * CommonListener through CreatePassphraseLoginListener. On an API or transport failure it logs a
 * failure event and reports an error message instead.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.request.PassphraseSalt
import com.zoho.accounts.lannovo.v2.model.response.GetPassphraseResponse
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.zennonix.analytics.ZAEvents

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePassphraseResponseCallback(private val activity: Activity, private val zohoUser: ZohoUser, private val passphrase: String, private val passphraseObj: PassphraseSalt, private val listener: CommonListener,private val zuid:String) : Callback<GetPassphraseResponse> {

    override fun onResponse(call: Call<GetPassphraseResponse>, response: Response<GetPassphraseResponse>) {
        val res = response.body()
        if (MyZohoUtil().isApiSuccess(activity,"POST",res)) {
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_SUCCESSFULLY)
            zohoUser.setTpaPassphraseSynced(activity)
            // The server's passphrase_time wins, and the user's existing passphraseTime is the
            // fallback. The same fallback is repeated for the sync time below and in
            // CreatePassphraseLoginListener.
            zohoUser.storePassphrase(passphrase, passphraseObj, res?.passphrase?.passphrase_time?:zohoUser.passphraseTime)
            zohoUser.setProvider(passphraseObj.encProvider)
            zohoUser.setPassphraseSyncTime(res?.passphrase?.passphrase_time?:zohoUser.passphraseTime)
            // The CommonListener is not called on this path until launch sync finishes and either
            // branch of CreatePassphraseLoginListener runs.
            LoginHelper().launchSync(activity, false,CreatePassphraseLoginListener(listener, zohoUser, res, passphraseObj,zuid))
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_FAILURE)
            listener.onFailure(MyZohoUtil().getErrorMessage(activity.applicationContext, res))
        }
    }

    override fun onFailure(call: Call<GetPassphraseResponse>, t: Throwable) {
        Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_FAILURE)
        listener.onFailure(MyZohoUtil().getServerErrorMessage(activity.applicationContext))
        Analytics.addJAnalyticsEvent("get token without refresh token","API failure", "ACTION")
        // The throwable is recorded as a non-fatal exception only after the listener has already
        // been notified.
        Analytics.addNonFatalException(t)
    }
}
