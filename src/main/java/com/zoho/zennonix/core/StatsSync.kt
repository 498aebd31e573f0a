package com.zoho.zennonix.core

import app.handler.PnStatsSyncer
import engagement.EngagementManager
import kotlinx.coroutines.coroutineScope
import zennonix.ZennonixDependencies

/**
 * StatsSyncWorker's run: the stored crashes, non-fatals, engagements, logs and push-notification
 * statistics are sent one after the other. False when a step threw, so the work is retried.
 */
internal suspend fun ZennonixDependencies.syncStats(): Boolean = try {
    exceptionManager.syncCrashExceptions()
    exceptionManager.syncNonFatalExceptions()
    (engagementManager as? EngagementManager)?.syncEngagement()
    logsManager.syncLogs()
    coroutineScope { PnStatsSyncer(notificationRegistrar).invoke(this) }
    true
} catch (e: Exception) {
    false
}
