/*
 * Runs CurrentUserInsertBlock inside a Room transaction, so the clear and the insert commit or
 * roll back together.
 */
package app.cache.sync

import androidx.room.withTransaction
import com.zoho.zennonix.core.ZennonixDB

class CurrentUserInsertJob(private val arg: UserInfo) : suspend (ZennonixDB) -> Long {
    override suspend fun invoke(database: ZennonixDB): Long =
        database.withTransaction(CurrentUserInsertBlock(database, arg))
}
