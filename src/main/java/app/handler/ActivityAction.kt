package app.handler

import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB
import kotlin.coroutines.Continuation

/**
 * Records one send attempt of a push-statistics batch (NotificationRegistrar.sendBatch) against
 * its rows: rows the server took are removed; otherwise each counts one more failed send, so that
 * PnStatsSyncer's clean-up drops them after the registrar's limit. [completion] is the block's
 * completion slot of its suspend-lambda form; the block is run directly, so it stays unused.
 */
internal class ActivityAction(
    private val result: UpdateResult,
    private val rowIds: ArrayList<Int>,
    private val completion: Continuation<*>?
) : suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        if (result.isSuccess) {
            db.getPNStatsDao().deleteByIds(rowIds)
        } else {
            db.getPNStatsDao().incrementFailureCount(rowIds)
        }
    }
}
