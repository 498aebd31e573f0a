package app.api

/**
 * The status code and body text of the response a request came to (-1 and null when none came).
 */
class RawResponse(val code: Int, val body: String?)

fun HttpResponse.isSuccessful(): Boolean = this is SuccessResult

/**
 * The parsed body of a successful response, else null.
 */
fun HttpResponse.data(): Any? = (this as? SuccessResult)?.result

fun HttpResponse.rawResponse(): RawResponse {
    val apiData = when (this) {
        is SuccessResult -> apiData
        is ErrorResult -> apiData
        else -> null
    }
    return RawResponse(apiData?.statusCode ?: -1, apiData?.body)
}
