/*
 * Next step after a passphrase challenge on the enable-and-sync path. Success calls
 * NetworkUtil.getTpaGroup with an EnableAndSyncListener, which enables and syncs whatever that
 * call returns, while failure dismisses the loading dialog and forwards the message.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class VerifyChallengeListener(
    private val activity: AppCompatActivity,
    private val utils: TpaUtils,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener,
    private val loadingDialogFragment: LoadingDialogFragment
):CommonListener{

    override fun onSuccess() {
        NetworkUtil().getTpaGroup(null, activity, EnableAndSyncListener(utils,activity,zohoUser,commonListener,loadingDialogFragment),true)
    }

    override fun onFailure(message: String) {
        // The dialog is dismissed before the caller is notified, so it does not outlive the flow.
        loadingDialogFragment.dismiss()
        commonListener.onFailure(message)
    }
}
