package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB

/**
 * Runs the crash stats batch operation for the given ids with the repository's
 * lastCrashId time value and returns the crash stats DAO.
 */
internal class StatsListCoroutine(
    private val ids: ArrayList<Int>,
    private val repository: SuspendDataSource,
) : suspend (ZennonixDB) -> CrashStatsDao {

    override suspend fun invoke(database: ZennonixDB): CrashStatsDao {
        val dao = database.getCrashStatsDao()
        // The ids go in together with the repository's lastCrashId value (the crash rows' attempt
        // time taken before the send), as TokenCallback does, and the same DAO is returned to the caller.
        dao.updateRetry(ids, repository.lastCrashId.get())
        CacheHelper.logDebug()
        return dao
    }
}
