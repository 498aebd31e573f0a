/*
 * Gson model for the "user" object of an active-sessions reply, split into three lists: one group
 * of sessions per app, plus tpapp sessions and web sessions.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.TAppActiveSessions
import com.zoho.accounts.lannovo.v2.model.WebAppActiveSessions

data class ActiveSessionsListHeaders(
    @SerializedName("zapp_sessions")
    val zappSessions: List<ActiveSessionsAppHeaders>,
    @SerializedName("tpapp_sessions")
    val tpappSessions: List<TAppActiveSessions>,
    @SerializedName("web_sessions")
    val webSessions: List<WebAppActiveSessions>,
)
