package response

import account.ErrorResponse

/**
 * Reply listing the sign-in requests still waiting for the user's answer; the first one is the
 * push the app may open.
 */
class SessionResponse : ErrorResponse() {

    val requests: List<PendingRequest>? = null
}
