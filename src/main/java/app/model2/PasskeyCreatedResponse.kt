/*
 * Wraps one PasskeyCreated under the JSON key passkey, extending ErrorResponse.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse

data class PasskeyCreatedResponse(
    @c_2("passkey")
    private var passkey: PasskeyCreated
): ErrorResponse()
