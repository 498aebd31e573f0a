/*
 * Database job that writes arg back through updateUserInfo; PageLoadJob sets isCurrent before
 * running it.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoActivateJob(private val arg: UserInfo) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getUserDao().updateUserInfo(arg)
    }
}
