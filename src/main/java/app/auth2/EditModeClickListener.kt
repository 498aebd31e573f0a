/*
 * Handles clicks on the authentication edit screen, with one listener instance per button; the
 * action code passed to the constructor decides what a click does. For the dialog, save and close
 * actions it first logs an analytics event. It then calls back into EditModeActivity to open the
 * preferred-mode dialog, save (behind re-authentication when needed), finish, or switch the
 * selected mode and redraw it.
 */
package app.auth2

import android.view.View
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.biometric.AuthEventType
import app.core2.UtilityHolder
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

class EditModeClickListener(private val activity: EditModeActivity,
                            private val action: Int) : View.OnClickListener {

    /**
     * Action codes for onClick. Any value not listed here, such as 5 or -1, falls to the else
     * branch, which selects mode 2.
     */
    companion object {
        const val OPEN_PREFERRED_DIALOG = 0
        const val SAVE_MODE = 1
        const val EXIT_EDIT = 2
        const val SELECT_MODE_ZERO = 3
        const val SELECT_MODE_ONE = 4
    }

    override fun onClick(view: View?) {
        when (action) {
            OPEN_PREFERRED_DIALOG -> {
                trackEvent("PREFERRED_BUTTON_CLICKED-UPDATE_AUTHENTICATION")
                PasswordlessDialogFragment(activity.mode, activity).show(activity.supportFragmentManager, "")
            }

            SAVE_MODE -> {
                trackEvent("SAVE_CLICKED-UPDATE_AUTHENTICATION")
                val currentZohoUser = activity.currentUser
                val revSignIn = activity.intent.getBooleanExtra("revsignin", false)
                // Re-authentication is needed when bioType or authMode is non-zero. Only when both
                // are 0 are the settings submitted directly, with no prompt.
                if (currentZohoUser.bioType != 0 || activity.authMode != 0) {
                    activity.dynamicAuthentication(
                        biometricCallback = UtilityHolder(activity, revSignIn, 1),
                        action = AuthEventType.EDIT_MFA,
                        zuid = currentZohoUser.zuid
                    )
                } else {
                    activity.submitSettings()
                }
            }

            EXIT_EDIT -> {
                trackEvent("CLOSE_ICON_CLICKED-UPDATE_AUTHENTICATION")
                activity.finish()
            }

            SELECT_MODE_ZERO -> {
                activity.mode = 0
                activity.showModeZeroLayout()
                activity.updateModeView()
            }

            SELECT_MODE_ONE -> {
                activity.mode = 1
                activity.showModeOneLayout()
                activity.updateModeView()
            }

            else -> {
                activity.mode = 2
                activity.showModeTwoLayout()
                activity.updateModeView()
            }
        }
    }

    /**
     * Logs to both analytics sinks. Any exception is reported as a non-fatal and then swallowed,
     * so a logging failure does not stop the click action that follows it.
     */
    private fun trackEvent(eventName: String) {
        try {
            AnalyticsEventLogger.addEvent(eventName, null)
            AnalyticsLogger.logEvent(eventName)
        } catch (e: Exception) {
            ZennonixNonFatals.record(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }
}
