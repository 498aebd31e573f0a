/*
 * Runs updateNotificationStatus for the handler's nfId on the registrar's worker dispatcher.
 */
package app.handler

import kotlinx.coroutines.withContext

internal suspend fun NotificationRegistrar.syncNotification(notificationRequestV1: ClickHandler) {
    withContext(workerDispatcher) {
        updateNotificationStatus(notificationRequestV1.nfId)
    }
}
