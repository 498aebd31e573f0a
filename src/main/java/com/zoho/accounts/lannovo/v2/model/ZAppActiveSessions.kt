/*
 * Describes one active app session mapped from JSON, adding the client name and id and a flag
 * marking the current session.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import app.model2.IpInfo as IPInfo

/**
 * Unlike WebAppActiveSessions, deviceInfo and ipInfo are nullable and there is no browser info, so
 * readers must handle missing device and IP data.
 */
data class ZAppActiveSessions(
    @SerializedName("created_time")
    val createdTime: String,
    @SerializedName("session_id")
    val sessionId:String,
    @SerializedName("client_name")
    val clientName:String,
    @SerializedName("client_id")
    val clientId:String,
    @SerializedName("created_time_elapsed")
    val createdTimeElapsed:String,
    @SerializedName("device_info")
    val deviceInfo: ZAppDeviceInfo?,
    @SerializedName("location")
    val location: String,
    @SerializedName("ip_info")
    val ipInfo: IPInfo?,
    @SerializedName("is_current_session")
    val isCurrentSession: Boolean,
)
