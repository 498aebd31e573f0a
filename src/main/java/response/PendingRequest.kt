package response

/**
 * One waiting request; its payload carries the push notification as a JSON string in data.
 */
class PendingRequest {

    val payload: Payload? = null

    class Payload {

        val data: String? = null
    }
}
