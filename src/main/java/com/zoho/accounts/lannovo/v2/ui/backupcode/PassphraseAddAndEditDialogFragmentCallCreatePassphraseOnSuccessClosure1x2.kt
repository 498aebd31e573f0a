/*
 * Performs the authenticator sync that follows a successful passphrase create when TPA sync is
 * enabled, as a suspend block launched on the IO dispatcher.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PassphraseAddAndEditDialogFragmentCallCreatePassphraseOnSuccessClosure1x2(
    private val fragment: PassphraseAddAndEditDialogFragment,
    private val zohoUser: ZohoUser
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Editing passes null; the add and forgot flows pass the user's passphraseSecret.
        val result = NetworkUtil().syncAuthenticator(if (fragment.isEdit) null else zohoUser.passphraseSecret, fragment.requireActivity())
        // A null result means the sync succeeded; otherwise it holds the message to show.
        if (result == null) {
            // Both branches switch to Main before touching the UI and end in dismissDialog, so the
            // loader closes either way.
            withContext(Dispatchers.Main) {
                MyZohoUtil().showUserMessage(fragment.context!!, fragment.getString(R.string.authenticator_sync_success_msg))
                fragment.dismissDialog()
            }
        } else {
            withContext(Dispatchers.Main) {
                MyZohoUtil().showUserMessage(fragment.context!!, result)
                fragment.dismissDialog()
            }
        }
    }
}
