/*
 * Type, model and a primary flag for an app session's device; every property is mutable.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class ZAppDeviceInfo(
    @SerializedName("device_type")
    var deviceType: String,
    @SerializedName("device_model")
    var deviceModel: String,
    @SerializedName("is_primary")
    var isPrimary: Boolean
)
