package account

import com.google.gson.annotations.SerializedName

/**
 * Pairs an encryptedMobile string with its digest and does not extend ErrorResponse.
 */
data class GetMFAMobile(
    @SerializedName("encryptedMobile")
    var encryptedMobile: String,
    @SerializedName("digest")
    var digest: String
)
