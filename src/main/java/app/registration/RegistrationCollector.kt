/*
 * Registers a listener with the tracker when a flow starts collecting, and keeps the flow open
 * until collection ends. Under the tracker's lock, the listener is added. If it is the only
 * listener, the current state is read and tracking starts. The new listener then gets the current
 * state at once. When the channel closes, awaitClose runs the ActionLambda built from the same
 * context and listener.
 */
package app.registration

import app.dispatch4.ActionLambda
import app.logging.PasswordlessFragment
import app.tracking.TrackerLogging
import java.util.Objects
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.secretview.FocusChangeHandler

class RegistrationCollector(val context: FocusChangeHandler) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(state: ProducerScope<Any?>) {
        val deps = FrameThread(context, state)
        val clock = context.tracker
        synchronized(clock.lock) {
            if (clock.listeners.add(deps)) {
                // The first listener reads the initial state and starts tracking
                if (clock.listeners.size == 1) {
                    clock.currentState = clock.readState();
                    PasswordlessFragment.get()
                    val logTag = TrackerLogging.logTag;
                    Objects.toString(clock.currentState)
                    clock.startTracking()
                }
                // This runs inside the lock, so another collector cannot replace currentState
                // between its read and this delivery.
                deps.onStateChanged(clock.currentState)
            }
        }
        val flowScope = ActionLambda(11, context, deps)
        // Keep the flow open until the collector goes away
        state.awaitClose(flowScope)
    }
}
