package app.zennonix.network

import java.net.URL

/**
 * One request to the analytics server as HttpPostRequest sends it: the full url with its query,
 * the headers, and a text body or a file part. The url is null while no analytics server address is
 * set (see RequestBuilder).
 */
class HttpRequest(
    val url: URL?,
    val headers: HashMap<String, String>?,
    val body: String?,
    val part: FilePart?
)
