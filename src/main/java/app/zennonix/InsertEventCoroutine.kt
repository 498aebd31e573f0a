package app.zennonix

import com.zoho.zennonix.core.ZennonixDB

/**
 * Coroutine that stores a new JWT cache row.
 *
 * @property mappedDeviceId Key the row is looked up by.
 * @property authToken Token value to cache.
 * @property fetchedTimeInMillis Fetch time of the token.
 * @property isAnonymous Whether the token belongs to an anonymous mapping.
 * @property mappedIdForRefresh Id the token is refreshed under.
 * @property anonymousIdTime Anonymous id time, kept only when non-zero.
 */
internal class InsertEventCoroutine(
    private val mappedDeviceId: String,
    private val authToken: String,
    private val fetchedTimeInMillis: Long,
    private val isAnonymous: Boolean,
    private val mappedIdForRefresh: String,
    private val anonymousIdTime: Long
) {
    suspend operator fun invoke(db: ZennonixDB) {
        val entry = ZennonixJwtInfo(mappedDeviceId, authToken, fetchedTimeInMillis, isAnonymous)
        entry.mappedIdForRefresh = mappedIdForRefresh
        if (anonymousIdTime != 0L) {
            entry.anonymousIdTime = anonymousIdTime
        }
        db.getJwtDao().insert(entry)
    }
}
