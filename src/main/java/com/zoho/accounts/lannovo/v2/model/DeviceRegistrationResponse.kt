/*
 * Device registration reply; Gson puts the JSON status value in the private sta field, null when
 * absent.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class DeviceRegistrationResponse(@SerializedName("status") private var sta: String? = null) :
    CommonResponse()
