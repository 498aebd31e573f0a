/*
 * Gson reads the "mfa_policy" and "password_policy" objects of a sync payload into one pair.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class SyncPolicies(
    @SerializedName("mfa_policy")
    val mfaPolicy: MFAPolicy,

    @SerializedName("password_policy")
    val passwordPolicy: PasswordPolicy
)
