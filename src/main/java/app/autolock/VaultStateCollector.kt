package app.autolock

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class VaultStateCollector(private val session: AutoLockManager) {

    /**
     * Suspends until the collecting coroutine is cancelled; collectLatest drops unfinished
     * handling when a newer state arrives.
     */
    suspend fun collect() {
        // GeoRangeCheckJob handles one emitted GeoRangeState; its body never suspends.
        (session.stateFlowHolder.second as StateFlow<*>).collectLatest { state ->
            GeoRangeCheckJob(session, null).invoke(state, null)
        }
    }
}
