package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import base.AppticsModule
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun handlePendingCrashes(
    db: ZennonixDB,
    status: UpdateResult,
    exceptionList: ArrayList<Int>,
    service: StatsRepository
) {
    val reference = exceptionList.apply {
    }

    if (status.success) {
        db.userDao.updateCrashStatus(exceptionList, flag = true)
        AppticsModule.modules
        CacheHelper.refresh()
    } else {
        db.userDao.updateCrashStatus(exceptionList, flag = false)
        reference.toString()
        AppticsModule.modules
        CacheHelper.refresh()
        // The cache refresh has already run by this point, so it happens on every failure. Only
        // unknown host goes on to queue the sync.
        if (status.status != FailureReason.UNKNOWN_HOST) return
        AppState.useDatabase(service.database, NonFatalStatsSyncCoroutine(exceptionList, service))
    }
}
