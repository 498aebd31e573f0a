/*
 * Holds the code string returned for a passkey deletion, extending ErrorResponse.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse

data class PasskeyDeleteResponse(
    @c_2("code")
    private var code: String
): ErrorResponse()
