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
)
