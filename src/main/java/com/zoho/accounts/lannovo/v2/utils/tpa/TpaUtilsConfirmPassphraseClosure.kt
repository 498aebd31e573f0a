/*
 * Handles the passphrase dialog's result. A received passphrase shows the loading dialog and
 * starts a challenge fetch-and-verify through NetworkUtil, whose result reaches commonListener
 * through DismissingCommonListener. Cancelling reports failure directly.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class TpaUtilsConfirmPassphraseClosure(

    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener

): PassphraseAlertListener {

    override fun passphraseReceived(passphrase: String) {

        // This dialog is shown before the network call. DismissingCommonListener dismisses this
        // same instance on either outcome, so it must be the one passed in below.
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        NetworkUtil().getAndVerifyChallenge(
            passphrase = passphrase,
            zohoUser = zohoUser,
            activity = activity,
            commonListener = DismissingCommonListener(
                loadingDialogFragment = loadingDialogFragment,
                commonListener = commonListener
            )
        )
    }

    override fun onClickCancel() {
        commonListener.onFailure("")
    }
}
