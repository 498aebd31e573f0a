package app.tpa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessInputCoroutine(val input: String, val isTapToSet: Boolean) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // The input is processed on the IO dispatcher so the caller's thread is not blocked.
        withContext(Dispatchers.IO, ProcessInputTask(input, isTapToSet))
    }
}
