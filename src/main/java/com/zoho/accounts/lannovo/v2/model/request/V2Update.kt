/*
 * Gson request payload of device and app details, with each string sent under its annotated
 * snake_case key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

/**
 * Nested inside V2UpdateRequest under the "v2upgrade" key.
 */
data class V2Update(
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("device_info")
    val deviceInfo: String,
    @SerializedName("new_device_token")
    val newDeviceToken: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("app_version")
    val appVersion: String
)
