package app.zennonix.stats

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The body trySendException runs on the source's worker dispatcher: the exception is stored as a
 * non-fatal of the current device and user under its session (the "sessionstarttime" it carries,
 * else now), and with [blocking] the stored non-fatals are sent at once instead of waiting for the
 * next sync.
 */
internal class AccountPresenter(
    private val source: SuspendDataSource,
    private val json: JSONObject,
    private val blocking: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionId = json.optLong("sessionstarttime", System.currentTimeMillis())
        source.insertNonFatal(sessionId, json)
        if (blocking) {
            source.syncNonFatalExceptions()
        }
    }
}
