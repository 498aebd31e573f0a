package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB
import java.util.Calendar

/**
 * Runs the three steps in this order and returns the same NonFatalStatsDao.
 */
internal suspend inline fun ZennonixDB.calendarStats(eventId: SuspendDataSource, configId: Calendar) = getNonFatalStatsDao().apply {
    checkCrashLoop(eventId.retryLimit)
    updateTimestamp(configId.timeInMillis)
    clearNonFatalStats()
    CacheHelper.log()
}
