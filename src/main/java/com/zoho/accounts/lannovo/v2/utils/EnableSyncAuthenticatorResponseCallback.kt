/*
 * Handles the server reply to a request that turns authenticator sync on. If MyZohoUtil accepts
 * the reply, it sets tpaSecretSync on the user's stored sync details, saves them through
 * LannoVoDBHandler, then starts launchSync, whose result reaches commonListener through
 * EnableSyncLoginListener. A rejected reply or a transport failure goes to
 * commonListener.onFailure with an error message instead.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.network.LoginHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnableSyncAuthenticatorResponseCallback(private val activity: Activity, private val zohoUser: ZohoUser, private val commonListener: CommonListener) : Callback<CommonResponse?> {
    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
        val commonResponse = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "GET", commonResponse)) {
            val syncData = zohoUser.syncData
            // Sync data may be absent; the local flag and database update are then skipped, but
            // launchSync still runs.
            if (syncData != null) {
                syncData.userDetails.tpaSecretSync = true
                LannoVoDBHandler.updateLaunchSync(syncData, zohoUser.zuid)
            }
            LoginHelper().launchSync(activity, false, EnableSyncLoginListener(commonListener))
        } else {
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, commonResponse))
        }
    }


    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }

}
