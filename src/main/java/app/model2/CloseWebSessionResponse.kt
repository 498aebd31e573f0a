package app.model2

import S8.c_2
import account.ErrorResponse

/**
 * Response body for closing a web session, keyed by "code".
 */
data class CloseWebSessionResponse(
    @c_2("code")
    var code: String
) : ErrorResponse()
