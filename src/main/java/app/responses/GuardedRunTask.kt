package app.responses

import app.http.response.HttpResponseBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Guards the [delegate] block by invoking it inside try/catch block.
 */
internal suspend fun CoroutineScope.guardedRunTask(delegate: suspend (HttpResponseBuilder) -> Unit, request: HttpResponseBuilder): Result<Unit> {
    // runCatching also catches CancellationException, so a cancelled delegate returns a failed
    // Result instead of propagating.
    return kotlin.runCatching {
        delegate(request)
    }
}
