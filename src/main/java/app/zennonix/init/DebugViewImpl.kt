package app.zennonix.init

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The debug view's refresh: while the debug flag is on for a started session, the lifecycle
 * tracker launches job, which collects eventFlow (a tick every 15 seconds, see PeriodicTask).
 */
internal class DebugViewImpl {

    /**
     * The running debug view job, or null when none was started.
     */
    var job: Job? = null

    val eventFlow: Flow<Unit> = flow { PeriodicTask().invoke(this) }
}
