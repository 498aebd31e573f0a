package app.api

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * What one request came to: the attempts it took, its status, whether that was a 2xx, the body
 * text, and the error text when no response came.
 */
class ApiData {
    @JvmField var attempts: Int = 0
    @JvmField var statusCode: Int = -1
    @JvmField var successful: Boolean = false
    @JvmField var body: String? = null
    @JvmField var error: String? = null

    /**
     * Records the last response (null when none came) after the given number of attempts.
     */
    suspend fun fetchData(response: HttpResponse?, attempts: Int, error: String?) {
        this.attempts = attempts
        this.error = error
        if (response != null) {
            statusCode = response.status.value
            successful = response.status.isSuccess()
            body = response.bodyAsText()
        }
    }
}
