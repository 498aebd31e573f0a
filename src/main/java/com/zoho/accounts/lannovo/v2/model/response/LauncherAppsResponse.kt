/*
 * Gson reads the JSON key "mobileapps" into a list of ZohoApps entries.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.ZohoApps

data class LauncherAppsResponse(@SerializedName("mobileapps") val zohoApps: List<ZohoApps>): CommonResponse()
