package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Loads the `CrashStats` rows grouped by device row, user row and first attempt timestamp.
 */
internal suspend fun crashStatsCoroutine(database: ZennonixDB): Any? {
    val stats = database.getCrashStatsDao()
    // The result is typed Any?, so callers must cast the grouped rows themselves.
    return stats.getGroupedCrashStats()
}
