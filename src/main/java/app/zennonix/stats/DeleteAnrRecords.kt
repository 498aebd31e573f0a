package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * ANR rows are removed by id through the ANR DAO.
 */
internal suspend fun deleteAnrRecords(db: ZennonixDB, ids: List<Int>) = db.getAnrStatsDao().deleteStats(ids)
