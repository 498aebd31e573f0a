/*
 * A suspend function over the database that returns the crash DAO's count.
 */
package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/** Counts stored crash records. */
class CrashCountQuery : suspend (ZennonixDB) -> Int {
    override suspend fun invoke(database: ZennonixDB): Int {
        return database.getCrashDao().count()
    }
}
