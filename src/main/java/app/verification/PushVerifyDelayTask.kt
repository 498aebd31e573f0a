/*
 * A suspending block that waits two seconds and then runs HideViewCoroutine for the activity on
 * the main dispatcher.
 */
package app.verification

import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PushVerifyDelayTask(val activity: PushVerifyActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends without blocking a thread. If the coroutine is cancelled during the wait,
        // the main-thread step never runs.
        delay(2000L)

        // Continue on the main thread once the delay has passed
        withContext(Dispatchers.Main, HideViewCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
