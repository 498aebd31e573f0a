/*
 * Serves as the Retrofit callback for a call whose body is a CommonResponse. When isApiSuccess
 * accepts the reply under the "GET" label, it starts a sync through LoginHelper.launchSync and
 * reports to CommonListener only after the sync calls back. Any rejected reply or transport
 * failure goes straight to onFailure.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import android.content.Intent
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilDisableSyncAuthenticatorHeaderSuccessClosure1x1(private val activity: Activity,
                                                                 private val commonListener: CommonListener): Callback<CommonResponse> {
    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        val genTokenResponse = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "GET", genTokenResponse)) {
            // Sync outcome is not reported back; both results count as success
            LoginHelper().launchSync(activity, false, object : LoginListener {
                override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
                    commonListener.onSuccess()
                }

                override fun onFailure(
                    type: LoginStatus,
                    message: String,
                    launchSyncIntent: Intent?
                ) {
                    commonListener.onSuccess()
                }
            })
        } else {
            // A rejected reply skips the sync entirely. The message comes from getErrorMessage on
            // the possibly null body.
            commonListener.onFailure(
                MyZohoUtil().getErrorMessage(
                    activity,
                    genTokenResponse
                )
            )
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        // A transport failure also skips the sync and gives only the generic server error text.
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
