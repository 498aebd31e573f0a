/*
 * Adds a passphrase list to CommonResponse; Gson reads it from the passphrase JSON key.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class RegisterSecretResponse(
    @SerializedName("passphrase")
    val passPhraseData: List<PassPhraseData>
) : CommonResponse()
