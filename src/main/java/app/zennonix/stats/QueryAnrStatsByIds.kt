package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up the ANR stats rows matching these ids through the ANR DAO.
 */
internal suspend fun queryAnrStatsByIds(db: ZennonixDB, exceptionList: ArrayList<Int>) =
    db.getAnrStatsDao().findByIds(exceptionList)
