package listeners

import android.view.View
import app.auth.flow.AccountSessionHelper
import app.biometric.AuthEventType
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity

/**
 * The lock screen's buttons; [kind] picks the button: 0 skips the app-lock banner, 1 enables app
 * lock from the banner, 2 asks for the unlock.
 */
class ClickHandler(val activity: AppLockActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Skipping the banner leaves app lock off and goes on into the app.
            0 -> activity.continueAfterUnlock()
            1 -> activity.enableAppLockFromBanner()
            // The lock screen is its own callback: it goes on only after the prompt succeeds and
            // stays as it is after a failed or cancelled one.
            2 -> activity.dynamicAuthentication(
                biometricCallback = activity,
                action = AuthEventType.App_LOCK,
                zuid = AccountSessionHelper.getCurrentZuid()
            )
        }
    }
}
