package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * ANR rows are removed by id through statsDao.
 */
internal suspend fun deleteAnrRecords(db: ZennonixDB, ids: List<Int>) = db.statsDao.deleteStats(ids)
