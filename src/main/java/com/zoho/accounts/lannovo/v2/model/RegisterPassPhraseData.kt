/*
 * Wraps one passphrase string, which Gson serializes under the passphrase key.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class RegisterPassPhraseData(
    @SerializedName("passphrase")
    val passPhrase: String
)
