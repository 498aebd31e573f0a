/*
 * Sync-path counterpart of VerifyChallengeListener. A passed challenge triggers getTpaGroup with a
 * SyncAuthenticatorListener, so syncAuthenticator runs whatever that call returns, and a failed
 * challenge ends the flow.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Job

class VerifySyncListener(
    private val activity: AppCompatActivity,
    private val syncAuthenticator: () -> Job,
    private val loadingDialogFragment: LoadingDialogFragment,
    private val commonListener: CommonListener
):CommonListener{

    override fun onSuccess() {
        NetworkUtil().getTpaGroup(null, activity, SyncAuthenticatorListener(syncAuthenticator),true)
    }

    override fun onFailure(message: String) {
        loadingDialogFragment.dismiss()
        // Unlike the enable path, the failure message is also shown to the user before the caller
        // is told.
        MyZohoUtil().showUserMessage(activity,message)
        commonListener.onFailure(message)
    }
}
