package com.zoho.accounts.lannovo.v2.ui.setupmode

import app.auth.flow.AccountSessionHelper
import app.settings.Refreshable

/**
 * The passphrase dialog's callback on the recovery codes screen: when the dialog closes, codes
 * already fetched are shown, else they are fetched behind the loader as onPostCreate does. A user
 * whose codes are not fetched (no passphrase sync, so authenticateUser fetches nothing) goes on as
 * setupBackupCodes does with no codes: to the landing page.
 */
class PassphraseDialogCallback(val activity: MfaRecoverySetupActivity) : Refreshable {
    override fun refresh() {
        if (activity.backupCodes == null && AccountSessionHelper.isPassphraseRequired(activity.zohoUser)) {
            activity.loaderDialog.show(activity.supportFragmentManager, "loader")
            activity.authenticateUser(true)
        } else {
            activity.setupBackupCodes()
        }
    }
}
