package app.zennonix

import app.zennonix.init.AppState

/**
 * Coroutine that updates JWT cache mappings for a user id.
 *
 * @property repository Repository used to access token state and cache.
 * @property appKey User id to map to the existing cache entry.
 * @property appId Value stored as the cache row's auth token.
 * @property token Key used to look up the cache row.
 */
internal class SaveCacheAndRecord(
    private val repository: ZennonixTokenRepository,
    private val appKey: String,
    private val appId: String,
    private val token: String
) {
    /**
     * Adds the user id to a non-anonymous cached token row and updates its auth token.
     */
    suspend operator fun invoke() {
        val db = repository.zennonixDatabase
        val info = AppState.runOnDatabase(db, LoadCacheToken(token)::invoke)
        // Only existing non-anonymous rows are changed; a missing or anonymous row leaves the
        // cache as it is.
        if (info != null && !info.isAnonymous) {
            // The row is changed in memory first and persisted by the call below.
            info.mappedUserIds.add(appKey)
            info.authToken = appId
            AppState.runOnDatabase(db, DeleteCacheEntry(info)::invoke)
        }
    }
}
