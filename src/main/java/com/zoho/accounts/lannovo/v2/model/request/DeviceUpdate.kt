/*
 * Request body with device details and a new device token.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each of the five non-null strings under its snake_case key.
 */
data class
DeviceUpdate (
    @SerializedName("os_version")
    val osVersion : String,
    @SerializedName("device_info")
    val deviceInfo : String,
    @SerializedName("new_device_token")
    val newDeviceToken : String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("app_version")
    val appVersion: String
)
