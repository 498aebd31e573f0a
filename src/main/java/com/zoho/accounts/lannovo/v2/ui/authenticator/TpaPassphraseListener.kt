package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.listener.CommonListener

// Handles the passphrase validation result for TPA
class TpaPassphraseListener internal constructor(private val fragment: AuthenticatorFragment) :
    CommonListener {
    /**
     * Called when passphrase validation succeeds.
     */
    override fun onSuccess() {
        // Passphrase validated successfully. Refresh TPA list.
        fragment.authenticatorFragmentViewModel.refreshTpaList()
        fragment.refreshTPAPage()
    }

    /**
     * On failure only the hint is refreshed; the list stays unchanged.
     */
    override fun onFailure(message: String) {
        fragment.setTpaHintData()
    }
}
