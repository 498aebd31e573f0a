package com.zoho.apptics.feedback

import com.zoho.apptics.common.AppticsSettings
import tracking.TrackingState as AppticsTrackingState
import com.zoho.apptics.common.AppticsUser
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the user to attach to a feedback, or null when the feedback is anonymous
 * or the tracking state doesn't allow personal data.
 */
internal class ZennonixFeedbackSendFeedbackUserIdClosure1x1(
    private val forceToAnonymous: Boolean
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        // The anonymous flag wins over any signed-in user and skips reading the tracking status.
        if (forceToAnonymous) return null
        // A user is returned only when the tracking state is one of the three with-PII states; any
        // other state gives null, as does no current user.
        return AppticsUser.getCurrentUser()?.takeIf {
            val trackingStatus = AppticsSettings.trackingStatus
            trackingStatus == AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII ||
                    trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                    trackingStatus == AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
        }
    }
}
