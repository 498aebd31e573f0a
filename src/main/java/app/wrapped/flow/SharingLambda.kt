/*
 * Keeps a mutable state flow fed from the upstream flow, starting the copy when the start strategy
 * asks: at once, at the first subscriber, or as the strategy's commands decide. In every branch
 * the state flow itself is passed as the collector.
 */
package app.wrapped.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SharingLambda(
    private val strategy: SharingStarted,
    private val flow: Flow<Float?>,
    private val mutableState: MutableStateFlow<Float?>,
    private val initialValue: Float?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            strategy === SharingStarted.Eagerly -> flow.collect(mutableState)
            strategy === SharingStarted.Lazily -> {
                // Suspends until subscriptionCount first goes above zero; collection then keeps
                // running even after all subscribers leave.
                mutableState.subscriptionCount.first { it > 0 }
                flow.collect(mutableState)
            }
            else -> {
                // The strategy's commands decide when the upstream is collected or reset.
                strategy.command(mutableState.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest(SetStateLambda(flow, mutableState, initialValue))
            }
        }
    }
}
