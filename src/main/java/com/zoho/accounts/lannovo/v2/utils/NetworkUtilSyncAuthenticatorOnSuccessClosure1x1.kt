/*
 * Runs networkUtil.getTpaGroup with the held passphrase, activity and listener on both outcomes of
 * the previous step. Any failure message is ignored, so the chain always moves on to the group
 * fetch.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener

class NetworkUtilSyncAuthenticatorOnSuccessClosure1x1(private val networkUtil: NetworkUtil, private val oldPassphrase: String, private val activity: Activity,private val commonListener: CommonListener) : CommonListener {
    override fun onSuccess() {
        networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
    }

    override fun onFailure(message: String) {
        networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
    }
}
