package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoFetchJob(private val arg: String) : suspend (ZennonixDB) -> UserInfo? {
    /**
     * Null when no row has this zennonix user id.
     */
    override suspend fun invoke(database: ZennonixDB) = database.getUserDao().findByZennonixUserId(arg)
}
