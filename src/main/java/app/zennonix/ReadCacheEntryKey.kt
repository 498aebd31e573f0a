package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that reads the cached value for a JWT entry.
 *
 * @property entry Cached JWT row.
 */
internal class ReadCacheEntryKey(
    private val entry: ZennonixJwtInfo
) {
    suspend operator fun invoke(db: ZennonixDB): String? {
        // The key choice follows isAnonymous: mappedIdForRefresh when true, mappedDeviceId
        // otherwise.
        val key = if (entry.isAnonymous) {
            entry.mappedIdForRefresh
        } else {
            entry.mappedDeviceId
        }
        return db.getJwtDao().getJwtInfo(key)?.authToken
    }
}
