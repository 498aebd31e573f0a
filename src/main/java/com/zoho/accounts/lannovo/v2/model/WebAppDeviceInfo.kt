/*
 * Device name and OS name for a browser session; only deviceName is var.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class WebAppDeviceInfo(
    @SerializedName("device_name")
    var deviceName: String,
    @SerializedName("os_name")
    val osName:String
)
