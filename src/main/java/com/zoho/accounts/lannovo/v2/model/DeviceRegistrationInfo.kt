package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * This model is POJO which has required parameters to register for each application user key pair.
 * */
data class DeviceRegistrationInfo(

    @SerializedName("app_id")
    val appId: String,

    @SerializedName("public_key")
    val publicKey: String,

    @SerializedName("device_name")
    val deviceName: String,

    @SerializedName("device_token")
    val deviceToken: String,

    @SerializedName("os_version")
    val osVersion: String,

    @SerializedName("device_info")
    val deviceInfo: String,

    @SerializedName("device_type")
    val deviceType: Int,

    @SerializedName("apns_mode")
    val apnsMode: String,

    @SerializedName("app_version")
    val appVersion: String
)
