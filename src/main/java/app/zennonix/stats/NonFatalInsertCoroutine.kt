/*
 * A suspend function over the database that inserts the held NonFatalStats through its DAO, logs,
 * and returns nothing.
 */
package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB

/**
 * Persists a non-fatal record into the database.
 */
class NonFatalInsertCoroutine(private val stats: NonFatalStats) : suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(database: ZennonixDB) {
        database.getNonFatalStatsDao().insertRecord(stats)
        CacheHelper.logDebug()
    }
}
