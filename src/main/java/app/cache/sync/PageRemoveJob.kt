/*
 * Database job that inserts arg through insertUserInfo, the same call that PageInsertJob makes.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class PageRemoveJob(private val arg: UserInfo) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getUserDao().insertUserInfo(arg)
    }
}
