package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Ids may be null; the list is passed to D() unchanged.
 */
suspend fun ZennonixDB.crashStatsQuery(crashStatsList: List<Int?>) = D().getCrashStats(crashStatsList)
