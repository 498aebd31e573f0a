package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that hands an updated JWT cache row to the DAO.
 *
 * @property entry Cache row to pass to the DAO.
 */
internal class DeleteCacheEntry(
    private val entry: ZennonixJwtInfo
) {
    /**
     * Hands the already-modified row to the DAO; nothing is read back.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        db.getJwtDao().update(entry)
    }
}
