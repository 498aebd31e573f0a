/*
 * Reacts to user taps on two account-setting switches by choosing between re-authentication, a
 * setup screen and explanatory dialogs on the ZohoAccountSettingPage it holds. Each branch first
 * records an analytics event and reports any exception, so a logging failure never stops the
 * switch flow. Turning MFA on either re-authenticates on the page or opens PasswordLessActivity
 * through the page's result launcher. Turning it off reads the current user's MFA policy and the
 * page's primary flag to pick one of three dialogs. The other switch only shows a confirm dialog
 * and hands the requested state to a RestrictSignInCallback.
 */
package app.settings

import app.R
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.biometric.AuthEventType
import app.core.DialogController
import app.dispatch5.ResumeCallback
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

import android.content.Intent
import android.widget.CompoundButton

// mode 0 handles the MFA switch, any other mode the restrict sign-in switch
class AccountSettingToggleListener(private val activity: ZohoAccountSettingPage, private val mode: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
        // Only touches act here; a checked-state change made while the switch is not pressed is
        // ignored.
        if(switch.isPressed) {
            when (mode) {
                0 -> {

                    if (isChecked) {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("ENABLE_MFA_CLICKED-ACCOUNT_SETTINGS", null)
                            AnalyticsLogger.logEvent("ENABLE_MFA_CLICKED-ACCOUNT_SETTINGS")
                        }catch (e:Exception){
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }
                        // The page re-authenticates only when setup is not completed and secondary
                        // setup is done; in every other case the setup screen is opened instead.
                        if (!activity.userSettings.setupCompleted && AccountSessionHelper.isSecondarySetupDone()) {
                            // A non-zero bioType takes dynamic authentication with a
                            // ResumeCallback over the same page and settings; zero falls back to
                            // the page's account dialog.
                            if (activity.userSettings.bioType != 0)
                                activity.dynamicAuthentication(biometricCallback = ResumeCallback(5, activity, activity.userSettings), action = AuthEventType.ENABLE_MFA, zuid = activity.userSettings.zuid)
                            else
                                activity.showAccountDialog(activity.userSettings)
                        } else {
                            val intent = Intent(activity, PasswordLessActivity::class.java)
                            intent.putExtra("is_password_less", false)
                            intent.putExtra("from_settings", true)
                            // Going through activityResultLauncher returns the outcome to the
                            // settings page; the extras mark the launch as not password-less and
                            // as coming from settings.
                            activity.activityResultLauncher.launch(intent)
                        }
                    } else {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("DISABLE_MFA_CLICKED-ACCOUNT_SETTINGS", null)
                            AnalyticsLogger.logEvent("DISABLE_MFA_CLICKED-ACCOUNT_SETTINGS")
                        }
                        catch (e:Exception){
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }
                        // canRestrict becomes true only when a current user exists, has MFA
                        // enabled and the policy's allowed_modes begins with "11" or "12"; a null
                        // user, null link in the policy chain or null mode string leaves it false.
                        val user = AccountSessionHelper.getCurrentUser()
                        var canRestrict = false
                        if (user != null && user.isMfaEnabled) {
                            val rule = user.syncData?.policies?.mfaPolicy?.allowed_modes
                            if (rule != null && (rule.startsWith("11") || rule.startsWith("12")))
                                canRestrict = true
                        }

                        // The policy branch and the non-primary branch set the switch back to
                        // checked, because the tap has already unchecked it; only the
                        // primary-account branch leaves it unchecked while its confirm dialog is
                        // open.
                        if (canRestrict) {
                            activity.binding.enableSwitch.isChecked = true
                            DialogController().showCustomDialog(activity, activity.getString(R.string.disableMFAChoose),false, activity.getString(R.string.policiesEnabled),activity.getString(R.string.ok),true,R.drawable.ic_restrict_signin_dailog,null,null )
                        } else if (activity.userSettings.isPrimary)
                            DialogController().showConfirmDialog(activity, DialogController(activity, 13), activity.getString(R.string.irreversibleProcess), activity.getString(R.string.disableViaWeb), activity.getString(R.string.disable), activity.getString(R.string.cancel), false)
                        else {
                            activity.binding.enableSwitch.isChecked = true
                            DialogController().showMessageDialog(activity, null, activity.getString(R.string.cant_disable_mfa), activity.getString(R.string.ok), true,null)
                        }
                    }
                }
                else -> {
                    // Title, message and positive button all follow isChecked, and the callback
                    // receives the same flag, so a confirmed dialog applies the state the user
                    // asked for.
                    DialogController().showConfirmDialog(activity,RestrictSignInCallback(activity,isChecked),if(isChecked) activity.getString(R.string.enablePasswordLess) else activity.getString(R.string.disablePasswordLess),if(isChecked) activity.getString(R.string.enablePasswordLessMessage) else activity.getString(R.string.disablePasswordLessMessage),if(isChecked) activity.getString(R.string.enable) else activity.getString(R.string.disable),activity.getString(R.string.cancel),false)
                }
            }
        }
    }
}
