/*
 * Clears a loading flag, waits, then sets it back to true; the wait is 20 seconds with a key and
 * 50 seconds without.
 */
package app.auth.flow

import androidx.compose.runtime.MutableState

class LoadingTimeoutTask(
    private val key: String?,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        loadingState.value = false

        // Shorter wait when a key is present
        val removeCallbacks = if (key != null) {
            20000L
        } else {
            50000L
        }

        // The delay can be cancelled; if it is, the flag stays false.
        kotlinx.coroutines.delay(removeCallbacks)
        loadingState.value = true
    }
}
