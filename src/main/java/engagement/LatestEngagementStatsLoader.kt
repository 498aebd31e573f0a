/*
 * Fetches the entry returned by the DAO's fetchEngagement; the syncer uses it as the first entry
 * to upload.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.engage.EngagementStats

class LatestEngagementStatsLoader : suspend (ZennonixDB) -> EngagementStats? {
    override suspend fun invoke(database: ZennonixDB): EngagementStats? =
        database.getEngagementDao().fetchEngagement()
}
