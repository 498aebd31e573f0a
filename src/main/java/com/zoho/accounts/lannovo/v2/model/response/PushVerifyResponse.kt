/*
 * Gson maps a push verification reply from the pushstatus object and code onto a CommonResponse
 * subclass.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PushVerifyResponse (
    @SerializedName("pushstatus")
    val pushStatusUpdate: PushStatusUpdate,
    @SerializedName("code")
    val code:String = "",
):CommonResponse()
