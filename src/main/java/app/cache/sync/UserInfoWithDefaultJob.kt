/*
 * Finds a user row by userId and orgId, and looks up a null orgId as an empty string.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoWithDefaultJob(private val userId: String, private val orgId: String?) : suspend (ZennonixDB) -> UserInfo? {
    override suspend fun invoke(database: ZennonixDB) = database.getUserDao().findByUserIdAndOrgId(userId, orgId ?: "")
}
