package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.Log

/**
 * Called when the user finishes the manage-groups flow.
 * Reloads the authenticator list and shows a confirmation message.
 */
class AuthenticatorFragmentShowMoreActionsBottomSheetDialogClosure2x1 internal constructor(
    private val fragment: AuthenticatorFragment
) : AuthenticatorReorderFragment.OnDoneCallBack {
    override fun onDone() {
        // Logged before reloading so the verbose log records the action even if the reload fails.
        Log.writeZennonixVerboseLog("TPA => Manage groups")
        fragment.setAuthenticator()
        fragment.syncAuthenticator(fragment.getString(R.string.manage_folder_done))
    }
}
