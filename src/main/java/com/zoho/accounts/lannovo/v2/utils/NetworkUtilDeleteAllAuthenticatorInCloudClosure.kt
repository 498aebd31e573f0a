/*
 * Once headers arrive, this signs them with the current time and sends a deleteTPAGroup call with
 * an empty group id. The reply goes to DeleteAllAuthenticatorResponseCallback, and a header
 * failure is reported to the CommonListener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

class NetworkUtilDeleteAllAuthenticatorInCloudClosure(private val activity: Activity, private val commonListener: CommonListener) : LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>?) {
        val currentTime = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(currentTime, headers!!)
        // an empty group id deletes every authenticator group
        ApiClient.getClient(headers).create(ApiInterface::class.java).deleteTPAGroup("self", "self", "",MyZohoUtil().getQueryMap(currentTime)).enqueue(DeleteAllAuthenticatorResponseCallback(activity, commonListener))
    }

    override fun headerFailure(message: String?) {
        // A null message falls back to the generic server error text; the other header closures
        // shown assert it non-null instead.
        commonListener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity))
    }
}
