package app.responses

import app.http.response.HttpResponseBuilder
import io.ktor.utils.io.discard
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the [delegate] on the response and then discards whatever is left
 * of the response body. Failures of either step are ignored.
 */
internal suspend fun CoroutineScope.readTimeoutTask(delegate: suspend (HttpResponseBuilder) -> Unit, request: HttpResponseBuilder) {
    // Run the block first. Ignore exceptions, if any.
    kotlin.runCatching {
        delegate(request)
    }

    // Discard the rest of the body. Ignore exceptions, if any.
    kotlin.runCatching {
        // Runs even when the delegate failed, so the rest of the body is always drained and the
        // split source is not left blocked.
        val responseContent = request.content
        // Long.MAX_VALUE discards everything up to the end of the channel.
        responseContent.discard(Long.MAX_VALUE)
    }
}
