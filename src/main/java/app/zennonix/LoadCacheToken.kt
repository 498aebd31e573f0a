package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that reads a cached JWT row for a device or user id.
 *
 * @property key Device id or user id.
 */
internal class LoadCacheToken(
    private val key: String
) {
    /**
     * A null result makes SaveCacheAndRecord skip its update entirely.
     */
    suspend operator fun invoke(db: ZennonixDB): ZennonixJwtInfo? {
        return db.getJwtDao().getJwtInfo(key)
    }
}
