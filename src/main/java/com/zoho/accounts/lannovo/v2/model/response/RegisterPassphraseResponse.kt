/*
 * Maps the reply to registering a passphrase, with its data nested under passphrase.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class RegisterPassphraseResponse (
    @SerializedName("passphrase")
    val passPhraseData: PassPhraseData
): CommonResponse()
