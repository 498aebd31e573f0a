/*
 * Old-path counterpart of TpaUtilsConfirmPassphraseClosure. It creates its own loading dialog for
 * each received passphrase instead of taking one in, and routes getAndVerifyChallengeOld's outcome
 * through OldDismissingCommonListener to commonListener.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

/**
 * Handles the passphrase received from the passphrase dialog
 * and then verifies it with a challenge
 */
class TpaUtilsConfirmPassphraseOldClosure (

    private val activity: AppCompatActivity,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener

): PassphraseAlertListener {

    override fun passphraseReceived(passphrase: String) {

        // Loading Dialog
        val loadingDialogFragment = LoadingDialogFragment.newInstance()
        // A fresh dialog is made for each call, so each OldDismissingCommonListener dismisses only
        // the dialog it was given.
        loadingDialogFragment.show(activity.supportFragmentManager, "")

        // network_block
        NetworkUtil().getAndVerifyChallengeOld(
            passphrase = passphrase,
            zohoUser = zohoUser,
            activity = activity,
            commonListener = OldDismissingCommonListener(
                loadingDialogFragment = loadingDialogFragment,
                commonListener = commonListener
            )
        )
    }

    override fun onClickCancel() {
        // Cancelling skips the network step and the dialog, reporting failure straight to
        // commonListener.
        commonListener.onFailure("")
    }
}
