/*
 * Same pushstatus nesting as PushVerifyRequest, but for PushStatusUpdateTP with totp_code.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class PushVerifyRequestTP(
    @SerializedName("pushstatus") val modeUpdate: PushStatusUpdateTP
)
