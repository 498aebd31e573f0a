/*
 * Holds the decoded reply to a chamber sharing request, with per-chamber outcomes split into
 * failed and successful lists.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChamberSharingResult(
    @Expose
    @SerializedName("Failed")
    val failed: List<Result>,

    @Expose
    @SerializedName("Success")
    val success: List<Result>
) {

    @Keep
    data class Result(
        @Expose
        @SerializedName("chamberid")
        val chamberId: Long,

        @Expose
        @SerializedName("opMsg")
        val opMsg: OpMsg,

        @Expose
        @SerializedName("opStatus")
        val isOperationSuccess: Boolean
    ) {
        /**
         * Reads opMsg on each access, so it always follows the current nested message text.
         */
        val operationMessage
            get() = opMsg.message

        /**
         * Per-chamber detail: whether the chamber ended up shared, the server text and the sharing
         * direction.
         */
        @Keep
        data class OpMsg(
            @Expose
            @SerializedName("isShared")
            val isShared: Boolean,
            @Expose
            @SerializedName("message")
            val message: String,
            @Expose
            @SerializedName("sharingType")
            val sharingType: SharingDirection
        )
    }
}
