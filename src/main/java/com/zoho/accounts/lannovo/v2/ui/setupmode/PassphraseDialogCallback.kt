package com.zoho.accounts.lannovo.v2.ui.setupmode

import app.settings.Refreshable

/**
 * The passphrase dialog's callback on the recovery codes screen: when the dialog closes, codes
 * already fetched are shown, else they are fetched behind the loader as onPostCreate does.
 */
class PassphraseDialogCallback(val activity: MfaRecoverySetupActivity) : Refreshable {
    override fun refresh() {
        if (activity.backupCodes == null) {
            activity.loaderDialog.show(activity.supportFragmentManager, "loader")
            activity.authenticateUser(true)
        } else {
            activity.setupBackupCodes()
        }
    }
}
