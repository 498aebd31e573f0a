package app.zennonix.init

import app.lifecycle.ZennonixLifecycleManager
import engagement.EngagementStatsSource

/**
 * ServiceLocator's event-queue service: the engagement source, the lifecycle manager and the
 * debug view it is built from.
 */
internal class DebugViewObserver(
    val engagementSource: EngagementStatsSource,
    val lifecycleManager: ZennonixLifecycleManager,
    val debugView: DebugViewImpl
)
