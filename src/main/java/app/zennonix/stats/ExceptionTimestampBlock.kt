package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * The database step ReportSender runs after each ANR send: the sent rows get the time the send
 * began as their last attempt.
 */
internal class ExceptionTimestampBlock(
    private val ids: List<Int>,
    private val timestamp: Long
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        db.getAnrStatsDao().updateLastAttemptTimestamp(ids, timestamp)
    }
}
