package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that reads the cached value for a JWT entry.
 *
 * The lookup key depends on whether the token belongs to an anonymous session
 * or an identified user.
 *
 * @property entry Cached JWT row.
 */
internal class ReadCacheEntry(
    private val entry: ZennonixJwtInfo
) {
    suspend operator fun invoke(db: ZennonixDB): String? {
        // Anonymous rows are read by their refresh mapping, and all other rows by their device id.
        val key = if (entry.isAnonymous) {
            entry.mappedIdForRefresh
        } else {
            entry.mappedDeviceId
        }
        return db.getJwtDao().getJwtInfo(key)?.authToken
    }
}
