/*
 * Suspending task that runs ConnectionCommand(12) against the audit store's database through
 * DatabaseCalls.performSuspending.
 */
package audit.sender

import commands.ConnectionCommand
import lannovo.schema.AuditStore
import support.DatabaseCalls
import kotlinx.coroutines.CoroutineScope as TaskScope

class ClearArmLogs : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val dao = AuditStore.holder.value
        DatabaseCalls.performSuspending(dao.database, ConnectionCommand(12), false, true)
    }
}
