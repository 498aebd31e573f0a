package account

import com.google.gson.annotations.SerializedName

/**
 * The passphrase payload is nested under "passphrase" beside the shared error fields.
 */
data class GetPassphraseResponse(
    @SerializedName("passphrase")
    var passphrase: PolicyIdentityAction
) : ErrorResponse()
