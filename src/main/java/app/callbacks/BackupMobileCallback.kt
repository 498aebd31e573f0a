package app.callbacks

import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback

/**
 * The authentication step before a backup mobile number is added: once the user is verified the
 * phone verification dialog opens. kind is the caller's tag (14: the recovery screen's backup
 * mobile button).
 */
class BackupMobileCallback(private val activity: RecoveryActivity, val kind: Int) : BiometricCallback {

    override fun onAuthenticationSuccess() {
        activity.openPhoneVerifyDialog()
    }
}
