/*
 * Deletes the given engagement stats entity through the engagement DAO when invoked with a
 * database.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB

class ClearEngagementStatsTask(private val entity: EngagementStats) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getEngagementDao().deleteStats(entity)
    }
}
