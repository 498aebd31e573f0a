package app.auth.flow

import androidx.compose.runtime.MutableState

class DelayedTrueTask(private val flagState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        // Sets the flag three seconds after it is invoked; cancelling the coroutine during the
        // wait leaves the flag unchanged.
        kotlinx.coroutines.delay(3000)
        flagState.value = true
    }
}
