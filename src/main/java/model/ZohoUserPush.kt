package model

/**
 * The push payload of a sign-in request, as stored and as received; pushId tells one push from
 * another.
 */
class ZohoUserPush {

    val pushId: String? = null
}
