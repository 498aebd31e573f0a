package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that reads a cached JWT value for a device or user id.
 *
 * @property key Device id or user id.
 */
internal class LoadCacheValue(
    private val key: String
) {
    /**
     * Null means no cached row exists for the key.
     */
    suspend operator fun invoke(db: ZennonixDB): ZennonixJwtInfo? {
        return db.getJwtDao().getJwtInfo(key)
    }
}
