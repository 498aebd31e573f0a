/*
 * Gson model holding one string read from the JSON key "digest".
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CaptchaDigestResponse(
        @Expose
        @SerializedName("digest")
        val digest: String
)
