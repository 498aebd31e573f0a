/*
 * Reads the mfamobile object as a single GetMFAMobile, plus error fields.
 */
package account

import com.google.gson.annotations.SerializedName

data class GetRecoveryNumberResponse(
    @SerializedName("mfamobile")
    var mfaMobile: GetMFAMobile
) : ErrorResponse()
