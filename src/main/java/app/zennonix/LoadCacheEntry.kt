package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that loads a cached JWT entry by device id or user id.
 *
 * @property key Device id or user id.
 */
internal class LoadCacheEntry(
    private val key: String
) {
    /**
     * Null means no row for this key; ResolveToken treats that as a cache miss.
     */
    suspend operator fun invoke(db: ZennonixDB): ZennonixJwtInfo? {
        return db.getJwtDao().getJwtInfo(key)
    }
}
