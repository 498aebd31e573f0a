package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up the crash stats row for the device, user and timestamp of [store], with a
 * zero count.
 */
internal suspend fun queryRowsCoroutine(store: StatsIdentity, database: ZennonixDB): Any? {
    val stats = database.getCrashStatsDao()
    // Count is fixed at 0, unlike queryEntryCoroutine, which passes the held entry's attemptCount.
    return stats.findCrashStat(store.deviceRowId, store.userRowId, 0, store.firstAttemptTimestamp)
}
