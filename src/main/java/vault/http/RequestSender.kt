/*
 * Sends one HTTP request through a lazily created Ktor client and returns the parsed result or an
 * ErrorResult. sendWithRetry builds an HttpRequestBuilder, lets WrapComposable fill it, adds
 * ticket entries as headers and sends it, resending on a missing or non-200 response while retries
 * remain. The final response goes through ApiData to parseResponse, and any exception becomes
 * UNKNOWN_EXCEPTION.
 */
package vault.http

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import app.api.ApiData
import app.api.ApiResultKt.parseResponse
import app.api.ErrorResult
import app.api.HttpMethod
import app.wrapped.WrapComposable
import app.result.ErrorCode

class RequestSender {
    /**
     * Shared by every call; it is set on the first sendRequest and reused afterwards.
     */
    private var client: HttpClient? = null
    /**
     * The default-request block reads this on each request, so it must hold a value before the
     * first send; otherwise the access throws into sendRequest's catch.
     */
    private lateinit var defaultHeaders: HashMap<String, String>
    suspend fun sendRequest(
        bodySerializationStrategy: SerializationStrategy<*>,
        method: HttpMethod, contextId: String,
        body: String,
        cookies: HashMap<String, String> = HashMap(),
        ticket: HashMap<String, String>
    ): Any? {
        client ?: let {
            HttpClient {
                defaultRequest { defaultHeaders.forEach { (key, value) -> headers.append(key, value) } }
            }.also { client = it }
        }
        return try {
            // Arguments map by position: contextId becomes fragmentInfo, body becomes token, an
            // empty map becomes headers and cookies becomes reqBody; retries of -1 means no resend
            // happens.
            sendWithRetry(
                bodySerializationStrategy,
                method,
                contextId,
                body,
                HashMap(),
                cookies,
                ticket, null, -1, 0, null
            )
        }
         catch(e:Exception)
        {
            ApiData().let {
                // A count of 0 and the stack trace record that no response was received.
                it.fetchData(null, 0, e.stackTraceToString())
                ErrorResult(ErrorCode.UNKNOWN_EXCEPTION, e, it)
            }
        }
    }

    /*
     Sends the request and sends it again while no 200 response arrives and retries are left.
     */
    private suspend fun sendWithRetry(
        bodySerializationStrategy: SerializationStrategy<*>,
        method: HttpMethod,
        fragmentInfo: String,
        token: String,
        headers: HashMap<String, String>,
        reqBody: HashMap<String, String>,
        ticket: HashMap<String, String>,
        timeOut: Long?,
        retries: Int,
        retryCount: Int, contentType: ContentType?
    ): Any? {
        var httpResponse: HttpResponse? = null
        client?.run {
            timeOut?.let {
                // The copy configured with the timeout is built but not used for the request.
                config {
                    install(HttpTimeout) { requestTimeoutMillis = it }
                }
            }
            val httpConfig = HttpRequestBuilder().apply {
                this.method = when (method) {
                    HttpMethod.GET -> io.ktor.http.HttpMethod.Get
                    HttpMethod.POST -> io.ktor.http.HttpMethod.Post
                    HttpMethod.PUT -> io.ktor.http.HttpMethod.Put
                    HttpMethod.PATCH -> io.ktor.http.HttpMethod.Patch
                    HttpMethod.DELETE -> io.ktor.http.HttpMethod.Delete
                }
            }
            WrapComposable(
                token, this@RequestSender,
                fragmentInfo, httpConfig, headers, reqBody
            ).invoke(httpConfig.url, httpConfig.url)
            ticket.forEach {
                httpConfig.headers.append(it.key, it.value)
            }
            httpResponse = request(httpConfig)
        }
        // Example: with retries at 2 and steady failures there are three sends, so retryCount
        // reaches 2 and fetchData gets a count of 3.
        if (httpResponse == null || httpResponse?.status == null || (httpResponse?.status?.value != 200)) {
            if (retries > 0) {
                return sendWithRetry(
                    bodySerializationStrategy,
                    method,
                    fragmentInfo,
                    token,
                    headers,
                    reqBody,
                    ticket, timeOut, retries - 1, retryCount + 1, contentType
                )
            }
        }
        // This is reached on success or once retries run out, so a failed response is still
        // parsed.
        return ApiData().let { apiData ->
            apiData.fetchData(httpResponse, retryCount + 1, null)
            // This throws if the strategy is not a KSerializer, and sendRequest catches it.
            parseResponse(bodySerializationStrategy as KSerializer<*>, apiData)
        }
    }


}
