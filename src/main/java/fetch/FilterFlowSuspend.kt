/*
 * Keeps the registration items for which matches(filters) is true, turns each into a flow, merges
 * them and passes every emitted result to the collector along with the same filters.
 */
package fetch

import dispatch.FilterQuery
import kotlinx.coroutines.flow.merge
import registration.RegistrationItem
import app.ui3.TaskHandler
import app.model2.BrowserInfo

internal class FilterFlowSuspend(
    private val cacheObservable: TaskHandler,
    private val filters: FilterQuery,
    private val collector: BrowserInfo
) {

    suspend fun run() {
        // The target must be a List, but its element type is not checked here, so a wrong element
        // fails only when matches is called on it.
        val items = cacheObservable.target as List<RegistrationItem>
        // Отфильтровать объекты, прежде чем завернуть их в Flow
        val filteredCacheObs = ArrayList<RegistrationItem>()
        items.forEach { item -> if(item.matches(filters)) { filteredCacheObs.add(item) } }
        val flows = filteredCacheObs.map { it.createFlow() }.toList().toTypedArray()
        // merge collects all flows concurrently, so results from different items may interleave;
        // run suspends until every flow completes and returns at once when nothing matched.
        merge(*flows).collect { result ->
            collector.onResult(filters, result)
        }
    }
}
