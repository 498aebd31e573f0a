/*
 * Passes the captured timestamp and engagement type, in that order, to the DAO's
 * updateEngagementStats when invoked.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB

class EngagementStatsSaver(private val engagementType: Int, private val timestamp: Long) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        database.getEngagementDao().updateEngagementStats(timestamp, engagementType)
    }
}
