/*
 * Describes one device for sync, mapping its mutable camelCase properties to snake_case JSON keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The flags default to false, deviceType to 0 and secret to null. The other strings have no
 * default, and required parameters follow defaulted ones, so callers that skip defaults must use
 * named arguments.
 */
data class SyncDeviceDetails(
    @c_2("setup_completed")
    var setupCompleted:Boolean = false,
    @c_2("is_primary")
    var isPrimary:Boolean= false,
    @c_2("device_name")
    var deviceName:String,
    @c_2("device_info")
    var deviceInfo:String,
    @c_2("app_version")
    var appVersion:String,
    @c_2("apns_mode")
    var apnsMode:String,
    @c_2("os_version")
    var osVersion:String,
    @c_2("device_type")
    var deviceType:Int = 0,
    @c_2("secret")
    var secret:String? = null,
    @c_2("app_id")
    var appId:String,
    @c_2("device_token")
    var deviceToken:String,
    @c_2("raw_device_token")
    var rawDeviceToken:String,
    @c_2("is_registered_token")
    var isRegisteredToken:Boolean = false
)
