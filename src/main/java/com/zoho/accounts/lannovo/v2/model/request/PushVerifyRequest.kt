/*
 * Wraps a PushStatusUpdate so Gson nests it under the pushstatus key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class PushVerifyRequest(
    @SerializedName("pushstatus") val modeUpdate: PushStatusUpdate
)
