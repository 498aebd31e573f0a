/*
 * Gson reads an integer "status" here, separate from the inherited "status_code".
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class DeviceUpdateResponse(
        @SerializedName("status") val status: Int
) : CommonResponse()
