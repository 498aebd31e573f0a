/*
 * Reads the camel-cased mfaMobile key as a plain string, plus error fields.
 */
package account

import com.google.gson.annotations.SerializedName

data class GetVerifyRecoveryNumberResponse(
    @SerializedName("mfaMobile")
    var mfaMobile: String
) : ErrorResponse()
