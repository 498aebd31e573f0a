/*
 * Reacts to one sharing command for a state flow: START copies every upstream value into the
 * mutable state, and a reset puts the initial value back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wrapped.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.NO_VALUE

class SetStateLambda(
    private val flow: Flow<Float?>,
    private val mutableState: MutableStateFlow<Float?>,
    private val initialValue: Float?,
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(op: SharingCommand) {
        return when (op) {
            SharingCommand.START -> flow.collect(mutableState)
            // Nothing to do here; under collectLatest, the arrival of this command already cancels
            // the running START collection.
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Identity check against the internal no-value marker; without a real initial
                // value a reset is impossible, so it throws.
                if ((initialValue as kotlin.Any?) === NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                } else {
                    mutableState.value = initialValue
                }
            }
        }
    }
}
