/*
 * Finishes the create-folder flow through onDone. When skipped, the new folder is shown at the top
 * of the list with a success message. Otherwise the list is reloaded, TOTPs are moved into the
 * folder on the IO dispatcher, and a move message follows.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * After a new folder is created and TOTPs are moved into it, refreshes
 * the authenticator list and shows a success message.
 */
class AuthenticatorFragmentShowCreateFolderDialogFolderNameReceivedClosure1x1 internal constructor(
    private val fragment: AuthenticatorFragment,
    private val folder: String
) : MoveToGroupDone {
    override fun onDone(skipped: Boolean) {
        // Cleared before branching, so both paths leave create-folder mode.
        fragment.isInCreateFolderPage = false
        if (skipped) {
            try {
                fragment.authenticatorListAdapter.notifyItemInserted(0)
                fragment.binding.authenticatorList.smoothScrollToPosition(0)
            } catch (e: IndexOutOfBoundsException) {
                // If the insert notification or the scroll throws an out-of-range index, the whole
                // list is refreshed instead.
                fragment.authenticatorListAdapter.notifyDataSetChanged()
            }
            // Names of 14 or more characters are cut to indices 0 through 10 plus "...", so a
            // 20-character name shows 11 characters.
            fragment.syncAuthenticator(
                fragment.getString(
                    R.string.folder_created_success_msg,
                    if (folder.length < 14) folder
                    else folder.substring(0..10) + "..."
                )
            )
        } else {
            fragment.setAuthenticator()
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    fragment.authenticatorFragmentViewModel.moveTpaPostFolderCreation()
                }
                // Runs only after the move finishes, so the message follows the completed move.
                withContext(Dispatchers.Main) {
                    fragment.syncAuthenticator(
                        fragment.getString(R.string.totp_move_success, folder)
                    )
                }
            }
        }
    }
}
