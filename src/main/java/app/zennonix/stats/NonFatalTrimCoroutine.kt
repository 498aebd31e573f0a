package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Trims non-fatal records for a session, keeping only the most recent ones
 * up to the batch limit and deleting the rest.
 */
internal class NonFatalTrimCoroutine(
    private val sessionId: Long,
    private val repository: SuspendDataSource,
) : suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(database: ZennonixDB) {
        val existing = database.getNonFatalStatsDao().getNonFatalRowIdsForSessionId(sessionId)
        val batchLimit = repository.batchLimit
        // The first (size minus batchLimit) ids are deleted and the last batchLimit are kept, so
        // 12 ids with a limit of 10 removes the first 2.
        if (existing.size >= batchLimit) {
            val itemsToDelete = existing.subList(0, existing.size - batchLimit)
            database.getNonFatalStatsDao().deleteOlderNonFatal(itemsToDelete)
        }
    }
}
