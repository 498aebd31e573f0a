/*
 * Handles the passphrase prompt on the enable-and-sync path. A received passphrase shows the
 * loading dialog and starts NetworkUtil's challenge check, and VerifyChallengeListener then picks
 * the next step from the result.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class TpaUtilsValidatePassphraseAndEnableSyncClosure(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val zohoUser: ZohoUser,
    private val utils: TpaUtils,
    private val commonListener: CommonListener
):PassphraseAlertListener{

    override fun passphraseReceived(passphrase: String) {
        // The dialog is shown before the network call starts, and VerifyChallengeListener
        // dismisses it if the challenge fails.
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        NetworkUtil().getAndVerifyChallenge(passphrase,zohoUser,activity, VerifyChallengeListener(activity,utils,zohoUser,commonListener,loadingDialogFragment)
        )
    }
    /**
     * Cancelling does nothing: no dialog is shown and the caller listener gets no callback.
     */
    override fun onClickCancel() {}
}
