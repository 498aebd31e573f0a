/*
 * Database job that inserts arg through the user DAO's insertUserInfo and returns nothing.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class PageInsertJob(private val arg: UserInfo) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getUserDao().insertUserInfo(arg)
    }
}
