package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseSaltResponse(
        @SerializedName("has_more")
        val hasMore: Boolean,
        @SerializedName("passphrase")
        val passphraseSalt: List<PassphraseSalt>?
) : CommonResponse() {
    /**
     * Returns null when the list is absent or empty; only the first entry is
     * used.
     */
    val passphraseSalt_2: PassphraseSalt?
        get() = passphraseSalt?.firstOrNull()
}
