/*
 * Reply with an integer status, plus whatever CommonResponse adds, parsed from JSON.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class MakeAsPrimaryDeviceResponse(

    @SerializedName("status")
    val status: Int
) : CommonResponse()
