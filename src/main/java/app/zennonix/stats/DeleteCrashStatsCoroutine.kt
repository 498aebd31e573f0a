package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

suspend inline fun ZennonixDB.deleteCrashStats(crashStats: List<Int>) {
    // The given ids are passed on to the CrashStatsDao unchanged.
    getCrashStatsDao().deleteCrashStats(crashStats)
}
