/*
 * Resolves which user id, if any, goes with a feedback sent instantly. It returns null when
 * anonymity is forced, when no current user exists, or when the tracking state is not one of the
 * three states that allow PII.
 */
package com.zoho.apptics.feedback

import com.zoho.apptics.common.AppticsSettings
import tracking.TrackingState as AppticsTrackingState
import com.zoho.apptics.common.AppticsUser

import kotlinx.coroutines.CoroutineScope

internal class ZennonixFeedbackSendFeedbackInstantlyWithoutRetriesUserIdClosure(
    private val forceToAnonymous: Boolean
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        if(forceToAnonymous){
            return null
        }
        val userId = AppticsUser.getCurrentUser()
        if (userId == null){
            return null
        }else{
            // The user id is only shared when PII tracking is allowed
            val trackingStatus = AppticsSettings.trackingStatus
            // Any other state, including usage or crash tracking without PII, yields null.
            return if (trackingStatus == AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII ||
                trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                trackingStatus == AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII) {
                userId
            }else{
                null
            }
        }
    }
}
