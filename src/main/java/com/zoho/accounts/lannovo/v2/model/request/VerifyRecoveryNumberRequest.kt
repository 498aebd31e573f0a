/*
 * Gson request body that nests a VerifyMFAMobile under the JSON key "mfamobile".
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class VerifyRecoveryNumberRequest(
    @SerializedName("mfamobile")
    val mfamobile: VerifyMFAMobile
)
