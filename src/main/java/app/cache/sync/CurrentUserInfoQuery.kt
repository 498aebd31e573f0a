/*
 * Database job that returns the user DAO's current user info, which may be null.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class CurrentUserInfoQuery : suspend (ZennonixDB) -> UserInfo? {
    override suspend fun invoke(database: ZennonixDB) = database.getUserDao().findCurrentUserInfo()
}
