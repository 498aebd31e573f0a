package interaction

import app.wrapped.flow.FlowUtils
import flows.FocusTargetState
import androidx.compose.runtime.MutableIntState

/**
 * Collects the owner's events into a fresh list, updating [target].
 */
class SuspendCollectLambda(
    private val owner: ClickListener,
    private val target: MutableIntState
) {
    suspend fun collect() {
        val state = FocusTargetState(1, ArrayList<Any?>(), target)
        val flow: FlowUtils = owner.events
        // Each call collects into its own new list, so no events carry over between calls.
        flow.collect(state)
    }
}
