/*
 * Suspends until the job completes, whatever the outcome, and only then calls resetState on
 * refresher.
 */
package app.vault.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SequentialSuspendTask(
    val scope: Job,
    val refresher: PressScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parentScope: CoroutineScope) {
        scope.join()
        refresher.resetState()
    }
}
