package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

/**
 * Shared response fields come from CommonResponse; has_more flags further pages.
 */
data class AuthCodeResponse(
    @SerializedName("has_more") val hasMore: Boolean

): CommonResponse()
