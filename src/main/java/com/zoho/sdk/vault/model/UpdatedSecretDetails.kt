/*
 * Gson-mapped holder for secrets read from "secretArray". It defaults to an empty mutable list, so
 * a missing key yields no secrets and callers can append.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.Secret

@Keep
data class UpdatedSecretDetails(
    @Expose
    @SerializedName("secretArray")
    var updatedSecrets: MutableList<Secret> = mutableListOf()
)
