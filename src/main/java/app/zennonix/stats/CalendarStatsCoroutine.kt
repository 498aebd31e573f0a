package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB
import java.util.Calendar

/**
 * Runs the three steps in this order and returns the same I() object.
 */
suspend inline fun ZennonixDB.calendarStats(eventId: SuspendDataSource, configId: Calendar) = I().apply {
    checkCrashLoop(eventId.id)
    updateTimestamp(configId.timeInMillis)
    clearNonFatalStats()
    CacheHelper.log()
}
