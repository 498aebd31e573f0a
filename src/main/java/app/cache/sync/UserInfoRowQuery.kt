/*
 * Database job that fetches the user row with the given row id, or null.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

class UserInfoRowQuery(private val rowId: Int) : suspend (ZennonixDB) -> UserInfo? {
    override suspend operator fun invoke(database: ZennonixDB) = database.getUserDao().findByRowId(rowId)
}
