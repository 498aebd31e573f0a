/*
 * Database job that updates arg through updateUserInfo; PageLoadJob runs it for an already current
 * user.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoUpdateJob(private val arg: UserInfo) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getUserDao().updateUserInfo(arg)
    }
}
