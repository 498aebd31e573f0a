/*
 * Gson reads the JSON key "passphrase" into a single Passphrase object.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class GetPassphraseResponse(@SerializedName("passphrase")val passphrase: Passphrase): CommonResponse()
