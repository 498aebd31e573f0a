package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup

/**
 * Shared response fields come from CommonResponse; has_more flags further pages.
 */
data class AuthCodeResponse(
    @SerializedName("has_more") val hasMore: Boolean,
    // The groups come under the same key as in TPAResponse.
    @SerializedName("totpgroup") val tpaGroup: List<TPAGroup>? = null

): CommonResponse()
