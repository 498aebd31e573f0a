/*
 * Handles one gesture event per call. A primary-button press that no change has consumed goes to
 * handlePress along with the repository and dispatcher. An event with no pointer down goes to
 * handleRelease along with the validator.
 */
package app.flow

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import app.dispatch.FlowDispatcher
import app.paywall.awaitGestureEvent
import app.paywall.handlePress
import app.paywall.handleRelease
import app.paywall.isPointerDown
import app.repository.FlowRepository
import app.validation.FlowValidator

class LoginFlowCollector(
    private val repository: FlowRepository,
    private val ioDispatcher: FlowDispatcher,
    private val validator: FlowValidator
) {
    suspend fun invoke(state: AwaitPointerEventScope) {
        val data = awaitGestureEvent(state)
        if (isPointerDown(data) && data.buttons.isPrimaryPressed) {
            val cd = data.changes
            // If any change is already consumed, the press is skipped. Because the pointer is
            // still down, the release branch skips it too, so the call does nothing.
            if (!cd.any { it.isConsumed }) {
                handlePress(state, repository, ioDispatcher, data)
                return
            }
        }
        if (!isPointerDown(data)) {
            handleRelease(state, validator, data)
        }
    }
}
