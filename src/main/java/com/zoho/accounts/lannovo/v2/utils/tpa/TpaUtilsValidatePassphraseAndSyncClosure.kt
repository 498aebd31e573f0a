/*
 * Handles the passphrase prompt on the sync-only path. A received passphrase shows the loading
 * dialog and runs NetworkUtil's challenge check, and VerifySyncListener then either goes on to the
 * sync or reports failure.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Job

class TpaUtilsValidatePassphraseAndSyncClosure(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val zohoUser: ZohoUser,
    private val syncAuthenticator: () -> Job,
    private val commonListener: CommonListener
):PassphraseAlertListener{

    override fun passphraseReceived(passphrase: String) {
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        NetworkUtil().getAndVerifyChallenge(passphrase,zohoUser,activity, VerifySyncListener(activity,syncAuthenticator,loadingDialogFragment,commonListener)
        )
    }
    /**
     * Cancel does nothing, and the caller listener receives neither success nor failure.
     */
    override fun onClickCancel() {
    }
}
