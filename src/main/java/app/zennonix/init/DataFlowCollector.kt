/*
 * Refreshes the cache helper, then passes the source's event flow and a fresh InitCoroutine to
 * FlowFactory.collect.
 */
package app.zennonix.init

import app.wrapped.flow.FlowFactory
import helpers.CacheHelper

internal class DataFlowCollector(private val source: DebugViewImpl) {

    suspend operator fun invoke() {
        CacheHelper.refresh()
        FlowFactory.collect(source.eventFlow, InitCoroutine())
    }
}
