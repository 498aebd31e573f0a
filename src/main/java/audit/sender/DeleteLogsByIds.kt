/*
 * Suspending task that deletes the given events from arm_log by logId, building an IN clause with
 * one placeholder per id and running it as a statement block on the audit database.
 */
package audit.sender

import audit.db.RawEvent
import statements.StatementBlock
import lannovo.schema.AuditStore
import support.DatabaseCalls
import support.SqlText
import kotlinx.coroutines.CoroutineScope as TaskScope

class DeleteLogsByIds(val ids: List<RawEvent>) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val list = ids.map { it.logId }
        val dao = AuditStore.holder.value
        val builder = StringBuilder()
        builder.append("DELETE FROM arm_log WHERE logId IN (")
        SqlText.appendPlaceholders(list.size, builder)
        val sql = builder.append(")").toString()
        DatabaseCalls.performSuspending(dao.database, StatementBlock(16, sql, list), false, true)
    }
}
