package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Non-fatal rows are removed through the non-fatal stats DAO.
 */
internal suspend fun deleteNonFatalRecords(db: ZennonixDB, ids: List<Int>) = db.getNonFatalStatsDao().deleteOlderNonFatal(ids)
