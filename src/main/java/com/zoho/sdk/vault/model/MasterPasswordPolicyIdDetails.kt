/*
 * Carries a master-password policy id that Gson reads from the policy_id key, defaulting to 0.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MasterPasswordPolicyIdDetails(
    @SerializedName("policy_id")
    @Expose
    val policyId: Long = 0,
)
