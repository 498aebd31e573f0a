/*
 * Handles taps on the guest sign-in options, where the integer action picks the provider. Each tap
 * records an analytics event, then hands off to the hosting GuestUserSync2FAActivity. The casts
 * throw if the fragment is hosted by any other activity or by none.
 */
package app.tpa

import android.view.View
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.auth.flow.AnalyticsLogger
import app.analytics.AnalyticsEventLogger
import app.account.CallbackHandler
import auth.signin.SignInManager

class GuestSignInClickListener(val fragment: GuestSignInOptionsFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                trackEvent("GOOGLE_SIGNIN_CLICKED-GUEST_USER")
                val activity = fragment.activity as GuestUserSync2FAActivity
                // Creates the shared SignInManager on the first Google tap; later taps reuse the
                // stored instance.
                if (SignInManager.instance == null) {
                    val manager = SignInManager()
                    SignInManager.instance = manager
                }
                SignInManager.instance!!.signInWithGoogle(
                    activity,
                    CallbackHandler(activity)
                )
            }
            1 -> {
                trackEvent("APPLE_SIGNIN_CLICKED-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).startIdpSignIn(IDPProvider.APPLE)
            }
            2 -> {
                trackEvent("MICROSOFT_SIGNIN_CLICKED-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).startIdpSignIn(IDPProvider.MICROSOFT)
            }
            3 -> {
                trackEvent("ZOHO_SIGNIN_CLICKED-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).signInWithAccount(true)
            }
            else -> {
                trackEvent("CREATE_ZOHO_ACCOUNT_CLICKED-GUEST_USER")
                (fragment.activity as GuestUserSync2FAActivity).signInWithAccount(false)
            }
        }
    }

    /**
     * Any exception from either analytics call is caught and reported, so a logging failure never
     * blocks the sign-in action that follows. If the first call throws, the second is skipped.
     */
    private fun trackEvent(event: String) {
        try {
            AnalyticsEventLogger.trackEventAndGroup(event, null)
            AnalyticsLogger.trackEvent(event)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }
}
