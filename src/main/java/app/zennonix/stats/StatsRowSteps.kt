package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * The send attempts of the first row of a batch, which go with the batch's request.
 */
internal class AccessCheckCallback(
    val attemptCount: Int?,
    val firstAttemptTimestamp: Long?,
    val lastAttemptTimestamp: Long?
)

/**
 * Writes the crash rows' attempt counters back.
 */
internal class ActionHandler(private val rows: List<CrashStats>) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        val dao = db.getCrashStatsDao()
        db.runInTransaction { dao.updateAdapter.handleMultiple(rows) }
    }
}

/**
 * Writes the non-fatal rows' attempt counters back.
 */
internal class ScrollbarLambda(private val entries: List<NonFatalStats>) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        val dao = db.getNonFatalStatsDao()
        db.runInTransaction { dao.upsertRecord.handleMultiple(entries) }
    }
}

/**
 * A throttled crash batch: the attempt is given back (retry count lowered, floored at 0) and the
 * batch's attempt time stamped, as NonFatalStatsSyncCoroutine does for non-fatals.
 */
internal class TokenCallback(
    private val ids: ArrayList<Int>,
    private val repository: SuspendDataSource
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(db: ZennonixDB) {
        val dao = db.getCrashStatsDao()
        db.runInTransaction { CrashStatsUpdateCallable(dao, ids, repository.lastCrashId.get(), 0).call() }
    }
}

/**
 * The number of crashes and non-fatals still waiting to be sent.
 */
internal class ScopeType : suspend (ZennonixDB) -> Int {
    override suspend fun invoke(db: ZennonixDB): Int =
        db.getCrashStatsDao().getGroupedCrashStats().size + db.getNonFatalStatsDao().getDistinctSetIds().size
}
