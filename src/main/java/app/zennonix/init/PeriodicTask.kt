package app.zennonix.init

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

internal class PeriodicTask {
    // Emits a tick every 15 seconds while the collecting coroutine is active.
    suspend operator fun invoke(
        flow: FlowCollector<Unit>
    ) {
        // The loop never ends by itself and stops only when the caller is cancelled. The first
        // tick comes after 15 seconds, not at once.
        while (true) {
            delay(15.seconds)
            // Stops without emitting if the coroutine was cancelled during the delay.
            if (!currentCoroutineContext().isActive) {
                return
            }
            flow.emit(Unit)
        }
    }
}
