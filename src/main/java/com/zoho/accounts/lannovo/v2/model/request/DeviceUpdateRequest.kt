/*
 * Wraps a DeviceUpdate so Gson serializes it under the "device" key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class DeviceUpdateRequest(
    @SerializedName("device")
    val deviceUpdate : DeviceUpdate
)
