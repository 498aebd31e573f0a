package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One access request to a secret, as the server lists them; it is known by its request id, the
 * id the fresh-request lists keep.
 */
@Keep
data class AccessRequest(
    @Expose
    @SerializedName("request_auto_id")
    var requestId: Long = -1
)
