package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoDeleteJob(private val arg: String) : suspend (ZennonixDB) -> UserInfo? {
    /**
     * Only reads the row by zennonix user id; deletes nothing.
     */
    override suspend fun invoke(database: ZennonixDB) = database.getUserDao().findByZennonixUserId(arg)
}
