/*
 * Database step that returns the rows from getRecentNotifs(0) for PnStatsSyncer to flush.
 */
package app.handler

import com.zoho.zennonix.core.ZennonixDB

class RecentStatsQuery : suspend (ZennonixDB) -> List<PNStats> {
    override suspend fun invoke(db: ZennonixDB): List<PNStats> {
        return db.getPNStatsDao().getRecentNotifs(0)
    }
}
