package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Inserts the given CrashStats and returns its new row id.
 */
class CrashCountCoroutine(private val stats: CrashStats) : suspend (ZennonixDB) -> Int {

    override suspend fun invoke(database: ZennonixDB): Int {
        // The insert result is narrowed with toInt to match this function's Int return.
        return database.getCrashStatsDao()
            .insertRecord(stats)
            .toInt()
    }
}
