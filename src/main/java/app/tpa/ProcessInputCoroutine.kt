package app.tpa

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessInputCoroutine(val input: String, val isTapToSet: Boolean) :
    suspend (CoroutineScope) -> Unit {

    // The launcher's form: the continuation is the coroutine machinery's and is not kept.
    constructor(input: String, isTapToSet: Boolean, continuation: Continuation<*>?) : this(input, isTapToSet)

    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // The input is processed on the IO dispatcher so the caller's thread is not blocked.
        withContext(Dispatchers.IO, ProcessInputTask(input, isTapToSet))
    }
}

/** Stores the folder's expanded/collapsed state: input is the group id, isTapToSet the new state. */
class ProcessInputTask(val input: String, val isTapToSet: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        LannoVoDBHandler.updateGroupExpandState(input, isTapToSet)
    }
}
