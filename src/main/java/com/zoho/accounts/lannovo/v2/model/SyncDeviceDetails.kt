package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/*
* Sync device details
* */
data class SyncDeviceDetails(
    @SerializedName("setup_completed") val setupCompleted: Boolean,
    @SerializedName("is_primary") val isPrimary: Boolean,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("device_info") val deviceInfo: String,
    @SerializedName("app_version") var appVersion: String,
    @SerializedName("apns_mode") val apnsMode: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("device_type") val deviceType: Int,
    @SerializedName("secret") val secret: String?,
    @SerializedName("app_id") val appId: String,
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("raw_device_token") val rawDeviceToken: String? = null,
    @SerializedName("is_registered_token") val isRegisteredToken: Boolean = false,
) {
    /** The launch sync's device_token is the encrypted one (stored as encrypted_fcm_id). */
    val encryptedDeviceToken: String get() = deviceToken

    /** The device id the app keeps as fcm_id is the raw device token. */
    val deviceId: String get() = rawDeviceToken ?: ""
}
