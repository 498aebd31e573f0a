package app.actions

import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity

/**
 * A recovery screen action run after its authentication. kind 7 sets up the passphrase: the same
 * step RecoveryActivity takes after a successful request (a reset confirmation while the TPA sync
 * is active, the passphrase dialog while sync is off, else the TPA page fetch).
 */
class ActionRunner(private val activity: RecoveryActivity, val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.onSuccess()
    }
}
