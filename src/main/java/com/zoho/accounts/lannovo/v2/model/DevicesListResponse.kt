/*
 * Device list reply that Gson reads from JSON into two fields on top of CommonResponse.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

/**
 * The has_more flag maps to hasMore, and the JSON device array maps to the device list.
 */
data class DevicesListResponse(@SerializedName("has_more") val hasMore:Boolean,
                               @SerializedName("device")val device:List<Device>
                               ):CommonResponse()
