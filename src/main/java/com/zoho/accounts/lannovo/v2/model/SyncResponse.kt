/*
 * With no @SerializedName, Gson matches the JSON key "launchsync" by property name.
 */
package com.zoho.accounts.lannovo.v2.model

import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class SyncResponse(
    val launchsync: List<LaunchSync>
) : CommonResponse()
