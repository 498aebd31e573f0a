/*
 * Active-sessions reply; adds the "user" session lists to CommonResponse.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class ActiveSessionsListResponse(
    @SerializedName("user")
    val mActiveSessions: ActiveSessionsListHeaders
) : CommonResponse()
