package app.zennonix.network

import java.net.URL

/**
 * Builds one request to the analytics server from its path (e.g. "/sdk/v1/.../log/add"), the
 * headers, the query parameters (added as given: a caller encodes a value that needs it) and a
 * text body.
 *
 * The code holds no address of the analytics server: the base URL is read from the system
 * property [BASE_URL_PROPERTY]. Without it the request has no url, and HttpPostRequest answers it
 * as it answers an unreachable host, so nothing is sent and the app runs on.
 */
class RequestBuilder(private val path: String) {

    var headers: HashMap<String, String>? = null

    var params: HashMap<String, String>? = null

    /** The query parameters under the name the engagement request sets them by. */
    var queryParams: HashMap<String, String>?
        get() = params
        set(value) {
            params = value
        }

    var body: String? = null

    fun build(): HttpRequest {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY)
        val url = if (baseUrl.isNullOrEmpty()) {
            null
        } else {
            val query = params?.entries?.joinToString("&") { "${it.key}=${it.value}" }
            URL(baseUrl.trimEnd('/') + path + (if (query.isNullOrEmpty()) "" else "?$query"))
        }
        return HttpRequest(url, headers, body, null)
    }

    companion object {
        const val BASE_URL_PROPERTY = "lannovo.analytics.baseUrl"

        /**
         * One of the SDK's registration values (app version id, release id, aaid, apid, map id,
         * RSA public key...), read like the base URL from the system property
         * "lannovo.analytics.<name>". The code holds none of them: unset, the value is empty and
         * the SDK registers nothing and sends nothing.
         */
        fun setting(name: String): String = System.getProperty("lannovo.analytics.$name") ?: ""
    }
}
