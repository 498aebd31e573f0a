/*
 * Request body that nests an MFAMobile value under the mfamobile JSON key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class RecoveryNumberRequest(
    @SerializedName("mfamobile") val mfamobile: MFAMobile
)
