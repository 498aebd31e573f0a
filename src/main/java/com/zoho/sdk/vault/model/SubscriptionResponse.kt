/*
 * Gson-mapped reply with a free-text message and a result string. Compare result against
 * RESULT_SUCCESS or RESULT_FAILURE, though nothing here stops other values from arriving.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionResponse(
    /**
     * Details related to the result.
     */
    @SerializedName("message")
    @Expose
    val message: String,
    /**
     * Result of the operation.
     */
    @SerializedName("result")
    @Expose
    val result: String
) {
    companion object {
        const val RESULT_SUCCESS = "success"
        const val RESULT_FAILURE = "failure"
    }
}
