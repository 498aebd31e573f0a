/*
 * Gson reads the "passwordchangemobile" object into ChangePasswordMobile, while shared status
 * fields come from CommonResponse.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
        @SerializedName("passwordchangemobile") val passwordChangeMobile: ChangePasswordMobile) : CommonResponse()
