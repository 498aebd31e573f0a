package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Ids may be null; the list is passed to the CrashStatsDao unchanged.
 */
suspend fun ZennonixDB.crashStatsQuery(crashStatsList: List<Int?>) = getCrashStatsDao().getCrashStats(crashStatsList)
