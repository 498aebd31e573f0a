package com.zoho.sdk.vault.model

import gson.Expose
import gson.SerializedName
import androidx.annotation.Keep

/**
 * Maps policy_id, which defaults to 0 when the key is absent.
 */
@Keep
data class MasterPasswordPolicyIdDetails(
    @SerializedName("policy_id")
    @Expose
    val policyId: Long = 0,
)
