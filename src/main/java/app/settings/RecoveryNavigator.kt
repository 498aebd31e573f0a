/*
 * Acts as both the confirm-dialog listener and the biometric callback for generating backup codes.
 * onHide starts dynamicAuthentication for GENERATE_BACKUP_CODES, with a new navigator over the
 * same activity as the callback. A successful or skipped authentication then opens
 * BackupCodeActivity, while a failed one and onShow do nothing.
 */
package app.settings

import android.content.Intent
import app.biometric.AuthEventType
import app.callbacks2.PairListener
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity

class RecoveryNavigator(
    val activity: RecoveryActivity
) : BiometricCallback, PairListener {

    override fun onHide() {

        // The new instance holds only the same activity, so it behaves exactly as this one would.
        activity.dynamicAuthentication(
            biometricCallback = RecoveryNavigator(activity),
            action = AuthEventType.GENERATE_BACKUP_CODES,
            zuid = activity.zohoUser.zuid
        )
    }

    override fun onShow() {
        // No-op
    }

    override fun onAuthenticationSuccess() {
        activity.startActivity(Intent(activity, BackupCodeActivity::class.java))
    }

    override fun onAuthenticationFailed() {
        // No-op
    }

    override fun onAuthenticationSkipped() {
        activity.startActivity(Intent(activity, BackupCodeActivity::class.java))
    }
}
