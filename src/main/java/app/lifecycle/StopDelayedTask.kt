package app.lifecycle

import app.engagement.EngagementSession
import kotlinx.coroutines.delay

internal suspend fun ZennonixLifecycleManager.stopDelayedTask() {
    // Waits half a second before acting, so a quick restart can cancel the stop before any ON_STOP
    // is sent.
    delay(500L)
    if (isPaused) {
        // Check, if event ON_START has been fired till this point.
        if (!paused) {
            onProcessEvent(ProcessEvent.ON_START)
            foregroundStarted = true
        }
        // Check, if ON_START has been called, and not ON_STOP already.
        if (foregroundStarted) {
            // Cleared before ON_STOP is sent, so a second run of this task cannot stop the same
            // session twice.
            foregroundStarted = false
            onProcessEvent(ProcessEvent.ON_STOP)
            engagementManager.stop()
            sessionStore.closeSession()
            EngagementSession.resetSessionActivityData()
        }
    }
}
