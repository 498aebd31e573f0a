/*
 * Gson model for one app's entry in an active-sessions reply: its name and its sessions.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.ZAppActiveSessions

data class ActiveSessionsAppHeaders(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("app_sessions")
    val appSessions: List<ZAppActiveSessions>
)
