/*
 * Turns a LiveData's delivery into a suspending call: a LiveDataObserver holding the continuation
 * is registered, and resuming is left to that observer.
 */
package remoteconfig

import androidx.lifecycle.LiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import observer.LiveDataObserver

internal object LiveDataAwaiter {

    suspend fun <T> awaitLiveData(liveData: LiveData<T>): T =
        suspendCancellableCoroutine { continuation ->
            val observer = LiveDataObserver(continuation, liveData)

            // observeForever has to run on the main thread, which is why ConfigLoadTask switches
            // to Dispatchers.Main first.
            liveData.observeForever(observer)

            continuation.invokeOnCancellation {
                // Without this, a cancelled caller would stay registered and keep the LiveData
                // holding its continuation.
                liveData.removeObserver(observer) // cleanup
            }
        }
}
