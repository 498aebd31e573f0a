package app.handlers

import android.content.Intent
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.prefs.PrefsHelper
import app.auth2.ZohoAuthFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser

/**
 * The outcome of a prompt that guards an action of a screen; [kind] picks the action.
 * 9: turning the widgets on in the widget settings ([target] the screen, [arg] the widget
 * screen's intent): verified, the widget is enabled, its options and on texts show and the widget
 * screen opens; not verified, the switch goes back off.
 * 10: enabling MFA from the sign-in settings ([target] the ZohoAuthFragment, [arg] the ZohoUser):
 * verified, the fragment's authentication dialog opens for the user.
 */
class LambdaFunction(val kind: Int, val target: Any?, val arg: Any?) : BiometricCallback {

    override fun onUnlockSucceeded() {
        when (kind) {
            9 -> {
                val activity = target as WidgetSettingsActivity
                PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "is_widget_enabled", true)
                activity.binding.firstRow.visibility = android.view.View.VISIBLE
                activity.startActivity(arg as Intent)
                activity.binding.titleView.text = activity.getString(2131952087)
                activity.binding.subtitleView.text = activity.getString(2131952086)
            }
            10 -> (target as ZohoAuthFragment).showAuthDialog(arg as ZohoUser)
        }
    }

    override fun onAuthenticationFailed() {
        when (kind) {
            9 -> (target as WidgetSettingsActivity).binding.secondarySwitch.isChecked = false
        }
    }

    override fun onAuthenticationCancelled() {
        onAuthenticationFailed()
    }
}
