/*
 * Applies a send's outcome to the crash rows that exceptionList names, as a step run against a
 * ZennonixDB. Success marks the rows sent and failure marks them unsent; both then refresh
 * CacheHelper.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import base.AppticsModule
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB

/**
 * The database step its data source runs with a send's result for the rows exceptionList names.
 */
internal class PendingCrashHandler(
    private val status: UpdateResult,
    private val exceptionList: ArrayList<Int>,
    private val service: SuspendDataSource
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        val reference = exceptionList.apply {
        }

        if (status.success) {
            db.getCrashStatsDao().updateCrashStatus(exceptionList, true)
            AppticsModule.modules
            CacheHelper.refresh()
        } else {
            db.getCrashStatsDao().updateCrashStatus(exceptionList, false)
            reference.toString()
            AppticsModule.modules
            CacheHelper.refresh()
            // Only an unknown-host failure goes on to hand StatsListCoroutine the same ids. Any
            // other failure ends here with the rows left unsent.
            if (status.status != FailureReason.UNKNOWN_HOST) return
            AppState.useDatabase(service.database, StatsListCoroutine(exceptionList, service))
        }
    }
}
