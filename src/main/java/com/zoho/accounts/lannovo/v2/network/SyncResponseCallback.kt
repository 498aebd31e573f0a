/*
 * Handles the launch-sync reply that ends the migration chain. A successful GET response with at
 * least one launchsync entry leads on to helper.migrateFromV1toV2. An empty list, a null body or
 * an API error gives commonListener the server's error message, and a transport failure gives it a
 * generic server error.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.content.Context
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.SyncResponse
import com.zoho.accounts.lannovo.v2.utils.Log.writeZennonixVerboseLog
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncResponseCallback(private var activity: Activity, var commonListener: CommonListener, var helper: LoginHelper) :
    Callback<SyncResponse> {

    override fun onResponse(
        call: Call<SyncResponse>,
        response: Response<SyncResponse>
    ) {

        writeZennonixVerboseLog("Mig:LSync Thump")
        val syncResponse = response.body()

        if (MyZohoUtil().isApiSuccess("GET", syncResponse) && !syncResponse?.launchsync.isNullOrEmpty()) {
            writeZennonixVerboseLog("Mig:LSync Thump: Server up")

            // Each entry overwrites encrypted_fcm_id and triggers its own migration call. With two
            // entries, migration runs twice and the preference ends up holding the second entry's
            // device token.
            syncResponse?.launchsync?.toList()?.forEach {

                val pref = PreferenceHelper.customPrefs(activity)
                PreferenceHelper.set(
                    pref,
                    "encrypted_fcm_id",
                    it.deviceDetails.deviceToken
                )

                helper.migrateFromV1toV2(activity, commonListener)
            }
        } else {
            writeZennonixVerboseLog("Mig:LSync Down: Server Down: " + MyZohoUtil().getErrorMessage(activity as Context, syncResponse))
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity as Context, syncResponse))
        }
    }

    override fun onFailure(call: Call<SyncResponse>, t: Throwable) {

        // The failure's message is only logged.
        writeZennonixVerboseLog("Mig:LSync Down: Local Down: " + t.message)
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
