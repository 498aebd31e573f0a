/*
 * Describes one active browser session mapped from JSON, with nested device, browser and IP
 * details. Both the creation time and its elapsed form arrive as strings and are not parsed here.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import app.model2.BrowserInfo
import app.model2.IpInfo as IPInfo

data class WebAppActiveSessions(
    @SerializedName("created_time")
    val createdTime: String,
    @SerializedName("session_id")
    val sessionId:String,
    @SerializedName("created_time_elapsed")
    val createdTimeElapsed:String,
    @SerializedName("device_info")
    val deviceInfo: WebAppDeviceInfo,
    @SerializedName("browser_info")
    val browserInfo: BrowserInfo,
    @SerializedName("location")
    val location: String,
    @SerializedName("ip_info")
    val ipInfo: IPInfo
)
