/*
 * Applies a send's outcome to the ANR rows named by exceptionList. Success marks them reported and
 * failure marks them unreported; both then refresh CacheHelper.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import base.AppticsModule
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun handlePendingReports(
    db: ZennonixDB,
    status: UpdateResult,
    exceptionList: ArrayList<Int>,
    service: StatsRepository
) {
    val reference = exceptionList.apply {
    }
    if (status.success) {
        db.getAnrStatsDao().updateReportStatus(exceptionList, true)
        AppticsModule.modules
        CacheHelper.refresh()
    } else {
        db.getAnrStatsDao().updateReportStatus(exceptionList, false)
        // An unknown-host failure also runs insertStats for the same ids on the repository's
        // database. Other failures stop at the status update.
        if (status.status == FailureReason.UNKNOWN_HOST)
            AppState.useDatabase(service.database) { db -> db.insertStats(exceptionList, service) }
        reference.toString()
        AppticsModule.modules
        CacheHelper.refresh()
    }
}
