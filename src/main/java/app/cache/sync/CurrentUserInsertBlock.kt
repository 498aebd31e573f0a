/*
 * Transaction body that clears the stored current user info, then inserts arg and returns the new
 * row id.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class CurrentUserInsertBlock(
    private val database: ZennonixDB,
    private val arg: UserInfo
) : suspend () -> Long {
    override suspend fun invoke(): Long {
        database.getUserDao().clearCurrentUserInfo()
        return database.getUserDao().insertAndGetRowId(arg)
    }
}
