package app.auth.flow

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedTrueTask(private val flagState: MutableState<Boolean>, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block (DeferredAction kind 6): the same wait, then the flag. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Sets the flag three seconds after it is invoked; cancelling the coroutine during the
        // wait leaves the flag unchanged.
        kotlinx.coroutines.delay(3000)
        flagState.value = true
    }
}
