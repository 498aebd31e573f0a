/*
 * Continues a flow once a passphrase has been added or edited. On success it shows the loading
 * dialog and passes it, with the user and final listener, to tpaUtils.enableAndSyncAuthenticator;
 * on failure it reports straight to that listener.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class PassphraseSetListener(

    private val loadingDialog: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val tpaUtils: TpaUtils,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener

): AddOrEditPassphraseListener {

    override fun onPassphraseSuccess() {

        loadingDialog.show(activity.supportFragmentManager, "")
        tpaUtils.enableAndSyncAuthenticator(
            activity,
            zohoUser,
            commonListener,
            loadingDialog
        )
    }

    override fun onPassphraseFailure() {
       // Failure neither shows nor touches the loading dialog.
       commonListener.onFailure("")
    }
}
