/*
 * Copies the pointer change's position into a new Point and passes it to flow, which runs with
 * scope as receiver.
 */
package app.vault.callbacks

import geometry.Point
import input.PointerChange
import kotlinx.coroutines.CoroutineScope

class SinkEmitTask(
    val flow: suspend PressScope.(Point) -> Unit,
    val scope: PressScope,
    val request: PointerChange,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parentScope: CoroutineScope) {
        val position = Point(request.position)
        flow.invoke(scope, position)
    }
}
