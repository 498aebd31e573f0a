package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * One device of the user, as the server's device list gives it and the Device table stores it;
 * deviceToken is the key.
 */
data class Device(
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("created_time")
    val createdTime: Double,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_info")
    val deviceInfo: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("apns_mode")
    val apnsMode: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("is_primary")
    val isPrimary: Boolean,
    @SerializedName("mode")
    val mode: Int,
    @SerializedName("pref_option")
    val prefOption: Int,
    @SerializedName("is_current_device")
    val isCurrentDevice: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("last_access_time")
    val lastAccessTime: Long?
) {
    /**
     * Sent by the server only; the Device table has no column for it.
     */
    @SerializedName("setup_completed")
    var isSetupCompleted: Boolean = false

    /** Whether a sign-in mode is set up on the device; 0 means its setup is still pending. */
    fun hasMode(): Boolean = mode > 0
}
