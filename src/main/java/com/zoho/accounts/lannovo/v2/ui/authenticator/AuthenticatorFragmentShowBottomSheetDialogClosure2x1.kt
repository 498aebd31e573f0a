package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

/**
 * Handles confirmation of TPA authenticator deletion.
 * On positive: performs deletion, updates adapter, refreshes the view state.
 * On negative: no action.
 */
class AuthenticatorFragmentShowBottomSheetDialogClosure2x1 internal constructor(
    private val fragment: AuthenticatorFragment,
    private val authenticatorExternal: TPASecrets,
    private val tpaIndex: Int,
    private val groupIndex: Int
) : AlertPositiveNegativeListener {
    override fun onPositiveClicked() {
        // The view model removes the entry first so the adapter sees the updated group when it
        // rebinds that row.
        fragment.authenticatorFragmentViewModel.deleteAuth(authenticatorExternal, tpaIndex, groupIndex)
        fragment.authenticatorListAdapter.notifyItemChanged(groupIndex)
        fragment.deleteAuthenticator(authenticatorExternal)
        // Runs last so the empty or non-empty view state reflects the list after deletion.
        fragment.checkViewState()
    }

    override fun onNegativeClicked() {}
}
