/*
 * Gson writes modeUpdate under the passphrase key, giving {"passphrase":{"passphrase":...}} as
 * JSON.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class RegisterSecretRequest(
    @SerializedName("passphrase")
    val modeUpdate: RegisterPassPhraseData
)
