package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB
import java.util.Calendar

/**
 * Trims the crash stats rows to the retry limit, updates them with the calendar's time,
 * runs the final cleanup query and returns the DAO.
 */
internal suspend fun calendarSyncCoroutine(
    store: SuspendDataSource,
    calendar: Calendar,
    database: ZennonixDB,
): CrashStatsDao {
    val stats = database.getCrashStatsDao()
    val limit = store.retryLimit
    // The delete runs first, so the timestamp update and cleanup only see the rows it keeps.
    stats.deleteRows(limit)
    val elements = calendar.timeInMillis
    stats.updateTimestamps(elements)
    stats.cleanUp()
    CacheHelper.log()
    return stats
}
