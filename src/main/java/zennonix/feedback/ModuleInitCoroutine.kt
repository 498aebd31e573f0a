/*
 * Collects the store's state flow, skipping nulls and ignoring each value received.
 */
package zennonix.feedback

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.di2.ServiceLocator

private suspend fun moduleInitCoroutine() {
    ServiceLocator.store.stateFlow.filterNotNull().collectLatest { }
}
