package app.callbacks

import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback

/**
 * The check before passwordless sign-in is set up: once the user is verified, the mode summary
 * opens with biometrics as the device's verification (bioType 1). A skipped prompt counts as
 * verified.
 */
class DynamicAuthCallback(private val activity: PasswordLessActivity) : BiometricCallback {

    override fun onAuthenticationSuccess() {
        activity.openModeSummary(1)
    }
}
