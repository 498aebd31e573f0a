package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import base.AppticsModule
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun handlePendingNonFatals(
    db: ZennonixDB,
    status: UpdateResult,
    exceptionList: ArrayList<Int>,
    service: StatsRepository
) {
    val reference = exceptionList.apply {
    }
    if (status.success) {
        db.sessionDao.updateNonFatalStatus(exceptionList, flag = true)
        AppticsModule.modules
        CacheHelper.refresh()
    } else {
        db.sessionDao.updateNonFatalStatus(exceptionList, flag = false)
        if (status.status == FailureReason.UNKNOWN_HOST)
            // Only an unknown-host failure queues StatsListCoroutine. Other failures just leave
            // the ids marked unsent in sessionDao.
            AppState.useDatabase(service.database, StatsListCoroutine(exceptionList, service))
        reference.toString()
        AppticsModule.modules
        CacheHelper.refresh()
    }
}
