package app.zennonix.stats

import app.zennonix.init.AppState

/**
 * Clears old non-fatal records of a session beyond the batch limit.
 */
internal class NonFatalClearCoroutine(
    private val sessionId: Long,
    private val repository: SuspendDataSource,
) {
    suspend fun run(): Unit? {
        // The nullable result of runInDb is passed through unchanged.
        return AppState.runInDatabase(repository.database, NonFatalTrimCoroutine(sessionId, repository))
    }
}
