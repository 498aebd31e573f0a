/*
 * Carries the salt string that a JSON response returns under the key salt.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep data class GenerateSaltResponse(
    @Expose @SerializedName(value = "salt") internal var salt: String
)
