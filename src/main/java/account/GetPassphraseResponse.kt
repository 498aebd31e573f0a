/*
 * Reads the passphrase object as PolicyIdentityAction, alongside the fields inherited from
 * ErrorResponse.
 */
package account

import com.zoho.accounts.lannovo.v2.model.response.Passphrase as PolicyIdentityAction

import com.google.gson.annotations.SerializedName

data class GetPassphraseResponse(
    @SerializedName("passphrase")
    var passphrase: PolicyIdentityAction
) : ErrorResponse()
