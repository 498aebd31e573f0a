package observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the first value the live data delivers to the waiting coroutine and stops observing, so
 * the coroutine is resumed once.
 */
class LiveDataObserver<T>(
    private val continuation: CancellableContinuation<T>,
    private val liveData: LiveData<T>
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        if (continuation.isActive) {
            continuation.resume(value)
        }
    }
}
