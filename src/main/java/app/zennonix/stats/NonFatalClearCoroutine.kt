package app.zennonix.stats

import zennonix.core.runInDb

/**
 * Clears old non-fatal records of a session beyond the batch limit.
 */
internal class NonFatalClearCoroutine(
    private val sessionId: Long,
    private val repository: SuspendDataSource,
) {
    suspend fun run(): Unit? {
        // The nullable result of runInDb is passed through unchanged.
        return repository.database.runInDb(NonFatalTrimCoroutine(sessionId, repository))
    }
}
