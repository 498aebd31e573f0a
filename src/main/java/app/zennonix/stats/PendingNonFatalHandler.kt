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
internal class PendingNonFatalHandler(
    private val status: UpdateResult,
    private val exceptionList: ArrayList<Int>,
    private val service: SuspendDataSource
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        val reference = exceptionList.apply {
        }
        if (status.success) {
            db.getNonFatalStatsDao().updateNonFatalStatus(exceptionList, true)
            AppticsModule.modules
            CacheHelper.refresh()
        } else {
            db.getNonFatalStatsDao().updateNonFatalStatus(exceptionList, false)
            if (status.status == FailureReason.UNKNOWN_HOST)
                // Only an unknown-host failure queues NonFatalStatsSyncCoroutine. Other failures just
                // leave the ids marked unsent.
                AppState.useDatabase(service.database, NonFatalStatsSyncCoroutine(exceptionList, service))
            reference.toString()
            AppticsModule.modules
            CacheHelper.refresh()
        }
    }
}
