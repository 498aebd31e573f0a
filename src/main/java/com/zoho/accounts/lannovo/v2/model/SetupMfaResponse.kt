/*
 * Gson maps the "modeupdate" JSON object into modeUpdate, alongside whatever CommonResponse
 * declares.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class SetupMfaResponse(
    @SerializedName("modeupdate") val modeUpdate: ModeUpdate
) : CommonResponse()
