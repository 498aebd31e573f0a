package app.zennonix.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's network caller: sends a request as one HTTP POST, off the main thread, and returns the
 * server's reply as an UpdateResult (failures never throw, see HttpPostRequest).
 */
class ApiCall {

    suspend fun call(request: HttpRequest): UpdateResult = withContext(Dispatchers.IO) {
        HttpPostRequest(request, false).send()
    }
}
