/*
 * Database job that finds a user row by userId, with the org id fixed to an empty string.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoLookupJob(private val userId: String) : suspend (ZennonixDB) -> UserInfo? {
    override suspend fun invoke(database: ZennonixDB) = database.getUserDao().findByUserIdAndOrgId(userId, "")
}
