/*
 * Receives the outcome of a guest sync request and clears the hosting GuestUserSync2FAActivity's
 * sync state. Every path, success or failure and for any action code, calls
 * updateSyncState(false). Success also logs an analytics event.
 */
package app.tpa

import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.auth.flow.AnalyticsLogger
import app.analytics.AnalyticsEventLogger

class SyncResultListener(val fragment: GuestPassphraseFragment, val action: Int) : ResponseCallback {
    /**
     * Failure records no analytics event, only the state update.
     */
    override fun onFailure(message: String) = when (action) {
        0 -> {
            (fragment.activity as GuestUserSync2FAActivity).updateSyncState(false)
        }
        else -> (fragment.activity as GuestUserSync2FAActivity).updateSyncState(false)
    }

    override fun onSuccess() {
        when (action) {
            0 -> {
                trackEvent("SIGNIN_AND_SYNC_SUCCESSFULL-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).updateSyncState(false)
            }
            else -> {
                trackEvent("SIGNIN_AND_SYNC_SUCCESSFULL-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).updateSyncState(false)
            }
        }
    }

    /**
     * This uses the same guarded logging as the other listeners, but the second call goes to
     * logEventProtocol. Exceptions are caught, so the state update after it still runs.
     */
    private fun trackEvent(event: String) {
        try {
            AnalyticsEventLogger.trackEventAndGroup(event, null)
            AnalyticsLogger.logEventProtocol(event)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }
}
