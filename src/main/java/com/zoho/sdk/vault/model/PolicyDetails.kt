/*
 * Pairs the mode in which password policies apply with the list of PasswordPolicy entries, read
 * from POLICY_USAGE and POLICIES.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.sdk.vault.db.PasswordPolicy

@Keep
data class PolicyDetails(
@Expose @SerializedName("POLICY_USAGE") val policyUsage: PolicyUsage,
@Expose @SerializedName("POLICIES") val policies: List<PasswordPolicy>
)
