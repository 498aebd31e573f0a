package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse

/**
 * Response body for closing a web session, keyed by "code".
 */
data class CloseWebSessionResponse(
    @c_2("code")
    var code: String
) : ErrorResponse()
