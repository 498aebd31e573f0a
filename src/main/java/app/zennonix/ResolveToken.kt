package app.zennonix

import app.zennonix.init.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that resolves a JWT either from cache or from the token service.
 *
 * @property repository Repository used to access token state and cache.
 * @property allowCache When true, no token is fetched or refreshed from the service.
 * @property refreshAllowed Whether a cached token should still be refreshed when usable.
 * @property appKey Device id or user id used for cache lookup.
 */
internal class ResolveToken(
    private val repository: ZennonixTokenRepository,
    private val allowCache: Boolean,
    private val refreshAllowed: Boolean,
    private val appKey: String
) {
    /**
     * Resolves the latest token for the configured cache key.
     */
    suspend operator fun invoke(): String? {
        // Locked outside the try so that a failed lock never reaches unlock. It also keeps
        // concurrent callers from fetching or refreshing at the same time.
        repository.mutex.lock()
        try {
            val db = repository.zennonixDatabase
            val cached =
                AppState.runOnDatabase(db, LoadCacheEntry(appKey)::invoke)
            if (cached == null) {
                // On a miss with allowCache set, returns null without any network call.
                return if (allowCache) null else fetchFresh()
            }

            // 3600000 ms is one hour. A token fetched 59 minutes ago is fresh, one fetched 61
            // minutes ago is not.
            val isFresh = System.currentTimeMillis() - cached.fetchedTimeInMillis < 3600000L
            // Order matters: a fresh token is reused unless refresh is requested. With allowCache,
            // a stale token yields null rather than the old value.
            return when {
                isFresh && !refreshAllowed -> cached.authToken
                allowCache -> null
                else -> refreshCached(cached)
            }
        } finally {
            repository.mutex.unlock()
        }
    }

    /**
     * Fetches and caches a fresh token.
     */
    private suspend fun fetchFresh(): String? {
        // Runs the request on the IO dispatcher. An empty token string is returned as null, the
        // same as a failure.
        return withContext(Dispatchers.IO) {
            RequestToken(repository.freshTokenGenerator)()
        }?.takeIf { it.isNotEmpty() }
    }

    /**
     * Refreshes an existing cached token and returns the new value when successful.
     *
     * @param cached Existing JWT cache entry.
     */
    private suspend fun refreshCached(cached: ZennonixJwtInfo): String? {
        return withContext(Dispatchers.IO) {
            SyncEventsCoroutine(repository.tokenRefresher, cached)()
        }?.takeIf { it.isNotEmpty() }
    }
}
