/*
 * Wraps next in a LoadingFlagTask and builds a LockedBlock from mode, store.lock and
 * store.scrollScope. It runs the block through coroutineScope, which suspends until the block and
 * all its children finish.
 */
package app.vault.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import locking.LockedBlock
import locking.Priority

class FlowLaunchTask(
    val store: ScrollController,
    val mode: Priority,
    val next: suspend ScrollScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parentScope: CoroutineScope) {
        val blockSource = store.lock
        val receiver = store.scrollScope
        val task = LoadingFlagTask(store, next)
        coroutineScope(LockedBlock(mode, blockSource, task, receiver, null))
    }
}
