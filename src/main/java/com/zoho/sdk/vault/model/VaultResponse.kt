package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Envelope of every vault server reply: an operation carrying the result of the call and, on
 * success, its details of type T.
 */
@Keep
data class VaultResponse<T>(
    @Expose @SerializedName(value = "operation") val operation: Operation<T>?
) {

    /**
     * Details stay null when the server sends none, as on most failures.
     */
    @Keep
    data class Operation<T>(
        @Expose @SerializedName(value = "result") val result: Result?,
        @Expose @SerializedName(value = "details") val details: T?
    )

    /**
     * status is true only for a successful call; errorCode is empty when the server gives none.
     */
    @Keep
    data class Result(
        @Expose @SerializedName(value = "status") val status: Boolean,
        @Expose @SerializedName(value = "message") val message: String,
        @Expose @SerializedName(value = "error_code") val errorCode: String = ""
    )
}
