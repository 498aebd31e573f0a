/*
 * Suspends for a delay computed from the retry count, running on the context's dispatcher.
 */
package app.network

import app.core.AppState
import kotlinx.coroutines.delay

private suspend fun DelayedCallLambda(config: SdkContext, retryCount: Int) {
    AppState.runOn(config.dispatcher) {
        delay(RetryDelay.calculateRetryDelay(retryCount))
    }
}
