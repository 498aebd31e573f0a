/*
 * Runs WrappedDataCoroutine whenever the activity is at least STARTED, cancels it when the
 * activity drops below STARTED, and starts it again on the next start.
 */
package app.wrapped

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity

suspend fun LifecycleCollectCoroutine(wrapped: WrappedActivity) {
    val state = Lifecycle.State.STARTED
    val lifecycle = wrapped.lifecycle
    lifecycle.repeatOnLifecycle(state) {
        WrappedDataCoroutine(wrapped)
    }
}
