/*
 * Carries one requested restrict sign-in state from the confirm dialog through re-authentication.
 * As the dialog listener, onHide logs analytics and starts dynamic authentication with a new
 * instance holding the same page and flag. Success or unlock then applies the flag through
 * ZohoAccountSettingPage.updateRestrictSignIn. Failure or onShow sets notifySwitch back to the
 * stored userSettings.isRestrictSignIn.
 */
package app.settings

import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.biometric.AuthEventType
import app.callbacks2.PairListener
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.zennonix.crash.ZennonixNonFatals

class RestrictSignInCallback: BiometricCallback, PairListener {
    private val activity: ZohoAccountSettingPage
    private val isChecked: Boolean

    constructor(activity: ZohoAccountSettingPage, isChecked: Boolean) {
        this.activity = activity
        this.isChecked = isChecked
    }

    override fun onAuthenticationSuccessful() {
        ZohoAccountSettingPage.updateRestrictSignIn(activity, isChecked)
    }

    override fun onUnlockSucceeded() {
        ZohoAccountSettingPage.updateRestrictSignIn(activity, isChecked)
    }

    override fun onAuthenticationFailed() {
        activity!!.binding.notifySwitch.isChecked = activity!!.userSettings.isRestrictSignIn
    }

    /**
     * This resets the switch exactly as a failed authentication does, so the switch shows the
     * saved value and not the tapped one.
     */
    override fun onShow() {
        activity!!.binding.notifySwitch.isChecked = activity!!.userSettings.isRestrictSignIn
    }

    override fun onHide() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("RESTRICT_SIGN_IN_ENABLED-ACCOUNT_SETTINGS", null)
            AnalyticsLogger.logEvent("RESTRICT_SIGN_IN_ENABLED-ACCOUNT_SETTINGS")
        }
        catch (e:Exception){
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        // A fresh instance is passed, so the authentication result still carries this page and the
        // same isChecked.
        activity.dynamicAuthentication(biometricCallback = RestrictSignInCallback(activity,isChecked), action = AuthEventType.RESTRICT_SIGNIN, zuid = activity.userSettings.zuid)
    }
}
