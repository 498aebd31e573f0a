/*
 * Hands a finished step on to utils.enableAndSyncAuthenticator. It passes along the activity,
 * user, caller listener and loading dialog it was built with.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class EnableAndSyncListener(private val utils: TpaUtils, private val activity: AppCompatActivity, private val zohoUser: ZohoUser, private val commonListener: CommonListener, private val loadingDialogFragment: LoadingDialogFragment): CommonListener {
    /**
     * Success and failure are handled the same way. Either one continues to
     * enableAndSyncAuthenticator, so any failure message is dropped here.
     */
    override fun onSuccess() {
        utils.enableAndSyncAuthenticator(activity,zohoUser,commonListener,loadingDialogFragment)
    }

    override fun onFailure(message: String) {
        utils.enableAndSyncAuthenticator(activity,zohoUser,commonListener,loadingDialogFragment)
    }
}
