/*
 * Holds a list of PasskeyInServer under JSON key passkey, extending ErrorResponse.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse

data class PasskeysInServer(
    @c_2("passkey")
    var passkey: List<PasskeyInServer>
): ErrorResponse()
