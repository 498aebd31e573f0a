package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * The keys is_enable and pwdless_signin arrive as Int flags, while the other switches are Boolean.
 */
data class MFAPolicy(

    @SerializedName("is_enable")
    val `is_enable`: Int,

    @SerializedName("allowed_modes")
    val `allowed_modes`: String,

    @SerializedName("restrict_backup")
    val `restrict_backup`: Boolean,



    @SerializedName("is_passwordless_enabled")
    val `isPasswordlessEnabled`: Boolean,

    @SerializedName("pwdless_signin")
    val `passwordlessSignIn`: Int
) {
    /** The policy's type: 0 is TOTP; launch sync compares it with the previous sync's. */
    @SerializedName("type")
    var type: Int = 0

    /** The policy's code is its allowed modes, e.g. "11" (push code and TOTP). */
    val code: String get() = allowed_modes

    /** What changed against the previous sync's policy, set by launch sync for the refresh path. */
    @JvmField
    var message: String? = null
}
