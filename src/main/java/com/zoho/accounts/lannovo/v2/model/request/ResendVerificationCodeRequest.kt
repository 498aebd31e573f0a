/*
 * Nests a VerificationMFAMobile under mfamobile, the same key RecoveryNumberRequest uses.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class ResendVerificationCodeRequest(
    @SerializedName("mfamobile") val mfamobile: VerificationMFAMobile
)
