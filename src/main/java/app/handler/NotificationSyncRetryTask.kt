/*
 * Runs updateNotificationStatus for the handler's nfId on the worker dispatcher, as
 * syncNotification does.
 */
package app.handler

import kotlinx.coroutines.withContext

internal suspend fun NotificationRegistrar.syncNotificationRetry(notificationRequestV2: ClickHandler) {
    withContext(workerDispatcher) {
        updateNotificationStatus(notificationRequestV2.nfId)
    }
}
