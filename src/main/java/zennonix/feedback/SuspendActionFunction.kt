package zennonix.feedback

import kotlinx.coroutines.flow.FlowCollector

// Collector that accepts every emitted value without acting on it.
class SuspendActionFunction0(val kind: Int) : FlowCollector<Any?> {

    /**
     * Both branches are empty, so every kind discards the value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
