package engagement

import kotlinx.coroutines.sync.withLock
import prefs.AppPreferences
import util.Tracking

/**
 * Adds a batch of engagement events to the pending ones and sends them once enough have accumulated.
 */
internal class EngagementFlusher(
    private val manager: EngagementManager,
    private val batch: EngagementBatch
) {
    /**
     * Queues the batch; when the event limit is reached and tracking is enabled, builds the payload
     * from the accumulated engagement events, sends it and resets the state for the next batch.
     */
    suspend fun flush() {
        manager.mutex.withLock {
            manager.pendingEvents.add(batch)
            // While the running total stays below eventLimit, the batch stays queued for a later
            // call.
            if (manager.pendingCount.addAndGet(batch.size) < manager.eventLimit) return

            val shouldEmit =
                !Tracking.isTrackingDisabled() &&
                    AppPreferences.getPreferences().getBoolean("engagement_tracking_status", true)
            // With tracking off, pending events and the count are kept, not reset.
            if (!shouldEmit) {
                Tracking.log()
                return
            }

            val payload = manager.buildPayload()
            if (payload != null) {
                manager.sendPayload(payload)
            }
            // Cleared even when buildPayload returns null, so those events are not sent later.
            manager.pendingEvents.clear()
            manager.pendingCount.set(0)
        }
    }
}
