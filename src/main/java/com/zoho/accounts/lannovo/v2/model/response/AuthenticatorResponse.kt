package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.TpSecret

/**
 * When hasMore is true, this page does not hold every secret, so tpSecret is only part of the full
 * list.
 */
data class AuthenticatorResponse(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("tpsecret")
    val tpSecret: List<TpSecret>
) : CommonResponse()
