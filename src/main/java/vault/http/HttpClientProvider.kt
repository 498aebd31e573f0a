package vault.http

import app.api.ApiData
import app.api.ApiResultKt
import app.api.HttpMethod
import app.api.HttpResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import org.koin.core.context.GlobalContext

/**
 * The audit sender's HTTP client. A request goes to baseUrl + path with the given headers and, when
 * given, the body as a form; it is sent again while no 200 answer comes and retries are left, and
 * the last answer is parsed into the asked type.
 */
class HttpClientProvider(val config: Config) {
    /**
     * browserInfo: the application context and app version of the audit session.
     */
    class Config(val browserInfo: AppContext)

    private val client by lazy { HttpClient() }

    suspend inline fun <reified T> sendWithRetry(
        method: HttpMethod,
        path: String,
        baseUrl: String,
        headers: HashMap<String, String>,
        body: HashMap<String, String>? = null,
        retries: Int = 2
    ): HttpResponse = send(serializer<T>(), method, path, baseUrl, headers, body, retries)

    suspend fun send(
        resultSerializer: KSerializer<*>,
        method: HttpMethod,
        path: String,
        baseUrl: String,
        headers: HashMap<String, String>,
        body: HashMap<String, String>?,
        retries: Int
    ): HttpResponse {
        var attempts = 0
        var response: io.ktor.client.statement.HttpResponse?
        var error: String?
        do {
            attempts++
            try {
                response = client.request(baseUrl.trimEnd('/') + path) {
                    this.method = when (method) {
                        HttpMethod.GET -> io.ktor.http.HttpMethod.Get
                        HttpMethod.POST -> io.ktor.http.HttpMethod.Post
                        HttpMethod.PUT -> io.ktor.http.HttpMethod.Put
                        HttpMethod.PATCH -> io.ktor.http.HttpMethod.Patch
                        HttpMethod.DELETE -> io.ktor.http.HttpMethod.Delete
                    }
                    headers.forEach { (key, value) -> header(key, value) }
                    if (body != null) {
                        setBody(FormDataContent(Parameters.build { body.forEach { (key, value) -> append(key, value) } }))
                    }
                }
                error = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                response = null
                error = e.stackTraceToString()
            }
        } while (response?.status?.value != 200 && attempts <= retries)
        val apiData = ApiData()
        apiData.fetchData(response, attempts, error)
        return ApiResultKt.parseResponse(resultSerializer, apiData)
    }

    companion object {
        /**
         * One client for the process, on the audit session's AppContext (its Koin context).
         */
        val instance: HttpClientProvider by lazy {
            HttpClientProvider(Config(GlobalContext.get().get<AppContext>()))
        }
    }
}
