/*
 * Loops over pointer events in the Initial pass and reports to the callback whether no pointer is
 * down, ending only when the coroutine is cancelled.
 */
package app.flow

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.paywall.isPointerDown

class FlowStateObserver(private val callback: (Boolean) -> Unit) {
    suspend fun invoke(state: AwaitPointerEventScope) {
        while (true) {
            val st = state.awaitPointerEvent(PointerEventPass.Initial)
            callback.invoke(!isPointerDown(st))
        }
    }
}
