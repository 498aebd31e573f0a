/*
 * Describes one recovery mobile entry as Gson reads it, where the encrypted number and the primary
 * flag may be null.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class  RecoveryMobileList (
    @SerializedName("r_mobile")
    val recoveryMobile: String,
    @SerializedName("e_mobile")
    val encryptedRecoveryMobile: String?,
    @SerializedName("is_primary")
    val isPrimary: Boolean?
)
