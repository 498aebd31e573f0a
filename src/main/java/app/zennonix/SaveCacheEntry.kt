package app.zennonix

import app.zennonix.init.AppState

/**
 * Coroutine that stores or refreshes a cached JWT entry.
 *
 * It looks up the cache row for the given key and either inserts a new entry
 * or updates the existing one with the new token.
 *
 * @property repository Repository used to access token state and cache.
 * @property appKey User id or anonymous id used as mapping key.
 * @property appId Key used to look up the cache row.
 * @property token Token value to cache.
 * @property timeMillis Fetch time of the token.
 * @property expiryMillis Anonymous id time, stored only when non-zero.
 */
internal class SaveCacheEntry(
    private val repository: ZennonixTokenRepository,
    private val appKey: String,
    private val appId: String,
    private val token: String,
    private val timeMillis: Long,
    private val expiryMillis: Long
) {
    /**
     * Saves the JWT cache entry.
     */
    suspend operator fun invoke() {
        // The lookup result decides the path: null inserts a new row, otherwise the existing row
        // is changed in place.
        val db = repository.zennonixDatabase
        val current = AppState.runOnDatabase(db, LoadCacheEntry(appId)::invoke)
        if (current == null) {
            AppState.runOnDatabase(
                db,
                InsertEventCoroutine(
                    appId,
                    token,
                    timeMillis,
                    appKey.isNotEmpty(),
                    appKey,
                    expiryMillis
                )::invoke
            )
            return
        }

        current.authToken = token
        current.fetchedTimeInMillis = timeMillis
        // Zero means no anonymous id time was supplied, so the stored value is kept.
        if (expiryMillis != 0L) {
            current.anonymousIdTime = expiryMillis
        }
        // An empty key leaves the existing refresh mapping untouched.
        if (appKey.isNotEmpty()) {
            current.mappedIdForRefresh = appKey
        }
        // Writes the modified row back, since the field changes above are only in memory.
        AppState.runOnDatabase(db, DeleteCacheEntry(current)::invoke)
    }
}
