package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.os.Bundle

/**
 * forgotPassphrase defaults to false, so callers only pass it for that flow.
 */
fun newPassphraseInstance(isEdit: Boolean, forgotPassphrase: Boolean = false): PassphraseAddAndEditDialogFragment {
    return PassphraseAddAndEditDialogFragment().apply {
        // The bundle holds two booleans though sized for one; Bundle grows as needed.
        arguments = Bundle(1).apply {
            putBoolean("isEdit", isEdit)
            putBoolean("forgotPassphrase", forgotPassphrase)
        }
    }
}
