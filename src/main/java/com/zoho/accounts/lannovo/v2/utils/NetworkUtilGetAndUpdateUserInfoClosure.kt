/*
 * Once request headers are ready, signs them with a fresh timestamp, builds the API client and
 * fetches the user's profile. The reply goes to UserInfoResponseCallback, which copies it into the
 * ZohoUser and the database before notifying the listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

import java.util.HashMap

class NetworkUtilGetAndUpdateUserInfoClosure(private val activity: Activity,
                       private val zohoUser: ZohoUser, private val commonListener: CommonListener) :
    LannoVoHeaderCallback {


    override fun headerSuccess(headers: HashMap<String, String>?) {
        val timeStamp = System.currentTimeMillis().toString()
        // Runs before getClient, which builds the client from this same headers map.
        MyZohoUtil().signatureHeader(timeStamp, headers!!)
        ApiClient.getClient(headers).create(
            ApiInterface::class.java
        ).getUser().enqueue(
            UserInfoResponseCallback(
                activity,
                zohoUser,
                commonListener
            )
        )
    }

    override fun headerFailure(message: String?) {}

}
