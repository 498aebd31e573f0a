package response

import account.ErrorResponse

/**
 * Reply whose status code tells success (200) from failure; description says why it failed.
 */
class StatusCodeResponse : ErrorResponse() {

    val description: String = ""
}
