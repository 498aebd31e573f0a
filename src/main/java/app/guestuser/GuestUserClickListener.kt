/*
 * Routes the taps on the guest user screen. Type 0 logs a sign-in event and calls
 * startCredentialRequest(true, false). Any other type logs a sign-up event, then reads the managed
 * app restriction "mdm_restrict_login" at click time and passes true as the first argument only
 * when that value is a non-empty string. Analytics calls sit in try/catch, so a logging failure is
 * recorded and the credential request still runs. The fragment must be attached to a
 * GuestUserFlowActivity, or the cast throws ClassCastException.
 */
package app.guestuser

import android.content.Context
import android.content.RestrictionsManager
import android.view.View
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

/**
 * Only type 0 takes the sign-in branch, and every other value, such as 1, takes the sign-up
 * branch.
 */
class GuestUserClickListener(
    val fragment: GuestUserFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (type) {
            0 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup(
                        "SIGN_IN_CLICKED-GUEST_USER",
                        null
                    )
                    AnalyticsLogger.logEventProtocol("SIGN_IN_CLICKED-GUEST_USER")
                } catch (ex: Exception) {
                    ZennonixNonFatals.recordException(ex, null)
                    ex.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", ex.message)
                }
                (fragment.activity as GuestUserFlowActivity).startCredentialRequest(true, false)
            }

            else -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup(
                        "SIGN_UP_CLICKED-GUEST_USER",
                        null
                    )
                    AnalyticsLogger.logEventProtocol("SIGN_UP_CLICKED-GUEST_USER")
                } catch (ex: Exception) {
                    ZennonixNonFatals.recordException(ex, null)
                    ex.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", ex.message)
                }
                // This yields true only for a non-null, non-empty string. A missing
                // RestrictionsManager, a null bundle, an absent key or "" all give false, and a
                // value like "x" gives true.
                val mdmRestrictedSignUp = run {
                    val restrictionsManager = fragment.requireContext()
                        .getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager?

                    val restrictedSign =
                        restrictionsManager?.applicationRestrictions?.getString("mdm_restrict_login")
                    if (restrictedSign.isNullOrEmpty()) {
                        false
                    } else {
                        !restrictedSign.isEmpty()
                    }
                }
                // The two calls differ only in the first argument, and both pass false as the
                // second.
                if (mdmRestrictedSignUp) {
                    (fragment.activity as GuestUserFlowActivity).startCredentialRequest(
                        true,
                        false
                    )
                } else {
                    (fragment.activity as GuestUserFlowActivity).startCredentialRequest(
                        false,
                        false
                    )
                }
            }
        }

    }
}
