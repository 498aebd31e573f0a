/*
 * Nests a Passphrase so Gson serializes it under the "passphrase" key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class PassphraseRequest(
    @SerializedName("passphrase")
    val passphrase : Passphrase
)
