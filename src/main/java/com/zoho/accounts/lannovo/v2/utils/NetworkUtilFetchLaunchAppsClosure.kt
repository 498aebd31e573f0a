/*
 * Receives the list of launcher apps from the server. It keeps only entries that have both a
 * non-empty display name and a non-empty package name, stores them with
 * LannoVoDBHandler.insertZohoApps, and then reports success. A transport failure is logged as an
 * analytics event and as a non-fatal exception before the listener hears of it.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.model.response.LauncherAppsResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilFetchLaunchAppsClosure(private val commonListener: CommonListener) : Callback<LauncherAppsResponse> {

    override fun onResponse(call: Call<LauncherAppsResponse>, response: Response<LauncherAppsResponse>) {
        val apps = response.body()
        if (apps != null) {
            val zohoApps = ArrayList<ZohoApps>()
            for (app in apps.zohoApps) {
                // A null name and an empty name both fail the == true test; for example, an entry
                // with a display name but a null package name is dropped.
                if (app.appDisplayName?.isNotEmpty() == true && app.packageName?.isNotEmpty() == true)
                    zohoApps.add(app)
            }
            LannoVoDBHandler.insertZohoApps(zohoApps)
            commonListener.onSuccess()
        }
    }

    override fun onFailure(call: Call<LauncherAppsResponse>, t: Throwable) {
        Analytics.addJAnalyticsEvent("get user info", "API failure", "ACTION")
        Analytics.addNonFatalException(t)
        // Uses the throwable's description when it carries no message.
        commonListener.onFailure(t.message ?: t.toString())
    }
}
