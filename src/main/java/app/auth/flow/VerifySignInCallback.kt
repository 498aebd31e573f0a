/*
 * Implements a response callback for a sign-in verification. On success it logs one event name to
 * two analytics loggers, unless flowType is 2, and then hands the system notification manager to
 * NotificationHelper. On failure it does nothing.
 */
package app.auth.flow

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEventLogger
import app.callbacks2.ResponseCallback
import app.notification.NotificationHelper
import com.zoho.zennonix.crash.ZennonixNonFatals

/**
 * On success, records the verify-sign-in success event (except for flow type 2)
 * and passes the notification manager to [NotificationHelper]. Failures are ignored.
 */
class VerifySignInCallback(private val context: Context, private val flowType: Int) : ResponseCallback {

    override fun onSuccess() {
        // Flow type 2 skips only the analytics calls. Notification cleanup below still runs for
        // every flow type.
        if (this.flowType != 2) {
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "VERIFY_SIGN_IN_SUCCESS-VERIFY_SIGN_IN",
                    null
                )
                AnalyticsLogger.logEventProtocol(
                    "VERIFY_SIGN_IN_SUCCESS-VERIFY_SIGN_IN"
                )
            } catch (th: Exception) {
                // An analytics failure is recorded as a non-fatal and logged, so the notification
                // step still runs.
                ZennonixNonFatals.recordNonFatal(th, null)
                th.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", th.message)
            }
        }
        NotificationHelper.cancelNonPassphraseNotifications(
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        )
    }

    /**
     * A failure leaves notifications and analytics untouched.
     */
    override fun onFailure(message: String) {}
}
