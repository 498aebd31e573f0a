/*
 * Once request headers are ready, builds and sends the request that turns authenticator sync off
 * for the current account. It calls the same enableAuthenticatorSync endpoint used for enabling,
 * passing SyncTpSecret(false), and hands the reply to
 * NetworkUtilDisableSyncAuthenticatorHeaderSuccessClosure1x1. If headers cannot be built,
 * commonListener gets the given message, or a generic server error when none is given.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.EnableTpSecret
import com.zoho.accounts.lannovo.v2.model.SyncTpSecret
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

import java.util.HashMap

class NetworkUtilDisableSyncAuthenticatorClosure(private val activity: Activity, private val commonListener: CommonListener) : LannoVoHeaderCallback {


    override fun headerSuccess(headers: HashMap<String, String>?) {
        // One timestamp string feeds both the signature header and the query map below, so both
        // carry the same value.
        val timeStamp = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(timeStamp, headers!!)
        val apiClient = ApiClient.getClient(headers).create(ApiInterface::class.java)

        val call = apiClient.enableAuthenticatorSync(
            "self",
            "self",
            EnableTpSecret(SyncTpSecret(false)),
            MyZohoUtil().getQueryMap(timeStamp)
        )

        call.enqueue(NetworkUtilDisableSyncAuthenticatorHeaderSuccessClosure1x1(activity, commonListener))
    }

    override fun headerFailure(message: String?) {
        commonListener.onFailure(message?: MyZohoUtil().getServerErrorMessage(activity))
    }

}
