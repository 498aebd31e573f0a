/*
 * Follows the same flow as the disable variant: wait for headers, then call
 * enableAuthenticatorSync. This one sends SyncTpSecret(true) and passes the user along, so
 * EnableSyncAuthenticatorResponseCallback can update local sync data and start a sync. A header
 * failure reports the supplied message, falling back to a generic server error when that message
 * is null.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.EnableTpSecret
import com.zoho.accounts.lannovo.v2.model.SyncTpSecret
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

import java.util.HashMap

class NetworkUtilEnableSyncAuthenticatorClosure(private val activity: Activity, private val zohoUser: ZohoUser, private val commonListener: CommonListener) : LannoVoHeaderCallback {


    override fun headerSuccess(headers: HashMap<String, String>?) {
        val timeStamp = System.currentTimeMillis().toString()
        // Signing runs before getClient, so the client is built from the headers map after
        // signatureHeader has had it; the same timestamp also goes into the query map.
        MyZohoUtil().signatureHeader(timeStamp, headers!!)
        val apiClient = ApiClient.getClient(headers).create(ApiInterface::class.java)

        val call = apiClient.enableAuthenticatorSync(
            "self",
            "self",
            EnableTpSecret(SyncTpSecret(true)),
            MyZohoUtil().getQueryMap(timeStamp)
        )

        call.enqueue(
            EnableSyncAuthenticatorResponseCallback(
                activity,
                zohoUser,
                commonListener
            )
        )
    }

    override fun headerFailure(message: String?) {
        commonListener.onFailure(message ?: MyZohoUtil().getServerErrorMessage(activity))
    }

}
