/*
 * Passes the given UserInfo unchanged to the user DAO's insertUserInfo.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun removeEntry(dao: ZennonixDB, entry: UserInfo) {
    dao.getUserDao().insertUserInfo(entry)
}
